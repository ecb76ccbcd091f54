/*
 * Badges a chat room row can show. Each entry sets either an icon drawable or a text string
 * resource, but none sets both.
 */
package to.valreza.android.ui.model.chatRoomList

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import to.valreza.android.R

/**
 * Both resources default to null, so code that draws a badge has to check which one is present.
 */
enum class ChatRoomBadge(
    @DrawableRes val iconRes: Int? = null,
    @StringRes val stringRes: Int? = null
) {
    VERIFIED(iconRes = R.drawable.ic_creator),
    AI(stringRes = R.string.chat_room_badge_ai),
    MisaTo(stringRes = R.string.ai_twin),
    RECOMMEND(stringRes = R.string.chat_room_badge_recommend),
    NEW_CHANNEL(iconRes = R.drawable.ic_new),
    SUBSCRIBING(iconRes = R.drawable.ic_membership_circle),
    // A celeb's fan who doesn't subscribe: shows nothing
    NOT_SUBSCRIBING,
    VIP(iconRes = R.drawable.ic_vip_fill_active),
    PIN(iconRes = R.drawable.ic_pinned),
    ALARM_OFF(iconRes = R.drawable.ic_noti_off)
}
