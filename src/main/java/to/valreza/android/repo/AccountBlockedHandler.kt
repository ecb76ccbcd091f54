/*
 * Records the account block state carried by a system message. When that state is Blocked, it
 * opens the account status screen from the application context. Errors are logged and not
 * rethrown.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope

import to.valreza.android.auth.accountStatus.AccountStatusActivity
import to.valreza.android.data.model.account.AccountBlockStateDetailed
import to.valreza.android.model.SystemMessage
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.Log

internal class AccountBlockedHandler(
    private val message: SystemMessage,
    private val repository: AblyRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val accountBlocked = message as SystemMessage.AccountBlocked
            val totalState = AccountBlockStateDetailed.from(accountBlocked)

            // Every derived state is stored here, not only Blocked, so an unblocked state also
            // reaches the block repository.
            repository.accountBlockRepo.value.accountBlockState = totalState

            // The isResumed check stops a second status screen from starting while one is already
            // on screen.
            if (totalState is AccountBlockStateDetailed.Blocked && !AccountStatusActivity.isResumed()) {
                val intent = IntentUtils.getInstance().getAccountStatusIntent(repository.app.applicationContext, totalState)
                repository.app.applicationContext.startActivity(intent)
            }
        } catch (t: Exception) {
            Log.errorWithThrowable("AblyRepo", "failed to handle system message(accountBlocked)", t)
        }
    }
}
