/*
 * Declares the alarm repository contract, plus a shared record of when alarms were last updated.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.threeten.bp.Instant
import to.valreza.android.api.model.Alarm
import to.valreza.android.utils.Listing

interface AlarmRepository {
    suspend fun refreshAlarms()
    fun observeAlarms(): Listing<Alarm>
    suspend fun clearAlarms()
    fun observeSyncing(): LiveData<Boolean>

    /**
     * Whether the alarm bell is lit: the same state the home screen's hasAlarms follows.
     */
    val alarmEnabledLive: LiveData<Boolean>
        get() = observeSyncing()

    companion object {
        private val mutex = Mutex()
        // Starts at Instant.MIN until updateInstant is first called. Writes go through the mutex,
        // but reads take no lock.
        var lastUpdateInstant: Instant = Instant.MIN
            private set

        suspend fun updateInstant(instant: Instant) {
            mutex.withLock {
                lastUpdateInstant = instant
            }
        }
    }
}
