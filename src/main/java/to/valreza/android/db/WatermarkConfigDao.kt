/*
 * Room data access that upserts watermark configs in bulk and loads them for a set of user ids.
 */
package to.valreza.android.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import to.valreza.android.model.WatermarkConfig

@Dao
abstract class WatermarkConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertWatermarkConfigs(watermarkConfigs: List<WatermarkConfig>)

    /**
     * Room expands the list into the IN clause; uids without a row are simply absent from the
     * result.
     */
    @Query("SELECT * FROM watermark_config WHERE uid IN(:uidList)")
    abstract suspend fun findByUids(uidList: List<String>): List<WatermarkConfig>

}
