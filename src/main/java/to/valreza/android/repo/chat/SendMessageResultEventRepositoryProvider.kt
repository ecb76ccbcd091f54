/*
 * A function object that returns the app-wide SendMessageResultEventRepository every time it is
 * invoked, keeping no repository instance of its own.
 */
package to.valreza.android.repo.chat

import event.SendMessageResultEventRepository

internal object SendMessageResultEventRepositoryProvider : () -> SendMessageResultEventRepository {
    override fun invoke(): SendMessageResultEventRepository = SendMessageResultEventRepository.getInstance()
}
