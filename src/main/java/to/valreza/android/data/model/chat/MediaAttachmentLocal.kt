/*
 * Represents an image or video on the device, identified only by its path string; the subclass
 * tells the two kinds apart.
 */
package to.valreza.android.data.model.chat

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class MediaAttachmentLocal {
    @StabilityInferred(parameters = 0)
    data class Image(val path: String) : MediaAttachmentLocal()

    @StabilityInferred(parameters = 0)
    data class Video(val path: String) : MediaAttachmentLocal()
}
