/*
 * Models the actions of a chat message popup menu as a closed set of item types. Each item holds
 * the display values that MenuItemInfo requires, which are the title, the colour and icon resource
 * ids and the group id. It also holds the chat identifiers and message data its action needs. Each
 * companion build function reads the localized title from a Context and keeps the visual defaults,
 * so callers pass only the chat data. Delete and report items use red styling, and reply uses
 * gray.
 */
package to.valreza.android.model

import android.content.Context
import to.valreza.android.R
import to.valreza.android.utils.MenuItemInfo

/**
 * Because the class is sealed, a when over these items can cover every case without an else
 * branch.
 */
sealed class ChatMessageMenuItem : MenuItemInfo {

    data class DeleteMessage(
        override val title: String,
        override val textColor: Int = R.color.lightRed,
        override val icon: Int = R.drawable.ic_trash,
        override val iconColor: Int = R.color.lightRed,
        override val groupId: Int = 0,
        val chatId: String
    ): ChatMessageMenuItem() {
        companion object {
            /**
             * A Context is needed only to read the title string; every other display field keeps
             * its default.
             */
            fun build(context: Context, chatId: String): DeleteMessage = DeleteMessage(
                title = context.getString(R.string.chat_popup_menu_item_title_delete),
                chatId = chatId
            )
        }
    }

    data class ReplyMessage(
        override val title: String,
        override val textColor: Int = R.color.gray100,
        override val icon: Int = R.drawable.ic_arrow_corner_down_right,
        override val iconColor: Int = R.color.gray100,
        override val groupId: Int = 0,
        val chatId: String,
        val targetUid: String,
        val targetMessage: String
    ): ChatMessageMenuItem() {
        companion object {
            /**
             * targetUid and targetMessage are stored exactly as given, next to chatId.
             */
            fun build(
                context: Context,
                chatId: String,
                targetUid: String,
                targetMessage: String
            ): ReplyMessage = ReplyMessage(
                title = context.getString(R.string.chat_popup_menu_item_title_reply),
                chatId = chatId,
                targetUid = targetUid,
                targetMessage = targetMessage
            )
        }
    }

    data class ReportUser(
        override val title: String,
        override val textColor: Int = R.color.lightRed,
        override val icon: Int = R.drawable.ic_alert_20,
        override val iconColor: Int = R.color.lightRed,
        override val groupId: Int = 0,
        val chatId: String,
        val chatMessage: String
    ): ChatMessageMenuItem() {
        companion object {
            /**
             * Only the title is read from resources; chatMessage is kept exactly as passed in.
             */
            fun build(
                context: Context,
                chatId: String,
                chatMessage: String
            ): ReportUser = ReportUser(
                title = context.getString(R.string.chat_popup_menu_item_title_report),
                chatId = chatId,
                chatMessage = chatMessage
            )
        }
    }
}
