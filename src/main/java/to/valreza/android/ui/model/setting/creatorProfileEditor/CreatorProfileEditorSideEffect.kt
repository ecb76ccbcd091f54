/*
 * Lists one-shot actions the profile editor asks its screen to perform: quit, pick or capture a
 * cover or profile image, or react to submission.
 */
package to.valreza.android.ui.model.setting.creatorProfileEditor

internal sealed class CreatorProfileEditorSideEffect {
    object Quit : CreatorProfileEditorSideEffect()

    /**
     * A sealed parent lets a when handle all four image picks together or each case separately.
     */
    sealed class OpenMediaSelectCropper : CreatorProfileEditorSideEffect() {
        object CoverImageTakePhoto : OpenMediaSelectCropper()

        object CoverImageSelectFromAlbum : OpenMediaSelectCropper()

        object ProfileImageTakePhoto : OpenMediaSelectCropper()

        object ProfileImageSelectFromAlbum : OpenMediaSelectCropper()
    }

    object OnSubmitted : CreatorProfileEditorSideEffect()
}
