/*
 * Describes prepared editor media as a sealed pair, so a `when` over it needs no else branch. A
 * video carries separate source, thumbnail, transcode and compressed sizes. An image carries only
 * its source and two sizes, with no thumbnail location. Both are data classes, so two instances
 * with equal fields compare equal.
 */
package to.valreza.android.ui.model.story.editor

import android.net.Uri
import android.util.Size

sealed class StoryEditorMedia {
    /**
     * Video model that holds information of video and its thumbnail.
     *
     * @param source Video location as [Uri]
     * @param sourceSize Video size in [Size]
     * @param sourceDuration Video duration
     * @param thumbnail Thumbnail location as [Uri]
     * @param thumbnailSize Thumbnail size in [Size]
     * @param transcodeSize Video size for transcode process
     * @param compressedSize Compressed video size in [Size]
     */
    data class Video(
        val source: Uri,
        val sourceSize: Size,
        val sourceDuration: Long,
        val thumbnail: Uri,
        val thumbnailSize: Size,
        val transcodeSize: Size,
        val compressedSize: Size,
    ) : StoryEditorMedia()

    /**
     * Image model that holds information of image.
     *
     * @param source Image location as [Uri]
     * @param sourceSize Image size in [Size]
     * @param thumbnailSize Thumbnail size in [Size]
     */
    data class Image(
        val source: Uri,
        val sourceSize: Size,
        val thumbnailSize: Size,
    ) : StoryEditorMedia()
}
