/*
 * Turns a chatbot setting into chat-room intents: one for the notice, and one each for reroll menu
 * visibility and the update label.
 */
package to.valreza.android.ui.delegate.chatRoom

import chatroom.ChatRoomMainIntent.AiTwinHasUpdateLabel
import chatroom.ChatRoomMainIntent.AiTwinNoticeAllow
import chatroom.ChatRoomMainIntent.ReRollMenuVisibility
import app.chat.ChatRoomMainViewModel
import to.valreza.android.model.ChatBotSetting

fun ChatRoomMainViewModel.emitChatBotNotice(chatBotSetting: ChatBotSetting) {
    dispatchIntent(AiTwinNoticeAllow(isShow = chatBotSetting.allowedChatBotNotice))
}

fun ChatRoomMainViewModel.emitRerollSettings(chatBotSetting: ChatBotSetting) {
    // A null rerollAllowed hides the reroll menu.
    dispatchIntent(ReRollMenuVisibility(isVisible = chatBotSetting.rerollAllowed == true))
    dispatchIntent(AiTwinHasUpdateLabel(hasUpdateLabel = chatBotSetting.showRerollUpdateNeeded))
}
