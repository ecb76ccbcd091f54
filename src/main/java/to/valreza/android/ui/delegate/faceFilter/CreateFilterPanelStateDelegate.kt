/*
 * Builds a face filter panel state and keeps it in sync with the face filter repository. invoke
 * creates a FilterPanelStateImpl, which handles the events it is sent and passes each on to the
 * caller's handler, then launches flows that turn repository filter changes into FilterPanelEvents.
 * Shared MutableStateFlows hold the enabled flag, slider visibility and accumulated Agora beauty
 * options. invoke must run first, because the extension methods launch into the scope it stores.
 */
package to.valreza.android.ui.delegate.faceFilter

import androidx.compose.runtime.internal.StabilityInferred
import app.di.factory.DefaultDispatcher
import to.valreza.android.db.model.filter.FaceFilter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import logging.AppLogger
import to.valreza.android.db.KeyValueDao
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.facefilter.FaceFilterRepository
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.model.faceFilter.AgoraBeautyOptions
import to.valreza.android.ui.model.faceFilter.FilterItem
import to.valreza.android.ui.model.faceFilter.FilterItemEnabled
import to.valreza.android.ui.model.faceFilter.FilterPanelEvent
import to.valreza.android.ui.model.faceFilter.FilterPanelState
import to.valreza.android.ui.model.faceFilter.FilterType
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logThrowable

@OptIn(
    ExperimentalCoroutinesApi::class,
    FlowPreview::class
)
@StabilityInferred(parameters = 0)
class CreateFilterPanelStateDelegate @Inject constructor(
    @DefaultDispatcher val defaultDispatcher: CoroutineDispatcher,
    internal val faceFilterRepo: FaceFilterRepository,
    private val getLocalUserDelegate: LocalUserDelegate
) {
    /**
     * Set by invoke; the extension methods that launch into it throw
     * UninitializedPropertyAccessException if called before invoke.
     */
    internal lateinit var currentCoroutineScope: CoroutineScope

    /**
     * Recorded by invoke; together with the celeb check there, it decides whether filters start
     * disabled.
     */
    private var isInLiveCast = false

    internal val sliderVisible = MutableStateFlow(true)
    internal val skinFilterItem = MutableStateFlow<FilterItem?>(null)
    internal val faceFilterItem = MutableStateFlow<FilterItem?>(null)

    internal val filterPanelVisible = MutableStateFlow(false)

    /**
     * Starts true and is set false only by invoke, for a celeb user in a live cast; the state's
     * isFilterEnabled reads it through filterEnabled.
     */
    internal val filterEnabledState = MutableStateFlow(true)

    val filterEnabled = filterEnabledState.asStateFlow()

    /**
     * Each update replaces one field through copy, so values from different filters accumulate;
     * emitAgoraFilterApply pairs it with the enabled flag.
     */
    private val beautyOptions = MutableStateFlow(AgoraBeautyOptions())

    /**
     * The repository key must equal a FilterType constant name exactly; unknown keys are logged
     * and send no event.
     */
    private fun FilterPanelState.applyFilterItemEnabled(filter: FaceFilter) {
        val filterType = filterTypesByName[filter.type]
        if (filterType != null) {
             FilterItemEnabled(
                filterType = filterType,
                value = filter.value,
                enabled = filter.enabled
            ).let {
                 // Mouth size is applied with the inverted sign
                 if (it.filterType == FilterType.MouthSize){
                     // A stored value of 0.3 is sent as -0.3.
                     sendEnabledFilter(it.copy(value = - filter.value))
                 } else {
                     sendEnabledFilter(it)
                 }
            }
        } else {
            AppLogger.d("Not found face filter type: ${filter.type}")
        }
    }

    /**
     * flatMapLatest cancels the old key's observation when the selection changes. debounce(150)
     * lets only the value that settles for 150 ms through, so a slider drag yields one update. A
     * null selection or a null filterType emits nothing.
     */
    fun FilterPanelState.updateSelectedFilter() {
        selectedFilter
            .filterNotNull()
            .mapNotNull { it.filterType?.name }
            .flatMapLatest { key -> faceFilterRepo.observeFilter(key) }
            .distinctUntilChanged()
            .debounce(150)
            .filterNotNull()
            .onEach {
                // update leaves the item unchanged while it is still null, because item?.copy
                // returns null.
                when (it.category) {
                    "SKIN" -> skinFilterItem.update { item -> item?.copy(value = it.value) }
                    "FACE" -> faceFilterItem.update { item -> item?.copy(value = it.value) }
                    "MOOD" -> ""
                }
            }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(currentCoroutineScope)
    }

    fun FilterPanelState.updateSliderVisibility() {
        selectedFilter
            .onEach { filterItem ->
                sliderVisible.update {
                    // The slider shows for any selected filter except Origin, and hides when
                    // nothing is selected.
                    filterItem?.let { it.filterType != FilterType.Origin } ?: false
                }
            }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(currentCoroutineScope)
    }

    /**
     * For each list emission, it keeps only filters whose key maps to a FilterType with
     * isAgoraFilter set, then writes their values into beautyOptions. Unknown keys and non-Agora
     * types are skipped. The collector runs in the scope passed in, not the stored one.
     */
    fun emitAgoraBueatyOptions(
        filterListFlow: Flow<List<FaceFilter>>,
        coroutineScope: CoroutineScope
    ) {
        filterListFlow
            .onEach { updatedList ->
                val typeValuePairList = mutableListOf<Pair<FilterType, Float>>()
                updatedList.forEach { faceFilter ->
                    getFilterTypes()[faceFilter.type]?.let { filterType ->
                        if (filterType.isAgoraFilter) typeValuePairList.add(
                            filterType to faceFilter.value
                        )
                    }
                }
                typeValuePairList.forEach { (filterType, value) ->
                    when (filterType) {
                        FilterType.BUFFING -> beautyOptions.update {
                            it.copy(smoothness = value)
                        }
                        FilterType.ROSY -> beautyOptions.update {
                            it.copy(redness = value)
                        }
                        FilterType.Contrast -> {
                            // Contrast only accepts the three levels 0, 0.5 and 1
                            if (value == 0f || value == 0.5f || value == 1f) {
                                beautyOptions.update {
                                    it.copy(
                                        contrastLevel = when (value) {
                                            0f -> 0
                                            0.5f -> 1
                                            else -> 2
                                        }
                                    )
                                }
                            } else
                                Exception("Invalid Contrast value").logThrowable()
                        }
                        FilterType.Sharpness -> beautyOptions.update {
                            it.copy(sharpness = value)
                        }
                        else -> Unit
                    }
                }
            }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(coroutineScope)
    }

    /**
     * Both inputs are StateFlows, so combine sends ApplyAgoraBeauty at once with the current
     * values, and again whenever either changes. The returned Job lets the caller cancel it.
     */
    fun FilterPanelState.emitAgoraFilterApply(
        coroutineScope: CoroutineScope
    ): Job = combine(
        beautyOptions,
        isFilterEnabled
    ) { options, isEnabled ->
        sendEvent(FilterPanelEvent.ApplyAgoraBeauty(options, isEnabled))
    }.flowOn(defaultDispatcher)
        .valrezaLaunchIn(coroutineScope)

    /**
     * Forwards the initial enabled value as well as every later change. With no flowOn, it runs on
     * the stored scope's dispatcher.
     */
    fun FilterPanelState.emitFilterEnableEffect() {
        isFilterEnabled
            .onEach { isEnabled ->
                sendEvent(FilterPanelEvent.FilterEnabledChanged(isEnabled))
            }
            .valrezaLaunchIn(currentCoroutineScope)
    }

    /**
     * Each emitted list is sent through sendEnabledFilter, once per filter that maps to a known
     * type.
     */
    fun FilterPanelState.emitFilterItemEnabledEffect(
        faceFilterItemEnabledFlow: StateFlow<List<FaceFilter>>
    ) {
        faceFilterItemEnabledFlow
            .onEach { faceFilters ->
                faceFilters.forEach { filter ->
                    applyFilterItemEnabled(filter)
                }
            }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(currentCoroutineScope)
    }

    internal fun getKeyValueDao(): KeyValueDao = ValrezaRepository.getInstance().db.keyValueDao()

    /**
     * A filter is marked selected when its type matches selectedFilter's type, so a null selection
     * marks none. Filters with unknown keys are dropped.
     */
    suspend fun FilterPanelState.getUiFilters(
        filters: List<FaceFilter>,
        selectedFilter: FilterItem?
    ): List<FilterItem> = withContext(defaultDispatcher) {
        filters.mapNotNull { faceFilter ->
            getFilterTypes()[faceFilter.type]?.let { filterType ->
                FilterItem(
                    filterType,
                    isSelected = filterType == selectedFilter?.filterType,
                    isEnabled = faceFilter.enabled,
                    value = faceFilter.value
                )
            }
        }
    }

    /**
     * Fields are assigned before anything launches, because the extension methods read
     * currentCoroutineScope. Each call launches a new set of collectors on the given scope.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        enabledFilterTriggerFlow: Flow<Any>,
        isInLiveCast: Boolean = false,
        onFilterPanelEvent: (event: FilterPanelEvent) -> Unit
    ): FilterPanelState {
        this.isInLiveCast = isInLiveCast
        currentCoroutineScope = coroutineScope
        // The state is FilterPanelStateImpl (the celeb check and sendEvent stand there).
        val state = FilterPanelStateImpl(this, isInLiveCast, onFilterPanelEvent)

        // Emits only the filters that changed since the previous emission
        val changedEnabledFilters = faceFilterRepo.observeAllFilters()
            .scan(emptyList<FaceFilter>() to emptyList<FaceFilter>()) { (_, previous), current ->
                previous to current
            }
            .mapNotNull { (previous, current) ->
                (current - previous.toSet()).takeIf { it.isNotEmpty() }
            }
            .flowOn(defaultDispatcher)
            .stateIn(
                currentCoroutineScope, SharingStarted.Eagerly, emptyList()
            )

        // Launched before the trigger, so the initial enabled value is sent before any per-filter
        // events.
        state.emitFilterEnableEffect()

        // take(1) means only the first trigger starts the two collectors, so later triggers add no
        // duplicates. If the trigger never emits, neither collector starts.
        enabledFilterTriggerFlow
            .onEach {
                // changedEnabledFilters keeps the latest non-empty difference. For example,
                // previous [A, B] and current [A, B2, C] give [B2, C], and elements equal to
                // earlier ones drop out. The scan seed gives an empty difference, which mapNotNull
                // drops.
                state.emitFilterItemEnabledEffect(changedEnabledFilters)
                emitAgoraBueatyOptions(faceFilterRepo.observeFilterList(), coroutineScope)
            }
            .take(1)
            .valrezaLaunchIn(coroutineScope)

        state.updateSelectedFilter()
        state.updateSliderVisibility()
        state.emitAgoraFilterApply(coroutineScope)

        return state
    }

    /**
     * What the panel state (FilterPanelStateImpl) and its blocks call on the delegate. The blocks
     * run in the caller's coroutine and return when the work they start has finished.
     */
    internal fun applyFaceFilter(state: FilterPanelState, filter: FaceFilter) =
        state.applyFilterItemEnabled(filter)

    internal suspend fun getUiFiltersFor(
        invokeStateHolder: FilterPanelState,
        faceFilters: List<FaceFilter>,
        activatedFilter: FilterItem?
    ): List<FilterItem> = invokeStateHolder.getUiFilters(faceFilters, activatedFilter)

    /**
     * Prepares the stored filters, sends each enabled one to the state, then calls ok.
     */
    internal suspend fun initEnabledFiltersBlock(ok: () -> Unit, state: FilterPanelState) = coroutineScope {
        PrepareFiltersLambda(this@CreateFilterPanelStateDelegate).send(this)
        faceFilterRepo.getEnabledFilterList().forEach { applyFaceFilter(state, it) }
        ok()
    }

    internal suspend fun filterSliderDraggedBlock(filterItem: FilterItem, event: FilterPanelEvent) = coroutineScope {
        FilterSliderDraggedLambda(filterItem, this@CreateFilterPanelStateDelegate, event).send(this)
    }

    internal suspend fun moodFilterSelectedBlock(event: FilterPanelEvent) = coroutineScope {
        FilterSelectedLambda(this@CreateFilterPanelStateDelegate, event).send(this)
    }

    /**
     * Opening the panel by its button stores that the filter tip need not show again.
     */
    internal suspend fun filterBtnClickedBlock() = coroutineScope {
        FilterTipSaveLambda(this@CreateFilterPanelStateDelegate).send(this)
    }

    internal suspend fun settingSheetResetBlock(state: FilterPanelStateImpl) = coroutineScope {
        handleFilterPanelEvent(this@CreateFilterPanelStateDelegate, state)
    }

    /**
     * Returns false when there is no current user.
     */
    fun isCelebUser(): Boolean =
        getLocalUserDelegate.currentUser()?.isCeleb ?: false

    companion object {

        const val STATE_IDLE = 0
        const val STATE_LOADING = 1
        const val STATE_READY = 2

        /**
         * Keyed by FilterType constant names; getFilterTypes returns this same map.
         */
        internal val filterTypesByName = FilterType.values().associateBy(FilterType::name)

        fun getFilterTypes() = filterTypesByName
    }
}
