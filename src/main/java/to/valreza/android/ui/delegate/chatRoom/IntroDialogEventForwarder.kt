/*
 * Adapts the outer scope into a plain function, so every AI twin event is dispatched as a state
 * intent.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.MisaToEvent

internal class IntroDialogEventForwarder(
    private val outer: ChatRoomMainViewModelImpl,
) : (MisaToEvent) -> Unit {
    override fun invoke(it: MisaToEvent) {
        outer.dispatchIntent(it)
    }
}
