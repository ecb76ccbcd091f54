/*
 * Holds the display state shared by chat media messages (visibility flags, prices, media list and
 * expiry) and turns parts of it into localized text when given a Context. The media count label is
 * formatted from mediaCount. The purchase timer text either combines a label with the time left
 * or, when formatTimeLeft returns null, falls back to an expired message.
 */
package to.valreza.android.ui.model.chat.message.media

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import org.threeten.bp.Instant

import to.valreza.android.R
import to.valreza.android.ui.model.chat.ChatMediaContentUi
import to.valreza.android.utils.SpannableUtils

import androidx.core.content.ContextCompat
import to.valreza.android.utils.formatTimeLeft

data class ChatUiMediaMsgCommon(
    val isTextViewVisible: Boolean,
    val isPurchaseTimeLeftLayoutVisible: Boolean,
    val expiresOn: Instant?,
    val originalPriceText: String,
    val setMediaPriceText: String,
    val mediaList: List<ChatMediaContentUi>,
    val mediaCount: Int,
    val isSetMediaPriceLayoutVisible: Boolean,
    val isActionButtonVisible: Boolean,
    val isMediaOnlyVisible: Boolean,
    val isMediaReady: Boolean
) {

    fun buildMediaCountText(context: Context): String {
        // mediaCount is inserted as plain digits, so 3 fills the placeholder with "3".
        return context.getString(R.string.chat_item_media_set_media_count, mediaCount.toString())
    }

    fun buildPurchaseTimeLeftText(context: Context): CharSequence {
        // Without an expiry the result is empty text, not null.
        if (expiresOn == null) return ""
        val timeText = expiresOn.formatTimeLeft(context)
        return if (timeText != null) {
            SpannableUtils.buildSpannableString(
                context.getText(R.string.chat_item_media_purchase_time_left),
                timeText
            )
        } else {
            // No time left: show the expired label in white
            val message = context.getString(R.string.text_chat_item_expired_content)
            val spannableString = SpannableString(message)
            // The span runs from 0 to the message length, so the whole message takes the color.
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Returns an immutable spanned copy that keeps the color span.
            SpannedString.valueOf(spannableString)
        }
    }

}
