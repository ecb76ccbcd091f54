/*
 * Chat media tiles are modelled here as UI state: Local entries are media still being sent from
 * the device, and Remote entries are received items laid out in a grid. Layout visibility, ratio
 * labels, progress text and the "more" overlay are computed from the fields each subclass
 * supplies. Remote tiles share the MAX_VISIBLE_ITEM_COUNT cap, and the last visible tile stands in
 * for everything past it.
 */
package to.valreza.android.ui.model.chat

import android.content.Context
import android.util.Size
import to.valreza.android.R
import to.valreza.android.model.Watermark
import to.valreza.android.repo.UploadRepository
import to.valreza.android.repo.UploadRepository.UploadStatusState
import to.valreza.android.utils.DimensionRatio
import kotlin.math.roundToInt
import to.valreza.android.utils.formatMillisClock

sealed class ChatMediaContentUi {

    sealed class Local : ChatMediaContentUi() {

        abstract val index: Int

        abstract val localId: String

        abstract val path: String

        abstract val ratio: DimensionRatio

        /**
         * A local item is always drawn dimmed, so the upload progress shows over it.
         */
        val isDimmedLayoutVisible: Boolean
            get() = true

        /**
         * The when is exhaustive over the three ratios, so a new DimensionRatio value will not
         * compile until it gets a label here.
         */
        val dimensionRatioBindingText: String
            get() = when (ratio) {
                DimensionRatio.RATIO_3_4 -> "3:4"
                DimensionRatio.RATIO_1_1 -> "1:1"
                DimensionRatio.RATIO_16_9 -> "16:9"
            }

        // Transcoding fills the first half of the total progress, uploading the second half.
        fun buildUploadProgressText(
            context: Context,
            status: UploadRepository.UploadProgress
        ): String = context.getString(
            R.string.upload_progress,
            ((status.let {
                // Transcoding maps its fraction straight onto the first half; uploading adds 1 so
                // it lands on the second half. For example, 30 of 100 bytes gives (0.3 + 1) × 0.5
                // × 100 = 65, and a transcoding fraction of 0.4 gives 20.
                when (it.status) {
                    UploadStatusState.TRANSCODING -> it.progress
                    UploadStatusState.UPLOADING -> (if (it.totalBytes > 0L) {
                        it.uploadedBytes.toFloat() / it.totalBytes
                    } else {
                        1f
                    }) + 1f
                }
            } * 0.5) * 100).roundToInt()
        )

        data class Image(
            override val localId: String,
            override val index: Int,
            override val path: String,
            override val ratio: DimensionRatio
        ) : Local()

        data class Video(
            override val localId: String,
            override val index: Int,
            override val path: String,
            override val ratio: DimensionRatio,
        ) : Local()
    }

    sealed class Remote : ChatMediaContentUi() {

        abstract val index: Int

        abstract val total: Int

        abstract val isAvailable: Boolean

        abstract val isPurchasable: Boolean

        abstract val priceText: String

        abstract val ratio: DimensionRatio

        abstract val thumbnailUrl: String?

        abstract val thumbnailSize: Size

        abstract val watermark: Watermark?

        abstract val isMediaReady: Boolean

        /**
         * The dim layer sits behind both the "more" overlay and the price overlay.
         */
        val isDimmedLayoutVisible: Boolean
            get() = isMoreLayoutVisible || isPurchasable

        /**
         * The "more" overlay wins over the price, so a purchasable item on the last visible tile
         * hides its price.
         */
        val isPriceLayoutVisible: Boolean
            get() = !isMoreLayoutVisible && isPurchasable

        val dimensionRatioBindingText: String
            get() = when (ratio) {
                DimensionRatio.RATIO_3_4 -> "3:4"
                DimensionRatio.RATIO_1_1 -> "1:1"
                DimensionRatio.RATIO_16_9 -> "16:9"
            }

        /**
         * The count includes the tile itself. With total 20, the text gets 20 − 15 + 1 = 6, which
         * is the 15th tile plus 5 hidden items.
         */
        fun buildMoreText(context: Context): String = context.getString(
            R.string.chat_item_media_grid_item_more,
            (total - MAX_VISIBLE_ITEM_COUNT + 1).toString()
        )

        /**
         * Only the tile at index 14 (zero-based) shows the overlay, and only when more than 15
         * items exist. With exactly 15 items, no tile shows it.
         */
        val isMoreLayoutVisible: Boolean
            get() = total > MAX_VISIBLE_ITEM_COUNT && index + 1 == MAX_VISIBLE_ITEM_COUNT

        /**
         * The play icon needs the video to be available, but the duration below shows for any
         * video.
         */
        val isMediaPlayLayoutVisible: Boolean
            get() = !isMoreLayoutVisible && this is Video && isAvailable

        val isMediaDurationLayoutVisible: Boolean
            get() = !isMoreLayoutVisible && this is Video

        /**
         * Image tiles get an empty string, since only Video has a duration.
         */
        val mediaDurationText: String
            get() = if (this is Video) {
                duration.formatMillisClock()
            } else {
                ""
            }

        data class Image(
            override val index: Int,
            override val total: Int,
            override val isAvailable: Boolean,
            override val isPurchasable: Boolean,
            override val priceText: String,
            override val ratio: DimensionRatio,
            override val thumbnailUrl: String?,
            override val thumbnailSize: Size,
            override val watermark: Watermark?,
            override val isMediaReady: Boolean,
        ) : Remote()

        data class Video(
            override val index: Int,
            override val total: Int,
            override val isAvailable: Boolean,
            override val isPurchasable: Boolean,
            override val priceText: String,
            override val ratio: DimensionRatio,
            override val thumbnailUrl: String?,
            override val thumbnailSize: Size,
            override val watermark: Watermark?,
            override val isMediaReady: Boolean,
            val duration: Long,
        ) : Remote()
    }

    companion object {

        /**
         * Caps how many remote tiles are shown before the last visible one becomes the "more"
         * tile.
         */
        const val MAX_VISIBLE_ITEM_COUNT = 15
    }
}
