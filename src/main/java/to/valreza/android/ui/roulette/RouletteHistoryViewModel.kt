/*
 * Backs the roulette history screen: it fetches one roulette's config and stats, builds a paged
 * history listing from them, and exposes everything as one StateFlow of RouletteHistoryUiState.
 * initialize and refresh share a single job slot, so only one load runs at a time. Each load goes
 * through loadData to fetchRouletteConfig on the IO dispatcher. Config, stats, loading and alert
 * live in mutableUiState, while the listing sits in listingFlow and its LiveData pages and status
 * are merged into uiState. Failures become an alert that clearAlert removes.
 */
package to.valreza.android.ui.roulette

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.data.model.roulette.RouletteHistoryItem
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.RouletteRepository
import to.valreza.android.ui.model.roulette.history.RouletteHistoryListing
import to.valreza.android.ui.model.roulette.history.RouletteHistoryUiState
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class RouletteHistoryViewModel(
    app: Application,
    private val rouletteId: String
) : AndroidViewModel(app) {

    private val repository: ValrezaRepository = ValrezaRepository.getInstance()

    private val rouletteRepo by lazy { RouletteRepository.getInstance() }

    val userId = repository.currentUid

    /**
     * Null until the first successful fetch. Each fetch replaces it with a new listing.
     */
    private val listingFlow = MutableStateFlow<RouletteHistoryListing?>(null)

    private val mutableUiState = MutableStateFlow(RouletteHistoryUiState(userId))

    /**
     * flatMapLatest drops the old listing's pages and status as soon as listingFlow changes, and a
     * null listing maps both to null. Before the first emission, subscribers see a state holding
     * only userId.
     */
    val uiState: StateFlow<RouletteHistoryUiState> = combine(
        mutableUiState.asStateFlow(),
        listingFlow.flatMapLatest { it?.listing?.pagedList?.asFlow() ?: flowOf(null) },
        listingFlow.flatMapLatest { it?.listingStatus?.asFlow() ?: flowOf(null) }
    ) { baseState: RouletteHistoryUiState, pagedList: PagedList<RouletteHistoryItem>?, listingStatus: ListingStatus? ->
        return@combine baseState.copy(pagedList = pagedList, listingStatus = listingStatus)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), RouletteHistoryUiState(userId))

    /**
     * Non-null while a load runs, so an initialize or refresh call made in that time is ignored
     * rather than queued.
     */
    private var job: Job? = null

    init {
        initialize()
    }

    private suspend fun fetchRouletteConfig() {
        val data = rouletteRepo.getRouletteHistoryData(rouletteId)
        val rouletteConfig = data.config
        // Any config other than Valid throws IllegalStateException, which the launch sites turn
        // into an alert with no description.
        if (rouletteConfig !is RouletteConfig.Valid) {
            error("invalid rouletteConfig")
        }
        listingFlow.value = rouletteRepo.getRouletteHistoryListing(
            rouletteConfig.id,
            rouletteConfig.rewards.associateBy { it.id },
            SupervisorJob()
        )
        // The listing is published first, then config and stats. banner is reset on every
        // successful fetch.
        mutableUiState.update {
            it.copy(
                config = data.config,
                stat = data.stat,
                banner = null
            )
        }
    }

    /**
     * awaitAll rethrows a failure from the async child, so it reaches the launch site's catch
     * blocks.
     */
    private suspend fun loadData() = withContext(Dispatchers.IO) {
        listOf(
            async { fetchRouletteConfig() }
        ).awaitAll()
    }

    fun initialize() {
        if (job != null) return
        // Set before launching so the screen shows loading at once.
        mutableUiState.update { it.copy(isRequestOnProgress = true) }
        job = viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                loadData()
            } catch (e: CancellationException) {
                Log.info(getTag(), "initialize cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "initialize failed, api", e)
                mutableUiState.update {
                    it.copy(
                        alertMessage = SimpleUiStateAlert(e.apiError?.desc)
                    )
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "initialize failed", e)
                ValrezaSentry.capture(e)
                mutableUiState.update {
                    it.copy(
                        alertMessage = SimpleUiStateAlert()
                    )
                }
            } finally {
                // Clearing the slot lets the next initialize or refresh start.
                job = null
                mutableUiState.update { it.copy(isRequestOnProgress = false) }
            }
        }
    }

    fun clearAlert() {
        mutableUiState.update { it.copy(alertMessage = null) }
    }

    /**
     * Same steps as initialize, with its own log messages. It does nothing while any load,
     * including the first, is still running.
     */
    fun refresh() {
        if (job != null) return
        mutableUiState.update { it.copy(isRequestOnProgress = true) }
        job = viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                loadData()
            } catch (e: CancellationException) {
                Log.info(getTag(), "refresh cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "refresh failed, api", e)
                mutableUiState.update {
                    it.copy(
                        alertMessage = SimpleUiStateAlert(e.apiError?.desc)
                    )
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "refresh failed", e)
                ValrezaSentry.capture(e)
                mutableUiState.update {
                    it.copy(
                        alertMessage = SimpleUiStateAlert()
                    )
                }
            } finally {
                job = null
                mutableUiState.update { it.copy(isRequestOnProgress = false) }
            }
        }
    }

    companion object {
        private const val TAG = "RouletteHistoryVM"
    }
}
