/*
 * Turns a chatbot setting into chat-room intents: one for the notice, and one each for reroll menu
 * visibility and the update label.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomMainViewModel
import app.chat.DrawerMenuState
import to.valreza.android.model.ChatBotSetting

fun ChatRoomMainViewModel.emitChatBotNotice(chatBotSetting: ChatBotSetting) {
    dispatchIntent(DrawerMenuState.MisaToNoticeAllow(allowChatBotNotice = chatBotSetting.allowedChatBotNotice))
}

fun ChatRoomMainViewModel.emitRerollSettings(chatBotSetting: ChatBotSetting) {
    // A null rerollAllowed hides the reroll menu.
    dispatchIntent(DrawerMenuState.ReRollMenuVisibility(isVisibleReRollMenu = chatBotSetting.rerollAllowed == true))
    dispatchIntent(DrawerMenuState.MisaToHasUpdateLabel(hasMisaToUpdate = chatBotSetting.showRerollUpdateNeeded))
}
