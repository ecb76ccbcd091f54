/*
 * Passes the given boolean straight through to the view model's setOtherFlag.
 */
package to.valreza.android.ui.chatroom

internal class SetOtherFlagHandler(private val fragment: DmChatRoomFragment): Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        fragment.viewModel.setOtherFlag(show)
    }
}
