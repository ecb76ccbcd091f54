/*
 * Modes accepted by MediaSelectCropper.launch, which forwards them inside
 * MediaSelectorActivityInput.
 */
package to.valreza.android.ui.common.mediaSelector

enum class MediaSelectCropperMode {
    TAKE_PHOTO,
    SELECT_IMAGE,
    SELECT_IMAGE_AND_VIDEO
}
