/*
 * Bundles a chat channel with its optional context: subscription, chatbot and AI-twin settings,
 * the other user's profile, and nullable flags; every field except channel defaults to null.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import app.chat.ReRollDialogContent
import to.valreza.android.ui.chatroom.state.ChatRoomMainInputPanelOptionType
import to.valreza.android.ui.model.channel.Channel

@StabilityInferred(parameters = 0)
data class ChatRoomData(
    val channel: Channel,
    val subscription: Subscription? = null,
    val chatBotSetting: ChatBotSetting? = null,
    val misaToChatBotSetting: ChatBotSetting? = null,
    val otherUserProfile: Profile? = null,
    val isBadMannerUser: Boolean? = null,
    val misaToChannel: Channel? = null,
    val hasPendingPurchaseConfirm: Boolean? = null,
    // Whether the server counts the user as adult-certified for this room; false asks for it.
    val certified: Boolean? = null,
) {
    // The AI twin's reroll info dialog, when the chat bot setting gives its title and text
    val reRollDialogContent: ReRollDialogContent?
        get() {
            val title = chatBotSetting?.rerollGeneralInfoDialogTitle ?: return null
            val desc = chatBotSetting.rerollGeneralInfoDialogDescription ?: return null
            return ReRollDialogContent(title, desc)
        }

    val isReRollable: Boolean? get() = chatBotSetting?.rerollAllowed

    // The input panel options the other user's kind allows (every one for a celeb), once known
    val inputPanelOptionTypes: List<ChatRoomMainInputPanelOptionType>?
        get() = otherUserProfile?.let {
            if (it.isCeleb) ChatRoomMainInputPanelOptionType.values().toList() else ChatRoomMainInputPanelOptionType.visibleOptions
        }
}
