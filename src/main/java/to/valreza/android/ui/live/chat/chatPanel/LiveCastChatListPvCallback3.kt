/*
 * Provides a shared no-argument callback whose invocation has no effect.
 */
package to.valreza.android.ui.live.chat.chatPanel

object LiveCastChatListPvCallback3 : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
