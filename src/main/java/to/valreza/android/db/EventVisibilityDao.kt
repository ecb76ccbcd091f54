/*
 * Room data access for event visibility rows, keyed by event and target user, with a bulk upsert,
 * a one-shot lookup and an observable lookup.
 */
package to.valreza.android.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import to.valreza.android.model.EventVisibility

@Dao
abstract class EventVisibilityDao {
    /**
     * Rows that clash on a unique key are replaced, so re-inserting a fetched list overwrites
     * stale visibility.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertVisibilities(list: List<EventVisibility>)

    /**
     * Room binds parameters by name, but this method takes targetUid first while observeVisibility
     * takes eventId first, so positional callers must mind the order.
     */
    @Query("SELECT * FROM event_visibility WHERE eventId = :eventId AND targetUid = :targetUid LIMIT 1")
    abstract suspend fun findVisibility(targetUid: String, eventId: String): EventVisibility?

    @Query("SELECT * FROM event_visibility WHERE eventId = :eventId AND targetUid = :targetUid LIMIT 1")
    abstract fun observeVisibility(eventId: String, targetUid: String): LiveData<EventVisibility?>
}
