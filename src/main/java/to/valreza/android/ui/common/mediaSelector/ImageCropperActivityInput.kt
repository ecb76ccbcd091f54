package to.valreza.android.ui.common.mediaSelector

import android.net.Uri

/**
 * Input for the image cropper activity
 */
data class ImageCropperActivityInput(
    val uri: Uri,
    val aspectRatio: ImageCropperAspectRatio? = null
)
