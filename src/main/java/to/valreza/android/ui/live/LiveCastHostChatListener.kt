/*
 * Hands Chat messages to the view model together with the host UID fixed at construction; null or
 * any other message type is ignored.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveAblyMessage

internal class LiveCastHostChatListener(
    private val activity: LiveCastActivity,
    private val hostUid: String,
) : (LiveAblyMessage?) -> Unit {
    override fun invoke(message: LiveAblyMessage?) {
        onHostChatMessage(message)
    }

    fun onHostChatMessage(message: LiveAblyMessage?) {
        if (message is LiveAblyMessage.Chat) {
            activity.viewModel.handleChatMessage(message, hostUid)
        }
    }
}
