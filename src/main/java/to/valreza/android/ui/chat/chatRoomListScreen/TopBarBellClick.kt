/*
 * Wraps the bell button callback as a plain function object that calls onBellBtnClicked each time
 * it is invoked.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

internal class TopBarBellClick(
    private val onBellBtnClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBellBtnClicked()
    }
}
