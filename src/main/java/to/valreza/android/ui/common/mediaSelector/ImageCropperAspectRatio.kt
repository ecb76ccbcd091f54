/*
 * Width and height parts of a crop ratio, passed to the cropper unchanged.
 */
package to.valreza.android.ui.common.mediaSelector

data class ImageCropperAspectRatio(
    val aspectRatioX: Int,
    val aspectRatioY: Int,
)
