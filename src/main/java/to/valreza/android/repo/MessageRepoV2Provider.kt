package to.valreza.android.repo

import kotlinx.coroutines.Dispatchers

import to.valreza.android.repo.chat.MessageRepositoryImpl

/**
 * Creates a fresh MessageRepositoryImpl bound to the IO dispatcher on every invocation.
 */
internal object MessageRepoV2Provider : () -> MessageRepositoryImpl {
    override fun invoke() = MessageRepositoryImpl(Dispatchers.IO)
}
