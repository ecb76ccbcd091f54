/*
 * Turns a LiveCallData record into the UICallState that a call-log chat row displays. Numeric ids
 * are matched to enum entries by their id field, and the resulting type, state and close reason
 * select the icon, the headline text and either a price or a duration string. The received gold is
 * grouped for display, and the celeb flag is read once from the ValrezaRepository singleton. The
 * file also holds a data-binding adapter that applies a numeric font weight to a TextView.
 */
package to.valreza.android.ui.chatroom.item

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.text.DecimalFormat
import to.valreza.android.R
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.model.LiveCallData
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.videoCalling.CallingState
import to.valreza.android.ui.model.videoCalling.ClosedReason
import to.valreza.android.ui.model.videoCalling.ClosedReasonDetail
import to.valreza.android.ui.model.videoCalling.UICallState

fun toUiState(
    liveCallData: LiveCallData?,
    context: Context,
    profileUrl: String? = null
): UICallState {
    // A null record or an unmatched id falls back to VIDEO and CLOSED, while closedReason and
    // closedReasonDetail simply stay null.
    val type = CallType.values().find { it.id == (liveCallData?.callType) } ?: CallType.VIDEO
    val callingState = CallingState.values().find { it.id == (liveCallData?.state) } ?: CallingState.CLOSED
    val closedReason = ClosedReason.values().find { it.id == (liveCallData?.closedReason) }
    val closedReasonDetail =
        ClosedReasonDetail.values().find { it.id == (liveCallData?.closedReasonDetail) }
    // These when expressions have no else, so Kotlin requires that CallType has only VIDEO and
    // AUDIO and CallingState only CALLING and CLOSED. getDrawable can return null, so callIcon is
    // nullable.
    val callIcon = when (type) {
        CallType.VIDEO -> when (callingState) {
            CallingState.CALLING -> context.getDrawable(R.drawable.ic_video_call_started)
            // Every closed reason other than FINISHED, including null, gets the fail icon.
            CallingState.CLOSED -> if (closedReason == ClosedReason.FINISHED)
                context.getDrawable(R.drawable.ic_video_call_finished)
            else
                context.getDrawable(R.drawable.ic_video_call_fail)
        }
        CallType.AUDIO -> when (callingState) {
            CallingState.CALLING -> context.getDrawable(R.drawable.ic_voice_call_started)
            CallingState.CLOSED -> if (closedReason == ClosedReason.FINISHED)
                context.getDrawable(R.drawable.ic_voice_call_finished)
            else
                context.getDrawable(R.drawable.ic_voice_call_fail)
        }
    }
    val callTypeText = when (callingState) {
        CallingState.CALLING -> context.getString(
            when (type) {
                CallType.VIDEO -> R.string.live_call_video
                CallType.AUDIO -> R.string.live_call_audio
            }
        )
        // A cancel caused by CALL_TIME_OUT reads as "no response", the same as REJECTED. A null or
        // other reason falls through to the finished text.
        CallingState.CLOSED -> when (closedReason) {
            ClosedReason.CANCELED -> {
                if (closedReasonDetail == ClosedReasonDetail.CALL_TIME_OUT)
                    context.getString(R.string.text_live_call_status_no_response)
                else
                    context.getString(R.string.text_live_call_status_cancel)
            }
            ClosedReason.REJECTED -> context.getString(R.string.text_live_call_status_no_response)
            else -> context.getString(R.string.text_live_call_status_finished)
        }
    }
    // While calling, the fee is truncated to an Int and padded to at least two digits: 5.7 gives
    // "05" and 120 gives "120".
    val durationText = when (callingState) {
        CallingState.CALLING -> {
            val text = liveCallData?.fee?.toInt() ?: 0
            context.getString(
                R.string.text_video_chat_price_per_min_fromString,
                DecimalFormat("00").format(text)
            )
        }
        // The duration in seconds is split into minutes and seconds without rolling over to hours.
        // For example, 125 becomes "02:05" and 3725 becomes "62:05".
        CallingState.CLOSED -> {
            val text = liveCallData?.duration?.toInt() ?: 0
            val min = text / 60
            val seconds = text % 60
            String.format("%02d:%02d", min, seconds)
        }
    }
    // The gold is grouped by thousands with the default locale's separators, so 1234567 becomes
    // "1,234,567" and null becomes "0".
    val receivedGoldFormatted = DecimalFormat("#,##0").format(liveCallData?.receivedGold ?: 0)
    // This is a one-time snapshot of the LiveData value: no signed-in user gives false, and later
    // changes are not picked up.
    val isCurrentUserCeleb =
        ValrezaRepository.getInstance().authUserLiveData.value?.isCeleb == true
    return UICallState(
        callType = type,
        callingState = callingState,
        closedReason = closedReason,
        leadingIcon = callIcon,
        title = callTypeText,
        subTitle = durationText,
        gold = receivedGoldFormatted,
        isCeleb = isCurrentUserCeleb,
        profileUrl = profileUrl
    )
}

/**
 * Bound from layout XML as textFontWeight. Only API 28+ has Typeface.create(family, weight,
 * italic), so older devices keep the current typeface unchanged.
 */
@BindingAdapter("textFontWeight")
fun TextView.setTextFontWeight(fontWeight: Int) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
        typeface = Typeface.create(typeface, fontWeight, false)
    }
}
