/*
 * Accepts a LiveCastChatMainEvent and does nothing with it. It serves wherever an event callback
 * is required but no handling is wanted.
 */
package to.valreza.android.ui.live.chat.chatPanel

import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainEvent

internal object LiveCastChatMainEventNoOp : (LiveCastChatMainEvent) -> Unit {
    override fun invoke(p1: LiveCastChatMainEvent) {
        onMainEvent(p1)
    }

    private fun onMainEvent(event: LiveCastChatMainEvent) {}
}
