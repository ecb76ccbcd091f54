/*
 * Sealed result holding the computed pixel sizes for a story image and its thumbnail, with one
 * case per fit outcome; callers switch with when to read each case's extra dimension.
 */
package to.valreza.android.ui.model.story.mediaPrepare

sealed class StoryImageCalculatedSize {
    abstract val targetWidth: Int
    abstract val targetHeight: Int
    abstract val targetThumbnailWidth: Int
    abstract val targetThumbnailHeight: Int

    /**
     * Adds targetBgWidth, a width that only this case carries.
     */
    data class Portrait(
            override val targetWidth: Int,
            override val targetHeight: Int,
            override val targetThumbnailWidth: Int,
            override val targetThumbnailHeight: Int,
            val targetBgWidth: Int,
    ) : StoryImageCalculatedSize()

    /**
     * Adds targetBgHeight, a height that only this case carries.
     */
    data class Landscape(
            override val targetWidth: Int,
            override val targetHeight: Int,
            override val targetThumbnailWidth: Int,
            override val targetThumbnailHeight: Int,
            val targetBgHeight: Int,
    ) : StoryImageCalculatedSize()

    /**
     * Carries no background dimension, only the four shared sizes.
     */
    data class FitsAspectRatio(
            override val targetWidth: Int,
            override val targetHeight: Int,
            override val targetThumbnailWidth: Int,
            override val targetThumbnailHeight: Int,
    ) : StoryImageCalculatedSize()
}
