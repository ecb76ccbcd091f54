/*
 * Drives a search home screen that shows a feed of explore posts and, once the search input is
 * focused, a paged list of users matching a typed keyword. Text from searchKeywordInput is copied
 * into the UI state and submitted as a SearchKeyword. That keyword is debounced, filtered,
 * deduplicated and turned into a PagingList that is reused from an LRU cache when possible. The
 * paging flows map repository models to list items that call back into this view model. The view
 * model also acts as the click and input listener, turning actions into a single pending
 * SearchHomeUiEvent and updates to SearchHomeUiState.
 */
package to.valreza.android.ui.search

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.util.LruCache
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.search.analytics.ClickSearchFreepostPostAnalyticsData
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mapper.ChunkMapper
import app.di.factory.IoDispatcher
import to.valreza.android.R
import to.valreza.android.data.model.media.WatermarkLoadResult
import to.valreza.android.data.model.post.ExplorePostChunk
import to.valreza.android.data.model.search.SearchedUser
import to.valreza.android.model.RecommendProfile
import to.valreza.android.model.SearchKeyword
import to.valreza.android.model.Watermark
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.RecommendCelebRepository
import to.valreza.android.repo.post.ExplorePostRepository
import to.valreza.android.repo.search.SearchRepository
import to.valreza.android.ui.model.search.SearchHomeIntentListener
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunkItem
import to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener
import to.valreza.android.ui.model.search.SearchHomeListUserItem
import to.valreza.android.ui.model.search.SearchHomeListUserItemIntentListener
import to.valreza.android.ui.model.search.SearchHomeMode
import to.valreza.android.ui.model.search.SearchHomeUiEvent
import to.valreza.android.ui.model.search.SearchHomeUiState
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState
import to.valreza.android.utils.paging.PagingList

@HiltViewModel
class SearchHomeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val searchRepo: SearchRepository,
    private val explorePostRepo: ExplorePostRepository,
    private val chunkMapper: ChunkMapper
) : AndroidViewModel(context as Application),
    SearchHomeIntentListener,
    SearchHomeListUserItemIntentListener,
    SearchHomeListPostItemIntentListener {
    //region [ Properties ]
    var job: Job? = null
    private val appContext = context

    /**
     * The navigation arguments must contain this key, because the non-null assertion throws while
     * the view model is being built if it is missing.
     */
    private val startDestination = savedStateHandle.get<Boolean>(KEY_IS_START_DESTINATION)!!
    private val valrezaRepository = ValrezaRepository.getInstance()
    private val recommendCelebRepository = RecommendCelebRepository.getInstance()
    private val screeningRepository = valrezaRepository.screeningRepository

    val searchKeywordInput = MutableStateFlow("")

    private val _uiState = MutableStateFlow(
        SearchHomeUiState(
            isStartDestination = startDestination
        )
    )
    val uiState: StateFlow<SearchHomeUiState> = _uiState.asStateFlow()

    private val _uiEvent = MutableStateFlow<SearchHomeUiEvent?>(null)
    val uiEvent: StateFlow<SearchHomeUiEvent?> = _uiEvent.asStateFlow()

    /**
     * The screen's phase as the fragment reads it: results after a quit request, info on the
     * search list, default on the explore list, pending while neither list is shown.
     */
    val screenState: StateFlow<to.valreza.android.ui.search.SearchHomeUiState> =
        combine(uiState, uiEvent) { state, event ->
            when {
                event is SearchHomeUiEvent.Quit -> to.valreza.android.ui.search.SearchHomeUiState.results
                state.isSearchListVisible -> to.valreza.android.ui.search.SearchHomeUiState.info
                state.isExplorePostListVisible -> to.valreza.android.ui.search.SearchHomeUiState.default
                else -> to.valreza.android.ui.search.SearchHomeUiState.pending
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, to.valreza.android.ui.search.SearchHomeUiState.pending)

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    val recommendProfiles: LiveData<List<RecommendProfile>> = recommendCelebRepository
        .fetchLiveRecommendCelebList()

    /**
     * LruCache counts entries here, so at most 30 keyword pagers are kept, keyed by the exact
     * keyword text, and the least recently used ones are evicted first.
     */
    private val searchedUserCache = LruCache<String, PagingList<SearchedUser>>(30)

    private val searchKeyword = MutableStateFlow<SearchKeyword?>(null)
    /**
     * Matches when the whole text contains at least one character from the listed ranges, with
     * anything before or after it.
     */
    private val hangulPattern = Pattern.compile(".*[\u3131-\u314e\u314f-\u3163\uac00-\ud7a3]+.*")
    /**
     * Serialises cache lookups and inserts, so two keywords with the same text cannot both miss
     * the cache and create separate loaders.
     */
    private val mutex = Mutex()

    // Typed input is debounced unless it is immediate, blank or already cached
    @ExperimentalCoroutinesApi
    @FlowPreview
    private val searchedUserPagingState = searchKeyword
        .mapNotNull { it }
        .debounce {
            // Submitting "ab" with done skips the wait. Typing "ab" waits 1000 ms, so each
            // keystroke within that time replaces the pending keyword.
            when {
                it.isImmediate || it.text.isBlank() -> 0L
                // A cached keyword is emitted at once, because reusing its pager needs no network
                // call.
                searchedUserCache[it.text] != null -> 0L
                else -> 1000L
            }
        }
        .filter { isSearchableKeyword(it.text) }
        .distinctUntilChanged { old, new -> old.text == new.text }
        .map { keyword: SearchKeyword ->
            _uiState.update { it.copy(currentSearchKeyword = keyword) }
            mutex.withLock {
                // A cached pager is returned as a copy, while a new pager is stored first and
                // returned itself. Later hits on the same text therefore get their own copies of
                // the stored one.
                val cachedData: PagingList<SearchedUser>? =
                    searchedUserCache[keyword.text]?.copy()

                // The previous distinctUntilChanged compares only text. An immediate submit of
                // text that was already emitted never reaches this block.
                cachedData ?: run {
                    val loader = searchRepo.searchUsers(keyword.text)

                    loader.also { searchedUserCache.put(keyword.text, it) }
                }
            }
        }
        .flowOn(ioDispatcher)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            PagingList.empty()
        )

    /**
     * transformLatest cancels the previous keyword's pager when a new one arrives, so the list
     * shows only the latest search. Each pager's paging data is cached in the scope of its own
     * run, so the cache ends with it.
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    val searchedUserPagingData: Flow<PagingData<SearchHomeListUserItem>> = searchedUserPagingState
        .transformLatest { searchedUserPager -> coroutineScope {
            emitAll(searchedUserPager
                .pagingDataFlow
                .cachedIn(this)
                .map { searchedUserPagingData ->
                    searchedUserPagingData.map {
                        // Every mapped item gets this view model as its listener, so taps reach
                        // onClick(SearchHomeListUserItem).
                        SearchHomeListUserItem.from(it).also { item -> item.intentListener = this@SearchHomeViewModel }
                    }
                })
        } }

    internal val explorePostPagingState =
        MutableStateFlow<PagingList<ExplorePostChunk>>(PagingList.empty())

    /**
     * The feed is only built when the screen is a start destination. Otherwise a single empty
     * PagingData is emitted and no explore pager is collected.
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    val explorePostPagingData: Flow<PagingData<SearchHomeListExplorePostChunk>> =
        uiState.map { it.isStartDestination }
            .distinctUntilChanged()
            .flatMapLatest { startDestination ->
                if (!startDestination) {
                    // For a non-start destination, one empty page is emitted and nothing else, so
                    // the list stays empty.
                    return@flatMapLatest flowOf(PagingData.empty<SearchHomeListExplorePostChunk>())
                }

                // The state starts as PagingList.empty() and is replaced once
                // initExplorePostPagingList loads chunks. Each replacement switches collection to
                // the new pager.
                return@flatMapLatest explorePostPagingState
                    .flatMapLatest { explorePostPaging ->
                        explorePostPaging
                            .pagingDataFlow
                            .map {
                                // Each chunk is mapped to a UI model whose item taps reach
                                // onClick(SearchHomeListExplorePostChunkItem).
                                it.map { explorePostChunk ->
                                    chunkMapper.mapToUiModel(
                                        _listPostItemIntentListener = this,
                                        chunk = explorePostChunk
                                    )
                                }
                            }
                    }
            }
            .cachedIn(viewModelScope)
    //endregion

    //region [ Initializers ]
    init {
        // These run after all property initializers, so _uiState, searchKeyword and the paging
        // flows exist before any observer writes to them.
        initScreeningInfoObserver()
        initWatermarkObserver()
        // Because searchKeywordInput starts as "", this immediately submits an empty keyword. That
        // keyword passes debounce with no delay and is then dropped by isSearchableKeyword.
        initSearchKeywordBindingObserver()
        initExplorePostPagingList()
        initAnalyticsDataObserver()
    }

    /**
     * Each emitted auth user replaces the watermark state with text formatted from that user's
     * username.
     */
    private fun initWatermarkObserver() {
        valrezaRepository.authUserLiveData
            .asFlow()
            .filterNotNull()
            .onEach { authUser ->
                _uiState.update {
                    it.copy(
                        watermarkLoadResult = WatermarkLoadResult.Enabled(
                            Watermark(
                                appContext.getString(R.string.usernameFormat, authUser.username)
                            )
                        )
                    )
                }
            }
            .valrezaLaunchIn(viewModelScope)
    }

    private fun initAnalyticsDataObserver() {
        uiState.map { it.searchModeConfig }
            .distinctUntilChanged { old, new -> old == new }
            .valrezaLaunchIn(viewModelScope)
        uiState.map { it.searchKeywordInput }
            .distinctUntilChanged { old, new -> old == new }
            .valrezaLaunchIn(viewModelScope)
    }

    private fun initExplorePostPagingList() {
        // Loads the explore chunks once per view model. explorePostPagingData then picks up the
        // resulting PagingList through explorePostPagingState.
        viewModelScope.valrezaLaunchWithStart {
            explorePostPagingState.value = explorePostRepo.getExplorePostChunks()
        }
    }

    /**
     * Keeps the screened flag in the UI state in step with each value the screening repository
     * emits.
     */
    private fun initScreeningInfoObserver() {
        screeningRepository.getScreeningInfoFlow()
            .onEach { info ->
                _uiState.update { it.copy(isScreened = info.isScreened) }
            }
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Every input change updates the displayed keyword and submits it as non-immediate, which
     * makes the search wait for debounce.
     */
    private fun initSearchKeywordBindingObserver() {
        searchKeywordInput
            .onEach { keyword ->
                _uiState.update { it.copy(searchKeywordInput = keyword) }
                submitSearchKeyword(keyword, isImmediate = false)
            }
            .valrezaLaunchIn(viewModelScope)
    }
    //endregion

    private fun containsHangul(text: String): Boolean {
        return hangulPattern.matcher(text).matches()
    }

    // A single character is only searchable when it is Hangul
    internal fun isSearchableKeyword(searchKeyword: String): Boolean {
        // For example, "" is rejected, a single character in the Hangul ranges is accepted and a
        // single Latin letter is rejected. Any text of two or more characters is accepted.
        return when (searchKeyword.length) {
            0 -> false
            1 -> containsHangul(searchKeyword)
            else -> true
        }
    }

    //region [ Intents ]
    fun submitSearchKeyword(keyword: String, isImmediate: Boolean = false) {
        // Replaces the keyword even when the text is unchanged, so the new isImmediate flag takes
        // part in the next debounce decision.
        searchKeyword.value = SearchKeyword(keyword, isImmediate)
    }

    /**
     * The UI should call this after handling an event. StateFlow skips a value equal to the
     * current one, so an event left in place would block a repeated equal event.
     */
    fun clearUiEvent() {
        _uiEvent.value = null
    }

    override fun onClick(item: SearchHomeListUserItem) {
        _uiEvent.value = SearchHomeUiEvent.GoToProfile(
            uid = item.uid,
            isCreator = item.isCreator
        )
    }

    /**
     * Sets the navigation event and also sends a click analytics event with the post's author, id
     * and video flag.
     */
    override fun onClick(item: SearchHomeListExplorePostChunkItem) {
        _uiEvent.value = SearchHomeUiEvent.GoToPostDetail(item.postId)
        AnalyticsTracker.getInstance().track(
            ClickSearchFreepostPostAnalyticsData(
                authorUid = item.authorUid,
                postId = item.postId,
                isVideo = item.isVideo
            ).toMixpanelEvent()
        )
    }
    //endregion
    override fun onSearchInputClearButtonClick() {
        // Clearing the input goes through the binding observer, which resets the keyword in the UI
        // state and submits empty text. That text is filtered out, so no search starts.
        searchKeywordInput.value = ""
    }

    override fun onBackButtonClick() {
        _uiEvent.value = SearchHomeUiEvent.Quit
    }

    /**
     * Clears the input the same way as the clear button, then switches the display from search
     * back to the post feed.
     */
    override fun onCancelButtonClick() {
        searchKeywordInput.value = ""
        _uiState.update { it.copy(searchModeConfig = SearchHomeMode.POST) }
    }

    override fun onSearchInputFocusChanged(hasFocus: Boolean) {
        // Only gaining focus switches the mode to search. Losing focus leaves the mode as it is.
        if (hasFocus) _uiState.update { it.copy(searchModeConfig = SearchHomeMode.SEARCH) }
    }

    override fun onSearchInputDoneAction() {
        // Resubmits the current input with no debounce delay. It does not start a new load when
        // the same text was already emitted.
        submitSearchKeyword(searchKeywordInput.value, isImmediate = true)
    }

    /**
     * Called by the list UI to report load progress. The item count is stored beside the state so
     * both change in one update.
     */
    override fun setExplorePostListLoadingState(
        state: LoadState,
        itemCount: Int
    ) {
        _uiState.update {
            it.copy(
                postListLoadingState = state,
                postListItemCount = itemCount
            )
        }
    }

    override fun setSearchUserListLoadingState(state: LoadState) {
        _uiState.update {
            it.copy(
                userListLoadingState = state
            )
        }
    }

    override fun onCleared() {
        // Empties the keyword pager cache when the view model is destroyed, so cached PagingLists
        // do not outlive the screen.
        searchedUserCache.evictAll()
        job = null
        super.onCleared()
    }

    companion object {
        const val KEY_IS_START_DESTINATION = "isStartDestination"
    }
}
