/*
 * Provides another shared no-argument callback; calling it changes nothing and returns Unit.
 */
package to.valreza.android.ui.live.chat.chatPanel

object LiveCastChatListPvCallback4 : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
