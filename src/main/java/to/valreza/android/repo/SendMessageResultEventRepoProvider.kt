/*
 * Exposes the registry's send-message-result event repository as a no-argument function, so it is
 * fetched on each call.
 */
package to.valreza.android.repo

import event.SendMessageResultEventRepository

object SendMessageResultEventRepoProvider : () -> SendMessageResultEventRepository {
    override fun invoke(): SendMessageResultEventRepository = SendMessageResultEventRepository.getInstance()
}
