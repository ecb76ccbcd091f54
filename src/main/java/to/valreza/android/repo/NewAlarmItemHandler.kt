/*
 * On a new-alarm system message, clears stored alarms through a fresh repository built on the IO
 * dispatcher. It logs the sync, or logs any failure without rethrowing.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import to.valreza.android.utils.Log

internal class NewAlarmItemHandler : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val afRepo = AlarmRepositoryImpl(Dispatchers.IO)
            afRepo.clearAlarms()
            Log.info("AblyRepo", "sync alarm items")
        } catch (t: Exception) {
            Log.errorWithThrowable("AblyRepo", "failed to handle system message(newAlarmItem)", t)
        }
    }
}
