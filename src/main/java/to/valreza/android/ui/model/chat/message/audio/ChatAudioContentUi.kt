/*
 * Models chat audio content as Remote, which holds server-side media details, or Local, which is
 * tracked only by localId while uploading. Local turns UploadProgress byte counts into a whole
 * percentage.
 */
package to.valreza.android.ui.model.chat.message.audio

import kotlin.math.roundToInt
import to.valreza.android.model.Watermark
import to.valreza.android.repo.UploadRepository.UploadProgress

sealed class ChatAudioContentUi {
    data class Remote(
        val url: String?,
        val duration: Long,
        val thumbnail: ChatUiAudioThumbnail?,
        val watermark: Watermark?,
        val isPurchasable: Boolean,
        val isAvailable: Boolean,
        val isMediaReady: Boolean
    ) : ChatAudioContentUi()

    data class Local(val localId: String): ChatAudioContentUi() {
        fun buildUploadProgressInPercent(status: UploadProgress): Int {
            // A zero total returns 0 instead of dividing, because 0f/0f is NaN and roundToInt
            // throws on NaN; e.g. 512 of 2048 bytes gives 0.25*100 = 25.
            return if (status.totalBytes > 0) {
                ((status.uploadedBytes.toFloat() / status.totalBytes.toFloat()) * 100).roundToInt()
            } else 0
        }
    }
}
