/*
 * Names the chat room to open, either a notice room or a DM room, and is Parcelable so it can be
 * passed in a Bundle.
 */
package to.valreza.android.ui.model.chat.chatRoom

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ChatRoomTarget : Parcelable {
    /**
     * Each subtype narrows this to its own Cid kind.
     */
    abstract val cid: to.valreza.android.model.Cid

    @Parcelize
    data class Notice(
        override val cid: to.valreza.android.model.Cid.NoticeCid,
        val fromRegularDmNotification: Boolean? = null,
    ) : ChatRoomTarget()

    @Parcelize
    data class Dm(
        override val cid: to.valreza.android.model.Cid.DmCid,
        val reservedAction: to.valreza.android.model.ChatRoomReservedAction? = null,
        val fromSubscriptionRenewNotification: Boolean? = null,
    ) : ChatRoomTarget()
}
