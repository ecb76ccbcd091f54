package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope

import to.valreza.android.model.PublicAllUsersAblyMessage

/**
 * Suspending task that emits one all-users message into the repository's allUsersMessages stream,
 * so collectors of that stream receive it.
 */
internal class PublicAllUsersMessageEmitter(
    private val repository: AblyRepository,
    private val message: PublicAllUsersAblyMessage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        repository.allUsersMessages.emit(message)
    }
}
