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

    // The other user's content needs the viewer's adult verification first.
    object ShowAdultVerificationDialog : ChatRoomAction()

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

    // The input panel's choices: send a gift, pick a picture, a video or an audio file.
    object OpenGift : ChatRoomAction()

    object OpenPicture : ChatRoomAction()

    object OpenVideo : ChatRoomAction()

    object OpenAudio : ChatRoomAction()

    // The keyboard is hidden or shown, or the list scrolls to its newest message.
    object HideKeyboard : ChatRoomAction()

    object ShowKeyboard : ChatRoomAction()

    object ScrollToBottom : ChatRoomAction()

    // The input field is emptied.
    object ClearInputMessage : ChatRoomAction()

    // A typed message went out.
    object MessageSent : ChatRoomAction()

    // Media from the send-media screen went out.
    object MediaSent : ChatRoomAction()

    // Opens the room the AI twin toggle points at.
    object OpenMisaToChatRoom : ChatRoomAction()

    // Asks the user to confirm turning the AI twin notice off.
    object ShowMisaToNoticeDisableDialog : ChatRoomAction()

    // Hides the room's chat background.
    object HideChatBackground : ChatRoomAction()
    // A tap with no data, sent by a screen's single click handler.
    object Click : ChatRoomAction()
}
