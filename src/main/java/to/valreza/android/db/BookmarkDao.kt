/*
 * Sets or clears the bookmark flag on channels rows for a list of channel ids, each in a single
 * UPDATE statement.
 */
package to.valreza.android.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface BookmarkDao {
    /**
     * The isBookmarked = 0 guard touches only rows that actually change; cids not in the table
     * match nothing.
     */
    @Query("""
            UPDATE channels 
            SET isBookmarked = 1
            WHERE isBookmarked = 0 AND cid IN (:cidList)
        """)
    suspend fun bookmarkChannels(cidList: List<String>)

    @Query("""
            UPDATE channels 
            SET isBookmarked = 0 
            WHERE isBookmarked = 1 AND cid IN (:cidList)
        """)
    suspend fun unbookmarkChannels(cidList: List<String>)

    companion object {
        const val TAG = "BookmarkDao"
    }
}
