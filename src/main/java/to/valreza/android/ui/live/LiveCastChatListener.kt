/*
 * Passes only Chat messages to the view model, wrapped as a one-element list; null or any other
 * message type is dropped.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveAblyMessage

internal class LiveCastChatListener(
    private val activity: LiveCastActivity,
) : (LiveAblyMessage?) -> Unit {
    override fun invoke(message: LiveAblyMessage?) {
        onChatMessage(message)
    }

    fun onChatMessage(message: LiveAblyMessage?) {
        if (message is LiveAblyMessage.Chat) {
            activity.viewModel.addChatMessages(listOf(message))
        }
    }
}
