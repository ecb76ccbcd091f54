/*
 * Lists the one-shot actions the welcome message editor can emit for the screen to act on: open
 * the media cropper by camera or album, complete, complete all, or quit.
 */
package to.valreza.android.ui.model.quareLin.welcomeMessageEditor

sealed class QuareLinWelcomeMessageEditorSideEffect {

    /**
     * Groups both ways of opening the media cropper under one type, so a handler can match either
     * source.
     */
    sealed class OpenMediaSelectCropper: QuareLinWelcomeMessageEditorSideEffect() {

        object TakePhoto: OpenMediaSelectCropper()

        object SelectMediaFromAlbum: OpenMediaSelectCropper()
    }

    object GoToComplete: QuareLinWelcomeMessageEditorSideEffect()

    object GoToCompleteAll: QuareLinWelcomeMessageEditorSideEffect()

    object Quit: QuareLinWelcomeMessageEditorSideEffect()
}
