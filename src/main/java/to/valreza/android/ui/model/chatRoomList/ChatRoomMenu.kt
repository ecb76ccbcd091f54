/*
 * Binds each chat room menu choice to a string resource and a drawable resource; the annotations
 * let Android lint flag a wrong resource type passed in.
 */
package to.valreza.android.ui.model.chatRoomList

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import to.valreza.android.R

enum class ChatRoomMenu(
    @param:StringRes
    val stringRes: Int,
    @param:DrawableRes
    val iconRes: Int,
) {
    // @formatter:off
    PIN_ON (stringRes = R.string.chat_room_menu_pin_on,      iconRes = R.drawable.ic_pin),
    PIN_OFF(stringRes = R.string.chat_room_menu_pin_off,     iconRes = R.drawable.ic_unpin),
    /**
     * Entries come in ON/OFF pairs, each side with its own label and icon.
     */
    ALARM_ON  (stringRes = R.string.chat_room_menu_alarm_on_v2,   iconRes = R.drawable.ic_noti),
    ALARM_OFF (stringRes = R.string.chat_room_menu_alarm_off_v2,  iconRes = R.drawable.ic_noti_remove),
    /**
     * VIP follows the same ON/OFF pairing as pin and alarm.
     */
    VIP_ON    (stringRes = R.string.chat_room_menu_vip_on,    iconRes = R.drawable.ic_vip_default),
    VIP_OFF   (stringRes = R.string.chat_room_menu_vip_off,   iconRes = R.drawable.ic_vip_remove),
    // @formatter:on
}
