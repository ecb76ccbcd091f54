/*
 * One-shot actions the post editor emits: open an image or video picker, go to a completion step,
 * or quit.
 */
package to.valreza.android.ui.model.quareLin.postEditor

sealed class QuareLinPostEditorSideEffect {

    sealed class OpenMediaSelector : QuareLinPostEditorSideEffect() {

        object Image : OpenMediaSelector()

        object Video : OpenMediaSelector()
    }

    object GoToComplete : QuareLinPostEditorSideEffect()

    object GoToCompleteAll : QuareLinPostEditorSideEffect()

    object Quit : QuareLinPostEditorSideEffect()
}
