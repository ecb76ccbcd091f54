/*
 * Reads and writes channelHearts rows scoped to the current user's uid; the observed list emits
 * again whenever the table changes, and inserts overwrite rows with a matching key.
 */
package to.valreza.android.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import to.valreza.android.model.ChannelHeart

@Dao
abstract class ChannelHeartDao {
    @Query("SELECT * FROM channelHearts WHERE channelHeart_myUid = :myUid")
    abstract fun observeChannelHearts(myUid: String): LiveData<List<ChannelHeart>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertChannelHearts(channelHearts: List<ChannelHeart>)
}
