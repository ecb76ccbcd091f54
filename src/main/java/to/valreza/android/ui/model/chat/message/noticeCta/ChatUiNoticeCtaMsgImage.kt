/*
 * Models the notice image as either a remote image with URL, pixel size and ratio, or one fixed
 * bundled default; both expose an aspect ratio.
 */
package to.valreza.android.ui.model.chat.message.noticeCta

import android.util.Size
import to.valreza.android.R
import to.valreza.android.utils.DimensionRatio

sealed class ChatUiNoticeCtaMsgImage {

    abstract val ratio: DimensionRatio

    data class Image(
        val url: String,
        val size: Size,
        override val ratio: DimensionRatio
    ) : ChatUiNoticeCtaMsgImage()

    /**
     * Singleton fallback whose getters always return the same drawable resource and a 16:9 ratio.
     */
    object Default : ChatUiNoticeCtaMsgImage() {
        val resId: Int
            get() = R.drawable.img_notice_cta_default
        override val ratio: DimensionRatio
            get() = DimensionRatio.RATIO_16_9
    }
}
