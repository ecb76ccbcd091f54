/*
 * Holds the face filter panel's UI state as flows built on the delegate's scope, dispatcher,
 * repository and selection flows, and turns panel events into state changes, side effects and
 * analytics calls. The category tabs give the selected category. That category is combined with
 * the skin, face and mood selections into selectedFilter, which in turn drives the slider position
 * and the three filter lists. One-shot values go through rendezvous channels that are shared
 * eagerly with no replay. Every event is passed to onEvent after it is handled.
 */
package to.valreza.android.ui.delegate.faceFilter

import app.wellador.CallEventTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livestream.tracking.LivestreamAnalytics
import to.valreza.android.db.model.filter.FaceFilter
import to.valreza.android.ui.faceFilter.filterCategoryTabs
import to.valreza.android.ui.model.faceFilter.AgoraFilterEnabled
import to.valreza.android.ui.model.faceFilter.FaceFilterCategory
import to.valreza.android.ui.model.faceFilter.FilterCategoryTab
import to.valreza.android.ui.model.faceFilter.FilterItem
import to.valreza.android.ui.model.faceFilter.FilterItemEnabled
import to.valreza.android.ui.model.faceFilter.FilterPanelEvent
import to.valreza.android.ui.model.faceFilter.FilterPanelSideEffect
import to.valreza.android.ui.model.faceFilter.FilterPanelState
import to.valreza.android.utils.valrezaLaunchWithStart

class FilterPanelStateImpl(
    private val delegate: CreateFilterPanelStateDelegate,
    private val isLivestream: Boolean,
    private val onEvent: (FilterPanelEvent) -> Unit
): FilterPanelState {

    /**
     * A send here suspends until the shared collector takes the item, and with replay 0 the item
     * is dropped if nothing is collecting filterSpeedChannel at that moment.
     */
    internal val filterSpeedChannelInput = Channel<FilterItemEnabled>()
    override val filterSpeedChannel =
        filterSpeedChannelInput
            .consumeAsFlow()
            .shareIn(
                delegate.currentCoroutineScope,
                SharingStarted.Eagerly
            )

    internal val agoraFilterSpeedChannelInput = Channel<AgoraFilterEnabled>()
    override val agoraFilterSpeedChannel =
        agoraFilterSpeedChannelInput
            .consumeAsFlow()
            .shareIn(
                delegate.currentCoroutineScope,
                SharingStarted.Eagerly
            )

    /**
     * Side effects follow the same pattern, so one sent before the UI subscribes is lost.
     */
    internal val sideEffectInput = Channel<FilterPanelSideEffect>()
    override val sideEffect =
        sideEffectInput
            .consumeAsFlow()
            .shareIn(
                delegate.currentCoroutineScope,
                SharingStarted.Eagerly
            )

    /**
     * Changed only by PanelExpandedStateChanged.
     */
    private val expandedState = MutableStateFlow(false)
    override val isExpanded: StateFlow<Boolean> = expandedState

    /**
     * This is the delegate's own flow, so the toggle below writing delegate.filterEnabledState
     * shows up here directly.
     */
    override val isFilterEnabled: StateFlow<Boolean> = delegate.filterEnabledState
    override val isVisibleSlider = delegate.sliderVisible

    init {
        // This init runs while the state is built, so a celeb user in a live cast sees
        // false as the first isFilterEnabled value.
        if (isLivestream && delegate.isCelebUser()) {
            delegate.filterEnabledState.value = false
        }
    }

    /**
     * Seeded with the current tabs, and FilterCategoryClicked rewrites only their isSelected
     * flags.
     */
    internal val filterCategoriesState = MutableStateFlow(filterCategoryTabs.value)
    override val filterCategories: StateFlow<List<FilterCategoryTab>> =
        filterCategoriesState

    /**
     * A null mapping is skipped, so the last category is kept, and the value stays SKIN until the
     * first non-null mapping.
     */
    private val selectedCategory = filterCategoriesState
        .map(filterCategoryMapper)
        .filterNotNull()
        .flowOn(delegate.defaultDispatcher)
        .stateIn(
            delegate.currentCoroutineScope,
            SharingStarted.WhileSubscribed(),
            FaceFilterCategory.SKIN
        )

    /**
     * The mood selection comes from the repository rather than from a delegate flow.
     */
    private val filterItemFlow = delegate.faceFilterRepo.getSelectedMoodFilter()
        .map(faceFilterItemMapper)
        .flowOn(delegate.defaultDispatcher)

    /**
     * combine waits until all four sources have emitted once, so this stays null until then and
     * readers must handle null.
     */
    override val selectedFilter =
        combine(
            delegate.skinFilterItem,
            delegate.faceFilterItem,
            filterItemFlow,
            selectedCategory,
            selectedFilterCombiner()
        ).flowOn(delegate.defaultDispatcher)
            .stateIn(
                delegate.currentCoroutineScope,
                SharingStarted.WhileSubscribed(),
                null
            )

    /**
     * Only non-null selections move the slider, and the value is 0f before the first one.
     */
    private val sliderPositionState = selectedFilter
        .filterNotNull()
        .map(sliderPositionMapper)
        .flowOn(delegate.defaultDispatcher)
        .stateIn(
            delegate.currentCoroutineScope,
            SharingStarted.WhileSubscribed(),
            0f
        )

    override val sliderPosition = sliderPositionState

    override fun initEnabledFilters(ok: () -> Unit) {
        delegate.currentCoroutineScope
            .valrezaLaunchWithStart {
                // This state object is passed in so the block can push values through the send
                // methods.
                delegate.initEnabledFiltersBlock(ok, this@FilterPanelStateImpl)
            }
    }

    override fun onFilterPanelEvent(event: FilterPanelEvent) {
        when (event) {
            // Flips the stored value, for example from false to true, and then reports enabled or
            // disabled to the livestream or call tracker depending on isLivestream.
            FilterPanelEvent.FilterEnabledBtnClicked -> {
                val toBeEnabledFlat = isFilterEnabled.value.not()
                delegate.filterEnabledState.value = toBeEnabledFlat

                if (toBeEnabledFlat) {
                    if (isLivestream) {
                        LivestreamAnalytics.trackActivateBeautyFilter()
                    } else {
                        CallEventTracker.activateBeautyFilter(delegate.isCelebUser())
                    }
                } else if (isLivestream) {
                    LivestreamAnalytics.trackDeactivateBeautyFilter()
                } else {
                    CallEventTracker.deactivateBeautyFilter(delegate.isCelebUser())
                }
            }
            is FilterPanelEvent.FilterSliderDragged -> {
                // The selection is read once, and a drag made while nothing is selected is
                // ignored.
                selectedFilter.value?.also {
                    delegate.currentCoroutineScope.launch {
                        delegate.filterSliderDraggedBlock(it, event)
                    }
                }
            }
            is FilterPanelEvent.FilterCategoryClicked ->
                filterCategoriesState.update {
                    // Exactly the tabs whose category matches the clicked one become selected, and
                    // if none matches, every tab ends up unselected.
                    it.map {
                        it.copy(isSelected = it.faceFilterCategory == event.filterCategoryTab.faceFilterCategory)
                    }
                }
            is FilterPanelEvent.FilterSelected ->
                when (event.filterItem.filterType.filterCategory) {
                    // Skin and face picks are written straight into the delegate flows that feed
                    // selectedFilter, while a mood pick goes through moodFilterSelectedBlock
                    // because the mood selection is read back from the repository.
                    FaceFilterCategory.SKIN ->
                        with(delegate) {
                            skinFilterItem.update { event.filterItem }
                        }
                    FaceFilterCategory.FACE ->
                        with(delegate) {
                            faceFilterItem.update { event.filterItem }
                        }
                    FaceFilterCategory.MOOD ->
                        delegate.currentCoroutineScope
                            .valrezaLaunchWithStart {
                                delegate.moodFilterSelectedBlock(event)
                            }
                }
            FilterPanelEvent.FilterBtnClicked -> {
                // The side effect and filterBtnClickedBlock are launched as separate coroutines.
                sendFilterSideEffect(FilterPanelSideEffect.FilterSheetExpanded)

                delegate.currentCoroutineScope
                    .valrezaLaunchWithStart { delegate.filterBtnClickedBlock() }
            }
            FilterPanelEvent.CollapseBtnClicked ->
                sendFilterSideEffect(FilterPanelSideEffect.FilterSheetCollapse)
            FilterPanelEvent.ResetBtnClicked ->
                sendFilterSideEffect(FilterPanelSideEffect.FilterSettingResetBottomSheetOpen)
            FilterPanelEvent.FilterSettingSheetResetBtnClicked ->
                delegate.currentCoroutineScope
                    .valrezaLaunchWithStart { delegate.settingSheetResetBlock(this@FilterPanelStateImpl) }
            FilterPanelEvent.FilterSettingSheetCancelBtnClicked ->
                Unit
            is FilterPanelEvent.PanelExpandedStateChanged -> {
                // Only collapsing sets filterPanelVisible, and expanding leaves it as it is.
                if (event.isExpanded.not()) {
                    //비디오 필터창을 닫을때
                    delegate.filterPanelVisible.value = true
                }

                expandedState.update { event.isExpanded }
            }
            // Raised by the delegate through sendEvent: the Agora options go to the Agora channel,
            // and the on/off flag goes out as a side effect that switches the effect extension.
            is FilterPanelEvent.ApplyAgoraBeauty ->
                sendEnabledAgoraFilter(AgoraFilterEnabled(event.isEnabled, event.options))
            is FilterPanelEvent.FilterEnabledChanged ->
                sendFilterSideEffect(FilterPanelSideEffect.FilterEnabled(event.isEnabled))
        }

        // Runs for every event after the synchronous handling, while any launched work may still
        // be pending.
        onEvent(event)
    }

    override fun sendEnabledAgoraFilter(agoraFilterEnabled: AgoraFilterEnabled) {
        // Sending inside a launched coroutine keeps the caller from suspending on the rendezvous
        // channel.
        delegate.currentCoroutineScope
            .valrezaLaunchWithStart {
                agoraFilterSpeedChannelInput.send(agoraFilterEnabled)
            }
    }

    override fun sendEnabledFilter(filterItemEnabled: FilterItemEnabled) {
        delegate.currentCoroutineScope
            .valrezaLaunchWithStart {
                filterSpeedChannelInput.send(filterItemEnabled)
            }
    }

    override fun sendFilterSideEffect(sideEffect: FilterPanelSideEffect) {
        delegate.currentCoroutineScope
            .valrezaLaunchWithStart {
                sideEffectInput.send(sideEffect)
            }
    }

    /**
     * These lists are declared after selectedFilter on purpose, because property initializers run
     * top to bottom and moving them above it would pass a null field into combine. They collect
     * eagerly from construction and stay empty until every source has emitted.
     */
    override val skinFilters: StateFlow<List<FilterItem>> =
        combine(
            selectedFilter,
            delegate.faceFilterRepo.skinFilters,
            skinFilterSelector(
                delegate,
                filterState = this
            )
        ).stateIn(
            delegate.currentCoroutineScope,
            SharingStarted.Eagerly,
            listOf()
        )

    /**
     * Face filters also depend on the selected category.
     */
    override val faceFilters: StateFlow<List<FilterItem>> =
        combine(
            selectedFilter,
            delegate.faceFilterRepo.faceFilters,
            selectedCategory,
            faceFilterSelector(
                delegate,
                filterState = this
            )
        ).stateIn(
            delegate.currentCoroutineScope,
            SharingStarted.Eagerly,
            listOf()
        )

    override val moodFilters: StateFlow<List<FilterItem>> =
        combine(
            selectedFilter,
            delegate.faceFilterRepo.moodFilters,
            moodFilterSelector(
                delegate,
                filterState = this
            )
        ).stateIn(
            delegate.currentCoroutineScope,
            SharingStarted.Eagerly,
            listOf()
        )

    /**
     * Derived from the enabled flag and the stored filter settings, and false until both have
     * emitted.
     */
    override val isResetBtnEnabled =
        combine(
            isFilterEnabled,
            delegate.faceFilterRepo.filterSettings(),
            resetEnabledChecker
        ).flowOn(delegate.defaultDispatcher)
        .stateIn(
            delegate.currentCoroutineScope,
            SharingStarted.WhileSubscribed(),
            false
        )
}

/*
 * The pieces the flows above are built from. The mappers pick the selected category from the tabs,
 * turn the stored mood selection into a filter item and a selection into the slider position; the
 * combiner keeps the selection of the current category. The selectors turn each category's stored
 * filters into the panel's items, marking the selected one, and the reset check compares the
 * stored filters with the catalog. The two reset steps put the stored filters back to the catalog
 * and send every catalog filter to the panel state.
 */

/**
 * Null when no tab is selected.
 */
internal val filterCategoryMapper: suspend (List<FilterCategoryTab>) -> FaceFilterCategory? =
    { tabs -> tabs.firstOrNull { it.isSelected }?.faceFilterCategory }

/**
 * The stored mood selection is the enabled mood filter, so its item is selected; an unknown key
 * gives null.
 */
internal val faceFilterItemMapper: suspend (FaceFilter) -> FilterItem? = { filter ->
    CreateFilterPanelStateDelegate.filterTypesByName[filter.type]?.let { filterType ->
        FilterItem(filterType, isEnabled = filter.enabled, isSelected = true, value = filter.value)
    }
}

internal fun selectedFilterCombiner(): suspend (FilterItem?, FilterItem?, FilterItem?, FaceFilterCategory) -> FilterItem? =
    { skinFilterItem, faceFilterItem, moodFilterItem, filterCategory ->
        selectFilterItem(skinFilterItem, faceFilterItem, moodFilterItem, filterCategory)
    }

/**
 * The stored value is the slider's position.
 */
internal val sliderPositionMapper: suspend (FilterItem) -> Float = { it.value }

internal fun skinFilterSelector(
    delegate: CreateFilterPanelStateDelegate,
    filterState: FilterPanelStateImpl
): suspend (FilterItem?, List<FaceFilter>) -> List<FilterItem> = { selectedFilter, filters ->
    skinFilters(delegate, filterState, selectedFilter, filters)
}

/**
 * The selection is already the current category's, so a face item is marked only while the face
 * tab is the selected one.
 */
internal fun faceFilterSelector(
    delegate: CreateFilterPanelStateDelegate,
    filterState: FilterPanelState
): suspend (FilterItem?, List<FaceFilter>, FaceFilterCategory) -> List<FilterItem> =
    { selectedFilter, filters, _ ->
        delegate.getUiFiltersFor(filterState, filters, selectedFilter)
    }

internal fun moodFilterSelector(
    delegate: CreateFilterPanelStateDelegate,
    filterState: FilterPanelState
): suspend (FilterItem?, List<FaceFilter>) -> List<FilterItem> =
    MoodFiltersLambda(delegate, filterState).getCustomUiFilters

internal val resetEnabledChecker: suspend (Boolean, List<FaceFilter>) -> Boolean =
    ResetButtonEnabledCheck.check

/**
 * Puts every stored filter back to its catalog value and flag.
 */
internal suspend fun filterPanelEventFirstProcess(filterPanelStateDelegate: CreateFilterPanelStateDelegate) {
    filterPanelStateDelegate.faceFilterRepo.resetFilters()
}

/**
 * Sends every catalog filter to the state, so the effects match the reset values.
 */
internal suspend fun filterPanelEventSecondProcess(
    filterPanelStateDelegate: CreateFilterPanelStateDelegate,
    invokeStateHolder: FilterPanelStateImpl
) = coroutineScope {
    ApplyFilterItemsLambda(filterPanelStateDelegate, invokeStateHolder).invoke(this)
}
