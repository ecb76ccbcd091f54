/*
 * Room access to recommendProfiles, where insertRecommendCelebs swaps the whole stored list for a
 * new one.
 */
package to.valreza.android.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import to.valreza.android.model.RecommendProfile

@Dao
abstract class RecommendCelebDao {
    /**
     * Deletes every row first, so the table ends up holding exactly the given list, and an empty
     * list just clears it.
     */
    @Transaction
    open suspend fun insertRecommendCelebs(celebs: List<RecommendProfile>) {
        deleteAll()
        insertCelebs(celebs)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCelebs(celebs: List<RecommendProfile>)

    @Query("DELETE FROM recommendProfiles")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM recommendProfiles WHERE uid=:uid")
    abstract suspend fun deleteByUid(uid: String)

    /**
     * The LiveData queries again whenever the table changes.
     */
    @Query("SELECT * FROM recommendProfiles")
    abstract fun observeAll(): LiveData<List<RecommendProfile>>

    @Query("SELECT * FROM recommendProfiles")
    abstract suspend fun getAll(): List<RecommendProfile>
}
