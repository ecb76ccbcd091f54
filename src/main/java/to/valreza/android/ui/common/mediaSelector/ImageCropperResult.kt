/*
 * Outcome of a crop: the cropped image URI, a user cancel, or a failure with an optional
 * exception.
 */
package to.valreza.android.ui.common.mediaSelector

import android.net.Uri

sealed class ImageCropperResult {
    data class Succeeded(val uri: Uri) : ImageCropperResult()

    object Cancelled : ImageCropperResult()

    data class Failed(val e: Exception? = null) : ImageCropperResult()
}
