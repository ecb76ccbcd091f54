/*
 * User actions sent to handleIntent; only the story button click is defined.
 */
package to.valreza.android.ui.dialog.createContent

sealed class CreateContentDialogIntent {
    object ClickStoryButton : CreateContentDialogIntent()
}
