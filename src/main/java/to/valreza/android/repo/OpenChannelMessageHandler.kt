package to.valreza.android.repo

import to.valreza.android.model.OpenChannelMessage

/**
 * Open-channel subscription callback. Null messages are dropped, and the rest go to the
 * repository's handleOpenChannelMessage.
 */
internal class OpenChannelMessageHandler(
    private val repository: AblyRepository,
) : ((OpenChannelMessage?) -> Unit) {
    override fun invoke(it: OpenChannelMessage?) {
        if (it != null) {
            repository.handleOpenChannelMessage(it)
        }
    }
}
