/*
 * Sets drawer button visibility from the receiver flag: true hides block and report and shows the
 * AI-twin notice allow menu, while false does the reverse.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.DrawerMenuState

internal suspend fun Boolean.initMisaToOnlyBtns(invokeScope: ChatRoomMainViewModelImpl) {
    invokeScope.apply {
        dispatchIntent(DrawerMenuState.BlockBtnVisibility(!this@initMisaToOnlyBtns))
        dispatchIntent(DrawerMenuState.ReportBtnVisibility(!this@initMisaToOnlyBtns))
        dispatchIntent(DrawerMenuState.MisaToNoticeAllowMenuVisibility(this@initMisaToOnlyBtns))
    }
}
