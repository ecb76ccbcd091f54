/*
 * One-shot effects of the welcome message editor: submit finished, or open the media picker via
 * camera or album, grouped under one sealed parent.
 */
package to.valreza.android.ui.model.setting.welcomeMessageEditor

sealed class WelcomeMessageEditorSideEffect {
    object OnSubmitted: WelcomeMessageEditorSideEffect()

    sealed class OpenMediaSelectCropper: WelcomeMessageEditorSideEffect() {
        object TakePhoto: OpenMediaSelectCropper()

        object SelectMediaFromAlbum: OpenMediaSelectCropper()
    }
}
