/*
 * Room access to the face_filter table, with suspend reads and writes plus Flow queries that emit
 * again when the table changes. Enabled is a 0/1 column. enableMoodFilter clears every MOOD row
 * before turning one type on, so only one mood filter stays enabled. resetFilters and
 * updateFilterOrders run several statements in one transaction.
 */
package to.valreza.android.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import to.valreza.android.db.model.filter.FaceFilter
import kotlinx.coroutines.flow.Flow
import to.valreza.android.repo.facefilter.FaceFilterRepository.FaceFilterCatalog

@Dao
interface FaceFilterDao {

    @Query("SELECT * FROM face_filter WHERE enabled = 1")
    suspend fun getEnabledFilters(): List<FaceFilter>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFilters(filters: List<FaceFilter>)

    @Update
    suspend fun updateFilter(filter: FaceFilter)

    @Query("SELECT COUNT(type) FROM face_filter")
    suspend fun getFilterCount(): Int

    @Query("SELECT EXISTS (SELECT 1 FROM face_filter WHERE type = :type)")
    suspend fun hasFilter(type: String): Boolean

    /**
     * The list binds one placeholder per element, so with types a and b this returns every stored
     * type other than those two.
     */
    @Query("SELECT type FROM face_filter WHERE type NOT IN (:initialTypes)")
    suspend fun getTypesExcept(initialTypes: List<String>): List<String>

    @Query("SELECT * FROM face_filter ORDER BY filterOrder")
    fun observeAllFilters(): Flow<List<FaceFilter>>

    @Query("SELECT * FROM face_filter WHERE enabled = 1")
    fun observeEnabledFilters(): Flow<List<FaceFilter>>

    @Query("SELECT * FROM face_filter WHERE category =:category ORDER BY filterOrder")
    fun observeFiltersByCategory(category: String): Flow<List<FaceFilter>>

    @Query("SELECT * from face_filter WHERE category = 'MOOD' AND enabled = 1")
    fun observeMoodFilters(): Flow<FaceFilter?>

    @Query("SELECT * FROM face_filter WHERE type =:faceFilterType")
    suspend fun findByType(faceFilterType: String): FaceFilter?

    @Query("SELECT * FROM face_filter WHERE type =:faceFilterType")
    fun observeFilterByType(faceFilterType: String): Flow<FaceFilter>

    @Query("DELETE FROM face_filter WHERE type IN (:filters)")
    suspend fun deleteFiltersByTypes(filters: List<String>)

    @Transaction
    suspend fun resetFilters() {
        disableAllFilters()
        insertFilters(FaceFilterCatalog.filters)
    }

    @Query("UPDATE face_filter SET filterOrder = :filterOrder WHERE type = :type")
    suspend fun updateFilterOrder(type: String, filterOrder: Int)

    @Query("UPDATE face_filter SET enabled = 0")
    suspend fun disableAllFilters()

    @Query("UPDATE face_filter SET enabled = 0 WHERE category = 'MOOD'")
    suspend fun disableMoodFilters()

    @Query("UPDATE face_filter SET enabled = 0 WHERE category = :moodCategory AND enabled = 1")
    suspend fun disableFiltersByCategory(moodCategory: String)

    /**
     * Matches only MOOD rows, so a type from another category is left unchanged and no row is
     * enabled.
     */
    @Query("UPDATE face_filter SET enabled = 1 WHERE type = :type AND category = 'MOOD'")
    suspend fun enableMoodFilterByType(type: String)

    @Query("UPDATE face_filter SET enabled = 1 WHERE type = 'origin'")
    suspend fun enableOriginFilter()

    @Transaction
    suspend fun enableMoodFilter(type: String) {
        // 무드 필터는 하나만 켜지도록 먼저 모두 끈다
        disableMoodFilters()
        // If the type is not a MOOD row, the transaction ends with every mood filter disabled.
        enableMoodFilterByType(type)
    }

    @Transaction
    suspend fun updateFilterOrders(filters: List<Pair<String, Int>>) {
        // Each pair is (type, order), and each one runs its own UPDATE inside the transaction; a
        // type with no row changes nothing.
        filters.forEach { (type, order) ->
            updateFilterOrder(type, order)
        }
    }
}
