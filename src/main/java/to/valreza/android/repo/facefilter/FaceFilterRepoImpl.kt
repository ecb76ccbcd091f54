/*
 * Wraps face filter flows so that an upstream failure restarts collection instead of ending the
 * flow.
 *
 * Stores and reads face filters through a DAO that is fetched again on every access. Suspend calls
 * run on the IO dispatcher, and each observed flow goes through capture, so an upstream error is
 * logged and the flow ends instead of failing its collector. Constructing the repository launches
 * a sync of the stored rows against the list from FaceFilterRepository.filters. update rounds a
 * value before writing it and, for non-mood filters, marks it modified when it differs from the
 * type's default.
 */
package to.valreza.android.repo.facefilter

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retry
import to.valreza.android.utils.logThrowable
import kotlin.math.round
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AppLogger
import to.valreza.android.db.model.filter.FaceFilter
import app.di.factory.ApplicationScope as AppCoroutineScope
import app.di.factory.IoDispatcher
import to.valreza.android.db.FaceFilterDao
import to.valreza.android.db.model.filter.FaceFilterCategory
import to.valreza.android.db.model.filter.FaceFilterType
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.valrezaLaunch

internal fun <T> retryCapture(flow: Flow<T>): Flow<T> = flow.commonRetryCapture()

// Retries without limit, waiting a second and logging each failure before the next attempt.
private fun <T> Flow<T>.commonRetryCapture(): Flow<T> {
    return retry {
        // Logging follows the one-second pause, so each error is logged a second after it was
        // thrown.
        delay(1000)
        it.logThrowable("FaceFilter flow error")
        true
    }
}

class FaceFilterRepoImpl @javax.inject.Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @AppCoroutineScope private val appCoroutineScope: CoroutineScope
) : FaceFilterRepository {
    /**
     * initFilters reads dao, which has no backing field, so it already works here even though it
     * is declared below.
     */
    init {
        initFilters()
    }

    /**
     * No value is cached; each access asks ValrezaRepository for the current database's DAO.
     */
    private val dao: FaceFilterDao
        get() = ValrezaRepository.getInstance().db.faceFilterDao()

    override suspend fun resetFilters() {
        withContext(ioDispatcher) {
            dao.resetFilters()
        }
    }

    override suspend fun enableMoodFilter(type: String) {
        withContext(ioDispatcher) {
            AppLogger.d("enabledMoodFilter, type: $type")
            dao.enableMoodFilter(type)
        }
    }

    override suspend fun getFilter(faceFilterType: String): FaceFilter? {
        return withContext(ioDispatcher) {
            dao.findByType(faceFilterType)
        }
    }

    override fun observeFilterList(): Flow<List<FaceFilter>> = capture(
        dao.observeAllFilters()
    )

    override suspend fun getEnabledFilterList(): List<FaceFilter> {
        return withContext(ioDispatcher) {
            dao.getEnabledFilters()
        }
    }

    override fun observeFilter(faceFilterType: String): Flow<FaceFilter?> = capture(
        dao.observeFilterByType(faceFilterType)
    )

    /**
     * filterNotNull drops emissions while no mood filter is selected, so collectors only ever see
     * a filter.
     */
    override fun observeSelectedFilter(): Flow<FaceFilter> = capture(
        dao.observeMoodFilters().filterNotNull()
    )

    override val faceFilters: Flow<List<FaceFilter>> get() = capture(
        dao.observeFiltersByCategory("FACE")
    )

    override val moodFilters: Flow<List<FaceFilter>> get() = capture(
        dao.observeFiltersByCategory("MOOD")
    )

    override val skinFilters: Flow<List<FaceFilter>> get() = capture(
        dao.observeFiltersByCategory("SKIN")
    )

    override suspend fun update(faceFilter: FaceFilter) {
        // For example, 0.456 becomes round(45.6) / 100 = 0.46. A type that matches no
        // FaceFilterType name skips the write and only logs a throwable.
        withContext(ioDispatcher) {
            // Value rounded to two decimal places
            val roundValue = round(faceFilter.value * 100) / 100
            (FaceFilterType.values().firstOrNull { it.name == faceFilter.type })?.run {
                AppLogger.d(
                    "updateFilter, filter: $faceFilter, roundValue: $roundValue"
                )
                // Mood filters keep their existing enabled. For others, with a default of 0.5,
                // a value of 0.504 rounds to 0.5 and stores enabled = false.
                dao.updateFilter(
                    when (category) {
                        FaceFilterCategory.MOOD -> faceFilter.copy(value = roundValue)
                        else -> faceFilter.copy(
                            value = roundValue,
                            enabled = defaultValue != roundValue
                        )
                    }
                )
            } ?: Throwable("Filter update Failed, faceFilter: $faceFilter").logThrowable()
        }
    }

    override suspend fun getFilterSize(): Int {
        return withContext(ioDispatcher) {
            dao.getFilterCount()
        }
    }

    override fun observeAllFilters(): Flow<List<FaceFilter>> = capture(
        dao.observeAllFilters()
    )

    override suspend fun disableMoodFilters() {
        withContext(ioDispatcher) {
            dao.disableFiltersByCategory("MOOD")
        }
    }

    // The contract's other names for the members above.
    override val selectedFilterType: Flow<FaceFilter?> get() = observeSelectedFilter()

    override suspend fun getAllFilters(): List<FaceFilter> = observeFilterList().first()

    override suspend fun getFilterOfType(faceFilterType: String): FaceFilter? = getFilter(faceFilterType)

    override fun observeFilterOfType(faceFilterType: String): Flow<FaceFilter?> = observeFilter(faceFilterType)

    override suspend fun setFilter(filter: FaceFilter) = update(filter)

    override suspend fun prepare() = initFilters()

    override suspend fun countFilters(): Int = getFilterSize()

    override suspend fun setSelectedFilterType(type: String) = enableMoodFilter(type)

    override suspend fun resetFilterToInitial() = resetFilters()

    /**
     * Syncs the stored filters with the initial list: inserts the missing ones,
     * deletes the ones no longer in the list and updates the order of all of them.
     */
    private fun initFilters() {
        appCoroutineScope.valrezaLaunch(ioDispatcher) {
            // The per-filter children below may run in parallel on IO threads, so the mutex
            // serialises additions to insertingFilters.
            val mutex = Mutex()
            val filters = FaceFilterRepository.filters
            val insertingFilters: MutableList<FaceFilter> = mutableListOf()
            val deletingTypes: MutableList<String> = mutableListOf()
            // This parent starts one child per filter, each checking whether the filter's type is
            // already stored.
            launch {
                filters.forEach { filter ->
                    launch {
                        if (!dao.hasFilter(filter.type)) {
                            mutex.withLock {
                                insertingFilters.add(filter)
                            }
                        }
                    }
                }
            }.run {
                // The delete query runs alongside the existence checks and collects stored types
                // that are absent from the list.
                val deleteJob = launch {
                    val types = dao.getTypesExcept(filters.map { it.type })
                    deletingTypes.addAll(types)
                }
                // The parent job completes only after all its per-filter children, so both lists
                // are complete before any writes.
                join()
                deleteJob.join()

                // Empty lists skip their DAO calls entirely.
                if (insertingFilters.isNotEmpty()) {
                    dao.insertFilters(insertingFilters)
                }
                if (deletingTypes.isNotEmpty()) {
                    dao.deleteFiltersByTypes(deletingTypes)
                }
                // Orders are rewritten for every listed filter, including those inserted just
                // above, so the stored order matches the list.
                dao.updateFilterOrders(
                    filters.map { it.type to it.filterOrder }
                )
            }
        }

    }
}

// Wraps the DAO flows handed out by the repository.
private fun <T> capture(flow: Flow<T>): Flow<T> = flow.catch { it.logThrowable() }
