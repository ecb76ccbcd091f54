/*
 * Works out width-to-height ratios for post media and link previews, chooses how media scales in
 * its view, and writes a ratio onto a ConstraintLayout child. Ratios are floored at MIN_RATIO, so
 * very tall media never yields a box narrower than 9:14.
 */
package to.valreza.android.ui.feed

import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import to.valreza.android.model.PostAttachment
import to.valreza.android.model.PostLinkCrawledMetadata
import to.valreza.android.model.PostMediaListItemScaleType
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class MediaLayoutHelper {

    companion object {
        private const val TAG = "PostViewHelper"

        const val WIDE_RATIO: Float = 16f / 9f
        const val MIN_RATIO: Float = 9f / 14f

        fun defaultRatio(): Float = WIDE_RATIO

        /**
         * Each size becomes width over height, or MIN_RATIO if either side is 0, raised to at
         * least MIN_RATIO, and the smallest wins. For example, 1080x1920 gives 0.5625, raised to
         * about 0.643, and 1920x1080 gives about 1.78, so the result is about 0.643.
         */
        private fun minAspectRatio(metaList: List<Size>) =
                metaList.map {
                            max(
                                    if (it.width == 0 || it.height == 0) MIN_RATIO
                                    else it.width / it.height.toFloat(),
                                    MIN_RATIO
                            )
                        }
                        .reduce { acc, value -> min(acc, value) }

        fun ratioOfAttachments(list: List<PostAttachment>): Float {
            val sizes = list.mapNotNull { it.size }
            // Attachments without a size are dropped; if none remain, MIN_RATIO is used, which
            // also keeps reduce from running on an empty list.
            return if (sizes.isNotEmpty()) minAspectRatio(sizes) else MIN_RATIO
        }

        fun ratioOfMetadata(metadata: PostLinkCrawledMetadata): Float {
            return (metadata as? PostLinkCrawledMetadata.Valid)
                    ?.imageSize
                    ?.let { minAspectRatio(listOf(it)) }
                    ?: defaultRatio()
        }

        /**
         * CROP when the media ratio is unknown or not larger than [viewRatio], FIT otherwise
         */
        fun scaleTypeFor(viewRatio: Float, mediaRatio: Float?): PostMediaListItemScaleType {
            return if (mediaRatio == null) {
                PostMediaListItemScaleType.CROP
            } else if (viewRatio >= mediaRatio) {
                PostMediaListItemScaleType.CROP
            } else {
                PostMediaListItemScaleType.FIT
            }
        }

        /**
         * @param ratio width / height
         */
        fun applyDimensionRatio(view: View, ratio: Float) {
            // Height is expressed per 100 of width: ratio 16/9 gives 56.25, written as "H,100:56".
            val num = 100f / ratio
            val str = "H,100:${num.roundToInt()}"

            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = str
            }
        }
    }
}
