/*
 * Holds the visibility flags, price text and expiry instant for an audio chat message, and turns
 * that expiry into a short purchase-time-left line for display. When the remaining time cannot be
 * formatted, the line becomes a white expired notice instead.
 */
package to.valreza.android.ui.model.chat.message.audio

import android.content.Context
import android.text.SpannableString
import android.text.SpannedString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.utils.SpannableUtils
import androidx.core.content.ContextCompat
import to.valreza.android.utils.formatTimeLeft

data class ChatUiAudioMsgCommon(
    val isTextViewVisible: Boolean,
    val audio: ChatAudioContentUi,
    val isStatusLayoutVisible: Boolean,
    val isPriceLayoutVisible: Boolean,
    val isActionButtonVisible: Boolean,
    val priceText: String,
    val isPurchaseTimeLeftLayoutVisible: Boolean,
    val expiresOn: Instant?,
    val isMediaReady: Boolean
) {

    fun buildPurchaseTimeLeftText(context: Context): CharSequence {
        // With no expiry instant there is no countdown to show, so an empty string is returned.
        val expiresOn = expiresOn ?: return ""
        val formatted = expiresOn.formatTimeLeft(context)

        // A null result from formatTimeLeft is treated as expired, so the expired-content string
        // replaces the time-left template.
        return if (formatted != null) {
            SpannableUtils.format(
                context.getText(R.string.chat_item_media_purchase_time_left),
                formatted
            )
        } else {
            val spannable = SpannableString(context.getString(R.string.text_chat_item_expired_content))

            // The white colour span runs over the whole text, from 0 to its length.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                0,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The result is returned as a read-only Spanned, so callers get the coloured text and
            // cannot change its spans.
            SpannedString.valueOf(spannable)
        }
    }
}
