/*
 * Defines chat actions shared by direct and group chats. Because CommonChatUiIntent extends both
 * DmChatUiIntent and GroupChatUiIntent, any case can be passed wherever either type is expected,
 * including ChatViewHolderGroupUiIntentListener.onIntent. Each case carries the clicked UI item or
 * the identifiers its handler needs.
 */
package to.valreza.android.ui.model.chat

import android.net.Uri
import to.valreza.android.db.model.ChatOnlineContent

sealed interface CommonChatUiIntent: DmChatUiIntent, GroupChatUiIntent {
    data class OnChatAudioMsgActionButtonClick(val item: ChatUi.AudioMsg) : CommonChatUiIntent
    data class OnChatAudioMessageClick(val message: ChatUi.AudioMsg) : CommonChatUiIntent
    data class OnChatMediaMessageContentItemClick(
        val messageItem: ChatUi.MediaMsg,
        val mediaItem: ChatMediaContentUi.Remote
    ) : CommonChatUiIntent
    data class OnChatMediaMessageActionButtonClick(val item: ChatUi.MediaMsg) : CommonChatUiIntent
    object OnFollowButtonClick: CommonChatUiIntent
    data class OnHandleUri(val messageId: String, val uri: Uri) : CommonChatUiIntent
    /**
     * isGroupMessage stays in the constructor, so callers must still pass it despite the
     * deprecation.
     */
    data class OnMsgLongClickIntent(val chatId: String,
                                    val fromUid: String,
                                    val text: String,
                                    @Deprecated("Do not use. list level logic handles this case ")
                                    val isGroupMessage: Boolean,
                                    val isMyMessage: Boolean,
                                    val isHiddenOnFromUser: Boolean): CommonChatUiIntent

    /**
     * Takes the database model ChatOnlineContent rather than a ChatUi item.
     */
    data class OnLegacyChatMediaMessageClick(val message: ChatOnlineContent) : CommonChatUiIntent
}
