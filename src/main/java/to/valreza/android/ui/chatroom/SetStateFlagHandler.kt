/*
 * Passes the given boolean straight through to the view model's setStateFlag.
 */
package to.valreza.android.ui.chatroom

internal class SetStateFlagHandler(private val fragment: DmChatRoomFragment): Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        fragment.viewModel.setStateFlag(show)
    }

}
