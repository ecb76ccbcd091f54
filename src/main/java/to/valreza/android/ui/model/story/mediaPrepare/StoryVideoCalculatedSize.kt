/*
 * Carries three target sizes for a story video as one of three sealed variants, so callers can use
 * an exhaustive when and need no else branch.
 */
package to.valreza.android.ui.model.story.mediaPrepare

import android.util.Size

sealed class StoryVideoCalculatedSize {
    abstract val targetVideoSize: Size
    abstract val targetCompressedVideoSize: Size
    abstract val targetThumbnailSize: Size

    /**
     * All three variants declare the same three sizes, so only the subtype records which case
     * applied, and data class equality also requires the same subtype.
     */
    data class Landscape(
        override val targetVideoSize: Size,
        override val targetCompressedVideoSize: Size,
        override val targetThumbnailSize: Size
    ) : StoryVideoCalculatedSize()

    data class Portrait(
        override val targetVideoSize: Size,
        override val targetCompressedVideoSize: Size,
        override val targetThumbnailSize: Size
    ) : StoryVideoCalculatedSize()

    data class FitsAspectRatio(
        override val targetVideoSize: Size,
        override val targetCompressedVideoSize: Size,
        override val targetThumbnailSize: Size
    ) : StoryVideoCalculatedSize()
}
