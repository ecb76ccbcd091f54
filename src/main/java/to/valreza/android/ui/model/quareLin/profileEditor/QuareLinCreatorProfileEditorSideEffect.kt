/*
 * The one-off actions the profile editor asks its host screen to perform: open a camera or album
 * cropper for the cover or profile image, go to a completion step, or quit.
 */
package to.valreza.android.ui.model.quareLin.profileEditor

sealed class QuareLinCreatorProfileEditorSideEffect {
    /**
     * Grouped so that one type check can catch every cropper request before branching on image
     * slot and source.
     */
    sealed class OpenMediaSelectCropper : QuareLinCreatorProfileEditorSideEffect() {
        object CoverImageTakePhoto : OpenMediaSelectCropper()
        object CoverImageSelectFromAlbum : OpenMediaSelectCropper()
        object ProfileImageTakePhoto : OpenMediaSelectCropper()
        object ProfileImageSelectFromAlbum : OpenMediaSelectCropper()
    }

    object GoToComplete : QuareLinCreatorProfileEditorSideEffect()
    object GoToCompleteAll : QuareLinCreatorProfileEditorSideEffect()
    object Quit : QuareLinCreatorProfileEditorSideEffect()
}
