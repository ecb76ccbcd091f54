/*
 * Holds the home screen's state. On creation it loads three things at once: the categories, the
 * fan-listing filter config and the active live-stream list. Category selection and scroll flags
 * are exposed as LiveData, and screen state and one-shot events as StateFlows. The fan listing is
 * a chain. The filter config flow drives a listing built by the repository, and that listing's
 * pages and status are flattened into their own flows. Status and config are then merged back into
 * uiState. Bucket loading and refreshing go to HomeRepository, with the method chosen by bucket
 * type.
 */
package to.valreza.android.ui.home

import analytics.AnalyticsTracker
import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di.factory.IoDispatcher
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.threeten.bp.Duration
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.ActiveLiveStreamItem
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Bucket
import to.valreza.android.model.BucketItemList
import to.valreza.android.model.BucketItemListing
import to.valreza.android.model.BucketType
import to.valreza.android.model.Category
import to.valreza.android.model.CategoryConfigDataItem
import to.valreza.android.model.CategoryConfigDataList
import to.valreza.android.model.CategoryTabInfo
import to.valreza.android.model.ExploreFanListItem
import to.valreza.android.model.ExploreFanListing
import to.valreza.android.model.ExploreFanListingFilterConfig
import to.valreza.android.repo.AlarmRepository
import to.valreza.android.repo.HomeRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ScreeningRepository
import to.valreza.android.repo.live.ActiveLiveStreamListRepository
import to.valreza.android.ui.model.explore.HomeUiEvent
import to.valreza.android.ui.model.explore.HomeUiIntentListener
import to.valreza.android.ui.model.explore.HomeUiState
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.logResult
import tracking.FanFilterTracker

/**
 * Hilt supplies only the constructor arguments; the other repositories are taken from the
 * ValrezaRepository singleton when the object is constructed.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val app: Application,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val alarmRepo: AlarmRepository,
    private val activeLiveStreamListRepo: ActiveLiveStreamListRepository
) : AndroidViewModel(app), HomeUiIntentListener {

    private val valrezaRepository = ValrezaRepository.getInstance()
    private val homeRepository: HomeRepository = valrezaRepository.homeRepository
    private val screeningRepository: ScreeningRepository = valrezaRepository.screeningRepository
    val authUser: LiveData<AuthUser> = valrezaRepository.authUserLive
    val isLoggedIn: LiveData<Boolean> = valrezaRepository.isCeleb

    /**
     * Null means categories have not been fetched yet; getCategories is the only writer.
     */
    private val enabledCategoriesMutable = MutableLiveData<List<Category.EnabledCategory>?>(null)
    val enabledCategories: LiveData<List<Category.EnabledCategory>?> = enabledCategoriesMutable

    private val selectedTabIndexMutable = MutableLiveData(0)

    /**
     * Resolves the id of the enabled category at the selected tab index, or null when either
     * source is null or the index is outside the list. For example, with 3 enabled categories,
     * index 2 gives the third id and index 5 gives null.
     */
    val currentCategoryId = ValrezaTransformations.joinLiveData(
        enabledCategories,
        selectedTabIndexMutable
    ).map { (enabledCategories, selectedTabIndex) ->
        selectedTabIndex?.let { selectedIndex ->
            enabledCategories?.let { enabled ->
                if (selectedIndex in enabled.indices) {
                    enabled[selectedIndex].id
                } else {
                    null
                }
            }
        }
    }

    private val disabledCategoriesMutable = MutableLiveData<List<Category.DisabledCategory>?>(null)
    val disabledCategories: LiveData<List<Category.DisabledCategory>?> = disabledCategoriesMutable

    /**
     * A null isScreened counts as false.
     */
    val isScreened = screeningRepository.getScreeningInfoLive().map { it.isScreened == true }

    val refreshSignal: LiveData<Unit> = homeRepository.refreshSignal
    val hasAlarms: LiveData<Boolean> = alarmRepo.observeSyncing()

    /**
     * Asks the alarm repository for the latest alarms, which hasAlarms then follows; the home
     * screen calls it on every refresh.
     */
    fun hasAlarms() {
        viewModelScope.valrezaLaunch { alarmRepo.refreshAlarms() }
    }

    private val canScrollVerticallyMutable = MutableLiveData(true)
    val canScrollVertically: LiveData<Boolean> = canScrollVerticallyMutable

    /**
     * Has no initial value, so observers get nothing until setGoToTop is called.
     */
    private val goToTopMutable = MutableLiveData<Boolean>()
    val goToTop: LiveData<Boolean> = goToTopMutable

    val activeLiveStreams: StateFlow<List<ActiveLiveStreamItem.Live>?> = activeLiveStreamListRepo.liveStreams

    /**
     * Handed to the fan listing source factory and cancelled in onCleared, so listing work bound
     * to it stops with the ViewModel.
     */
    private val viewModelJob: CompletableJob = SupervisorJob()

    companion object {
        const val TAG = "HomeViewModel"
        // Minimum gap between callbacks that runThrottled lets through.
        const val DEBOUNCE_MILLIS = 1000L
    }
    private var initJob: Job? = null
    /**
     * Starts at the creation time, so runThrottled drops any call made within the first
     * DEBOUNCE_MILLIS after construction.
     */
    private var lastRefreshTime: Duration = Duration.ofMillis(SystemClock.elapsedRealtime())
    var currentQuery: String? = null

    override fun setAppBarLayoutExpanded(isExpanded: Boolean) {
        uiStateMutable.update {
            it.copy(isAppBarExpanded = isExpanded)
        }
    }

    /**
     * Cancels any earlier run, so only one initialization is active at a time. awaitAll fails as
     * soon as one load throws. loadFanListingFilterConfig catches its own errors, and
     * syncActiveLiveStreamList only launches a separate coroutine, so mostly getCategories
     * failures reach these catch blocks. The finally block clears initJob and the initializing
     * flag even when the run is cancelled.
     */
    fun initialize() {
        setInitializing(true)
        initJob?.cancel()
        initJob = viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                listOf(
                    async { getCategories() },
                    async { loadFanListingFilterConfig() },
                    async { syncActiveLiveStreamList() }
                ).awaitAll()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to initialize, api", e)
                showErrorMessage(e.apiError?.desc)
            } catch (e: CancellationException) {
                Log.warnWithThrowable(TAG, "initialize cancelled", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to initialize", e)
                showErrorMessage()
                ValrezaSentry.capture(e)
            } finally {
                initJob = null
                setInitializing(false)
            }
        }
    }

    /**
     * Banner and popular-creator buckets use the item-list fetch and every other type uses the
     * listing fetch; the returned objects are not kept here.
     */
    fun loadBuckets(buckets: List<Bucket>) {
        try {
            buckets.forEach { bucket ->
                when (bucket.type) {
                    BucketType.BIG_BANNER,
                    BucketType.IMAGE_BANNER,
                    BucketType.POPULAR_CREATORS -> loadBucketItemList(bucket)
                    else -> loadBucketListing(bucket)
                }
            }
        } catch (e: ValrezaApiErrorException) {
            Log.errorWithThrowable(TAG, "loadCategory failed, api", e)
            showErrorMessage(e.apiError?.desc)
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "loadCategory failed", e)
            showErrorMessage()
            ValrezaSentry.capture(e)
        }
    }

    /**
     * The repository receives viewModelScope, so work it launches in that scope ends when the
     * ViewModel is cleared.
     */
    fun loadBucketItemList(bucket: Bucket): BucketItemList =
        homeRepository.fetchBucketItemList(
            app.applicationContext,
            bucket.parentCategoryName,
            bucket.parentCategoryId,
            bucket.id,
            bucket.type,
            bucket.imageBannerSize,
            viewModelScope
        )

    /**
     * Each call gives the repository a new SupervisorJob of its own rather than viewModelJob.
     */
    fun loadBucketListing(bucket: Bucket): BucketItemListing =
        homeRepository.fetchBucketListing(
            app.applicationContext,
            bucket.parentCategoryName,
            bucket.parentCategoryId,
            bucket.id,
            bucket.type,
            SupervisorJob()
        )

    /**
     * Failures become an error event and a null config. The current config then stays unchanged,
     * and the exception does not propagate to initialize.
     */
    private suspend fun loadFanListingFilterConfig() {
        val config = try {
            homeRepository.fetchFanListingFilterConfig()
        } catch (e: ValrezaApiErrorException) {
            Log.errorWithThrowable(TAG, "failed to getFanListingFilterConfig, api", e)
            showErrorMessage(e.apiError?.desc)
            null
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "failed to getFanListingFilterConfig", e)
            showErrorMessage()
            null
        }
        config?.let {
            updateFanListingFilterConfig(it)
        }
    }

    /**
     * The open is tracked every time, but the dialog event is sent only once a filter config is
     * present in uiState.
     */
    fun showFanFilterDialog() {
        FanFilterTracker.trackOpenFanFilter()
        uiState.value.fanListingFilterConfig?.let {
            uiEventsMutable.value = HomeUiEvent.OpenFanFilterDialog(it)
        }
    }

    /**
     * Uses the same type split as loadBuckets, fetching each bucket's list object and then asking
     * it to reload.
     */
    fun refreshBuckets(bucketList: List<Bucket>) {
        bucketList.forEach { bucket ->
            when (bucket.type) {
                BucketType.BIG_BANNER,
                BucketType.IMAGE_BANNER,
                BucketType.POPULAR_CREATORS -> {
                    val bucketItemList = loadBucketItemList(bucket)
                    bucketItemList.onRefresh()
                }
                else -> {
                    val bucketItemListing = loadBucketListing(bucket)
                    bucketItemListing.listing.refresh()
                }
            }
        }
    }

    /**
     * With a config loaded, this reloads the current listing. Without one, it retries the config
     * fetch; on success that emits the config and builds a fresh listing.
     */
    fun refreshFanFilterListing() {
        viewModelScope.valrezaLaunchWithStart {
            if (uiState.value.fanListingFilterConfig != null) {
                fanListingFlow.value?.listing?.refresh?.invoke()
            } else {
                loadFanListingFilterConfig()
            }
        }
    }

    /**
     * When isLoggedIn is false or not yet set, the tab is forced to CREATOR whatever the caller
     * asked for.
     */
    fun selectTab(tab: ExploreListTab) = uiStateMutable.update {
        val selectTab = if (isLoggedIn.value == true) {
            tab
        } else {
            ExploreListTab.CREATOR
        }

        it.copy(selectedTab = selectTab)
    }

    /**
     * postValue allows calls from any thread. The value is applied later on the main thread, and
     * several quick posts can collapse into the last one.
     */
    fun setCanScrollVertically(canScrollVertically: Boolean) =
        canScrollVerticallyMutable.postValue(canScrollVertically)

    fun setGoToTop(goToTop: Boolean) = goToTopMutable.postValue(goToTop)

    fun setSelectedTabIndex(index: Int) = selectedTabIndexMutable.postValue(index)

    /**
     * Selects the enabled category with this id (a reserved "open explore category" action), so
     * currentCategoryId follows it. An id not in the list leaves the selection as it is.
     */
    fun selectCategory(categoryId: String) {
        val index = enabledCategories.value?.indexOfFirst { it.id == categoryId } ?: -1
        if (index >= 0) setSelectedTabIndex(index)
    }

    /** Moves the category tabs to the given index. */
    fun scrollToCategoryIndex(index: Int) = setSelectedTabIndex(index)
    /**
     * Root of the fan listing chain; each new distinct config produces a new listing below.
     */
    private val fanFilterConfigMutable = MutableStateFlow<ExploreFanListingFilterConfig?>(null)
    val fanFilterConfigFlow: StateFlow<ExploreFanListingFilterConfig?> = fanFilterConfigMutable.asStateFlow()

    // upcast so the Flow operator is used rather than the StateFlow one
    private val fanListingFlow: StateFlow<ExploreFanListing?> =
        (fanFilterConfigFlow as Flow<ExploreFanListingFilterConfig?>)
            .distinctUntilChanged()
            .map { fanFilterConfig ->
                homeRepository.fetchFanListingSourceFactory(
                    viewModelJob,
                    fanFilterConfig?.filterMap
                )
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * flatMapLatest stops collecting the previous listing's pages when a new listing arrives, and
     * a null listing yields no pages.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val fanListingPages: Flow<PagedList<ExploreFanListItem>> =
        (fanListingFlow as Flow<ExploreFanListing?>)
            .distinctUntilChanged()
            .flatMapLatest {
                it?.listing?.pages ?: emptyFlow()
            }

    /**
     * Follows the status of the newest listing only; it emits nothing while the listing is null.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val fanListingStatus: Flow<ListingStatus> =
        fanListingFlow.flatMapLatest {
            it?.listing?.status ?: emptyFlow()
        }

    private val uiStateMutable = MutableStateFlow(HomeUiState())

    /**
     * combine emits only after all three sources have emitted once, so uiState keeps its default
     * until fanListingStatus produces a value. The config and status copied here overwrite
     * whatever uiStateMutable holds for those fields. Because sharing is WhileSubscribed,
     * uiState.value is updated only while something collects it.
     */
    val uiState: StateFlow<HomeUiState> = combine(
        uiStateMutable,
        fanFilterConfigFlow,
        fanListingStatus
    ) { state, config, status ->
        state.copy(fanListingFilterConfig = config, fanListingStatus = status)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), HomeUiState())

    /**
     * Derived from uiState, so it stays null until uiState is collected and has emitted.
     */
    val selectedTab: StateFlow<ExploreListTab?> = uiState.map { it.selectedTab }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Holds a single event. A newer event replaces one the UI has not handled, and setting a value
     * equal to the current one emits nothing, which is why clearEvent resets the slot to null.
     */
    private val uiEventsMutable = MutableStateFlow<HomeUiEvent?>(null)
    val uiEvents: StateFlow<HomeUiEvent?> = uiEventsMutable.asStateFlow()

    /**
     * Kept after the flow declarations because Kotlin runs initializers in declaration order.
     * initialize writes to uiStateMutable, which must already exist.
     */
    init {
        initialize()
    }

    /**
     * Runs on the IO dispatcher in its own coroutine. runCatching hands any failure to logResult,
     * so errors never reach the caller or initialize.
     */
    fun syncActiveLiveStreamList() {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            runCatching {
                activeLiveStreamListRepo.syncActiveLiveStreamList()
            }.logResult()
        }
    }

    fun clearEvent() {
        uiEventsMutable.value = null
    }

    private fun setInitializing(isInitializing: Boolean) {
        uiStateMutable.update { it.copy(isInitializing = isInitializing) }
    }

    fun showErrorMessage(message: String? = null) {
        uiEventsMutable.value = HomeUiEvent.ShowErrorMessage(message)
    }

    fun showSuccessMessage(message: String) {
        uiEventsMutable.value = HomeUiEvent.ShowSuccessMessage(message)
    }

    /**
     * Categories are saved first and then refetched so the LiveData reflects the new config. The
     * success message is shown only if both steps complete.
     */
    fun updateCategoryConfig(newConfig: CategoryConfigDataList) {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                homeRepository.saveCategoryConfig(newConfig)
                getCategories()

                showSuccessMessage(app.getString(R.string.explore_category_config_dialog_snack_bar))
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "updateCategoryConfig failed, api", e)
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "updateCategoryConfig failed", e)
                showErrorMessage()
                ValrezaSentry.capture(e)
            }
        }
    }

    /**
     * Emitting before saving lets the listing rebuild at once. If the config equals the current
     * one, StateFlow drops the emission and no new listing is built, but the config is still
     * saved.
     */
    fun updateFanListingFilterConfig(config: ExploreFanListingFilterConfig) {
        viewModelScope.valrezaLaunchWithStart {
            fanFilterConfigMutable.emit(config)
            homeRepository.saveFanListingFilterConfig(config)
        }
    }

    /**
     * postValue applies the lists later on the main thread. A null result leaves both lists
     * unchanged.
     */
    private suspend fun getCategories() {
        Log.info(TAG, "getCategories")
        homeRepository.fetchCategories()?.let {
            enabledCategoriesMutable.postValue(it.enabledCategoryList)
            disabledCategoriesMutable.postValue(it.disabledCategoryList)
        } ?: Log.debug(TAG, "error on getCategories")
    }

    public override fun onCleared() {
        super.onCleared()
        // Cancels the listing work tied to viewModelJob; super.onCleared is called first.
        viewModelJob.cancel()
    }

    override fun onFanListItemClicked(fanUid: String) {
        uiEventsMutable.value = HomeUiEvent.GoToProfileActivity(fanUid, false)
    }

    /**
     * The analytics event is recorded before the navigation event is set.
     */
    override fun onSearchButtonClick() {
        AnalyticsTracker.get().trackSearchButtonClick()
        viewModelScope.valrezaLaunch(ioDispatcher) {
            uiEventsMutable.value = HomeUiEvent.GoToSearchHome
        }
    }

    /**
     * For example, if the last run was at 10000 ms, a call at 10500 returns because 11000 > 10500.
     * A call at 11000 runs and stores 11000. The callback runs outside the synchronized block.
     */
    fun runThrottled(callback: () -> Unit) {
        synchronized(lastRefreshTime) {
            val lastTime = lastRefreshTime
            Duration.ofMillis(SystemClock.elapsedRealtime()).also { currentElapsedTime ->
                if (lastTime.plusMillis(DEBOUNCE_MILLIS) > currentElapsedTime) {
                    return
                }
                lastRefreshTime = currentElapsedTime
            }
        }
        callback()
    }

    /**
     * Builds enabled non-home categories with isActive true, followed by disabled ones with
     * false, keeping each list's order. Null lists count as empty.
     */
    fun buildCategoryConfig() = CategoryConfigDataList(
        enabledCategories.value.orEmpty().filterNot {
            it.isHome
        }.map {
            CategoryConfigDataItem(it.id, it.name, isActive = true, it.highlight)
        } + disabledCategories.value.orEmpty().map {
            CategoryConfigDataItem(it.id, it.name, isActive = false, it.highlight)
        }
    )

    /**
     * Returns null before categories load or when the index is past the end; only the upper bound
     * is checked, so the index is expected to be non-negative.
     */
    fun getCategoryTabInfo(index: Int): CategoryTabInfo? {
        val enabledCategories = enabledCategories.value ?: return null
        return if (index < enabledCategories.size) {
            CategoryTabInfo(enabledCategories[index].name, enabledCategories[index].highlight)
        } else {
            null
        }
    }
}
