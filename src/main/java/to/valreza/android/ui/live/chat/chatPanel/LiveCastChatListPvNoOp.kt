/*
 * A no-argument callback whose invoke does nothing.
 */
package to.valreza.android.ui.live.chat.chatPanel

internal object LiveCastChatListPvNoOp : () -> Unit {
    override fun invoke() {
    }
}
