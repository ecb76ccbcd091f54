/*
 * Reads the blocks table by uid as a Flow, as LiveData or as a one-shot query; inserts replace
 * rows that have the same key.
 */
package to.valreza.android.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import to.valreza.android.api.model.Block

@Dao
abstract class BlockDao {
    @Query("SELECT * FROM blocks WHERE uid = :uid")
    abstract fun observeBlockFlow(uid: String): Flow<Block?>

    @Query("SELECT * FROM blocks WHERE uid = :uid")
    abstract fun observeBlock(uid: String): LiveData<Block?>

    /**
     * A plain, non-suspend Room query, so it blocks its caller and must run off the main thread.
     */
    @Query("SELECT * FROM blocks WHERE uid = :uid")
    abstract fun getBlock(uid: String): Block?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertBlocks(blocks: List<Block>)
}
