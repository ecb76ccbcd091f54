/*
 * Parcelable reserved chat-room actions; sending a gift is the only one defined.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ChatRoomReservedAction : Parcelable {
    @Parcelize
    object SendGift : ChatRoomReservedAction()
}
