/*
 * Describes commands for the chat room screen: list scrolling, re-roll and purchase-media dialogs,
 * replacing the input text, and several commands without data.
 */
package app.chat

import to.valreza.android.model.ChatMediaItem

/**
 * A sealed hierarchy, so a when over ChatRoomAction can cover every case without an else branch.
 */
sealed class ChatRoomAction {
    data class ChatListScroll(
        val pos: Int,
        val isAnimated: Boolean,
    ) : ChatRoomAction()

    data class ReRollDialog(
        val dialogContent: ReRollDialogContent,
        val isUpdateDialog: Boolean,
    ) : ChatRoomAction()

    data class ShowPurchaseMediaDialog(val chatMediaItems: List<ChatMediaItem>) : ChatRoomAction()

    /**
     * Actions without data are singleton objects, so every send is the same instance.
     */
    object AlphaAction : ChatRoomAction()

    object BravoAction : ChatRoomAction()

    data class SetInputMessageText(val text: String) : ChatRoomAction()

    object DeltaAction : ChatRoomAction()

    object EchoAction : ChatRoomAction()

    object FoxtrotAction : ChatRoomAction()

    object IndiaAction : ChatRoomAction()

    object JulietAction : ChatRoomAction()

    object LimaAction : ChatRoomAction()
}
