/*
 * Stores feed alarms in Room, read newest first by createdAt, and merges each incoming page so
 * that only alarms newer than what is already stored get written.
 */
package to.valreza.android.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.threeten.bp.Instant
import to.valreza.android.api.model.Alarm

@Dao
abstract class AlarmDao {
    @Query("SELECT * FROM alarms ORDER BY createdAt DESC LIMIT 1")
    abstract fun getLatestAlarm(): Alarm?

    @Query("SELECT * FROM alarms WHERE createdAt <= :offset ORDER BY createdAt DESC LIMIT :limit")
    abstract fun getAlarmsBefore(offset: Instant, limit: Int): List<Alarm>

    @Query("SELECT * FROM alarms ORDER BY createdAt DESC LIMIT 1")
    abstract fun observeLatestAlarm(): LiveData<Alarm?>

    /**
     * IGNORE skips a conflicting row instead of throwing or replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertAlarmsIgnore(alarmList: List<Alarm>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsertAlarms(alarmList: List<Alarm>)

    suspend fun insertAlarmsAfterLatest(alarmList: List<Alarm>) {

        if (alarmList.isEmpty()) return // Nothing to do here

        // Add "MORE" flag to last element
        val lastElement = alarmList.size - 1
        // Sets MORE on the caller's own list before filtering, so the flag is stored only if that
        // last alarm survives the filter.
        alarmList[lastElement].setFlag(Alarm.Flag.MORE)

        // Example: for incoming createdAt 30, 20, 10 with 25 and 15 stored, latestAlarm is 25 and
        // only 30 is inserted; with nothing stored, Instant.MIN lets every alarm pass.
        val latestAlarm: Alarm? = getAlarmsBefore(
            alarmList[0].createdAt, 1
        ).firstOrNull()

        // Only insert the alarms that are more recent than the latest stored alarm not newer than the first one.
        val alarmListFiltered = alarmList.filter { it.createdAt > latestAlarm?.createdAt ?: Instant.MIN }
        
        insertAlarmsIgnore(alarmListFiltered)
    }

    @Query("SELECT feedCursor FROM alarms WHERE feedCursor is not null ORDER BY createdAt DESC LIMIT 1")
    abstract fun getLatestFeedCursor(): String?
}
