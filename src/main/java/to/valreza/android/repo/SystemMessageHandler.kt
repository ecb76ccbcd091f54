package to.valreza.android.repo

import to.valreza.android.model.SystemMessage

/**
 * Channel callback that ignores null system messages and forwards the rest to the repository's
 * handleSystemMessage.
 */
internal class SystemMessageHandler(
    private val repository: AblyRepository,
) : ((SystemMessage?) -> Unit) {
    override fun invoke(message: SystemMessage?) {
        if (message != null) {
            repository.handleSystemMessage(message)
        }
    }
}
