/*
 * Pairs a bitmap with a video duration held as a Long.
 */
package to.valreza.android.ui.model.story.mediaPrepare

import android.graphics.Bitmap

data class StoryVideoDataFromRetriever(
    val sourceBitmap: Bitmap,
    val videoDuration: Long
)
