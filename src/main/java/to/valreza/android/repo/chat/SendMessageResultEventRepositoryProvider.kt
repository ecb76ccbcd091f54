/*
 * A function object that calls create() on the factory's default every time it is invoked, keeping
 * no repository instance of its own.
 */
package to.valreza.android.repo.chat

import event.SendMessageResultEventRepository
import event.SendMessageResultEventRepositoryFactory

internal object SendMessageResultEventRepositoryProvider : () -> SendMessageResultEventRepository {
    override fun invoke(): SendMessageResultEventRepository = SendMessageResultEventRepositoryFactory.default.create()
}
