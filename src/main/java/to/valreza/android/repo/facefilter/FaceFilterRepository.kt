/*
 * Defines face filter storage and observation, plus a built-in catalog with one default filter per
 * FaceFilterType entry. Implementations expose flows of filter lists and the selected filter, and
 * suspend calls to read, update, count and reset them.
 */
package to.valreza.android.repo.facefilter

import to.valreza.android.db.model.filter.FaceFilter
import kotlinx.coroutines.flow.Flow
import to.valreza.android.db.model.filter.FaceFilterCategory
import to.valreza.android.db.model.filter.FaceFilterType

interface FaceFilterRepository {

    val faceFilters: Flow<List<FaceFilter>>
    val moodFilters: Flow<List<FaceFilter>>
    val skinFilters: Flow<List<FaceFilter>>

    suspend fun getAllFilters(): List<FaceFilter>
    suspend fun getFilterOfType(faceFilterType: String): FaceFilter?
    fun observeFilterOfType(faceFilterType: String): Flow<FaceFilter?>
    suspend fun setFilter(filter: FaceFilter)
    suspend fun prepare()
    suspend fun countFilters() : Int
    val selectedFilterType: Flow<FaceFilter?>
    suspend fun setSelectedFilterType(type: String)
    fun observeAllFilters(): Flow<List<FaceFilter>>
    fun observeFilterList(): Flow<List<FaceFilter>>
    suspend fun resetFilterToInitial()

    // The names FaceFilterRepoImpl implements them under, and the DAO operations it adds.
    suspend fun resetFilters()
    suspend fun enableMoodFilter(type: String)
    suspend fun getFilter(faceFilterType: String): FaceFilter?
    suspend fun getEnabledFilterList(): List<FaceFilter>
    fun observeFilter(faceFilterType: String): Flow<FaceFilter?>
    fun observeSelectedFilter(): Flow<FaceFilter>
    suspend fun update(faceFilter: FaceFilter)
    suspend fun getFilterSize(): Int
    suspend fun disableMoodFilters()

    // Names the filter panel calls them by.
    fun getSelectedMoodFilter(): Flow<FaceFilter> = observeSelectedFilter()
    fun filterSettings(): Flow<List<FaceFilter>> = observeAllFilters()
    fun getFilterByType(faceFilterType: String): Flow<FaceFilter?> = observeFilter(faceFilterType)
    suspend fun findFilter(faceFilterType: String): FaceFilter? = getFilter(faceFilterType)
    suspend fun updateFilter(faceFilter: FaceFilter) = update(faceFilter)

    companion object FaceFilterCatalog {
        // Built in enum order; each filter gets its type's name, default value, category name and
        // ordinal.
        val filters: List<FaceFilter> = FaceFilterType.values().map {
            val category = it.category
            // Mood filters set the flag only for Bright2; every other type sets it when its
            // default differs from its minimum.
            val isOff = when (category) {
                FaceFilterCategory.MOOD -> it == FaceFilterType.Bright2
                else -> it.default != it.min
            }
            FaceFilter(it.name, it.default, category.name, it.ordinal, isOff)
        }

        // The name the filter panel reads the same list under.
        val catalog: List<FaceFilter> get() = filters
    }
}
