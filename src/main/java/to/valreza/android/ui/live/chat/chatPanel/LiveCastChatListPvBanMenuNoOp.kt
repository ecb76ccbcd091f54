/*
 * Provides a shared callback that takes a ban menu item and text, and ignores both.
 */
package to.valreza.android.ui.live.chat.chatPanel

import to.valreza.android.model.LiveBanMenuItem

object LiveCastChatListPvBanMenuNoOp : (LiveBanMenuItem, String) -> Unit {
    override fun invoke(menuItem: LiveBanMenuItem, text: String) {
        // Intentionally does nothing.
    }
}
