/*
 * Builds the state holder behind a horizontal feed row of active creators: the signed-in user's
 * own entry, other users' live streams and other users' stories. Four observers (signed-in user,
 * stories, live streams and the stored tooltip flag) each merge their latest value into one shared
 * data snapshot. Each observer then recomputes the list, the tooltip visibility, or both, from
 * that whole snapshot. UI intents either start repository refreshes, whose results come back
 * through those same observers, or publish a single pending navigation side effect that the UI
 * must clear with setSideEffectHandled.
 */
package to.valreza.android.ui.delegate.feed.activeMediaList

import androidx.lifecycle.asFlow
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import keyvalue.KeyValueRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import to.valreza.android.data.model.story.UserStories
import to.valreza.android.model.ActiveLiveStreamItem
import to.valreza.android.model.AuthUser
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.live.ActiveLiveStreamListRepository
import to.valreza.android.repo.story.StoryActionRepository
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListItemUi
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListSideEffect
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListState
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListUiData
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListUiIntent
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListUiState
import to.valreza.android.ui.model.story.StoryViewerTarget
import to.valreza.android.ui.model.story.StoryViewerTargetFrom
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logResult
import mapper.ProfileImageInfoMapper

/**
 * One instance can create any number of independent states through invoke. Each state shares only
 * the injected repositories.
 */
class CreateActiveMediaListStateDelegate @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val activeLiveStreamListRepo: ActiveLiveStreamListRepository,
    private val aliveUserStoriesRepo: StoryActionRepository,
    private val profileImageInfoMapper: ProfileImageInfoMapper,
    private val keyValueRepo: KeyValueRepository,
) {
    /**
     * The repository is fetched lazily, on first use, which happens when the first state's user
     * observer starts.
     */
    private val valrezaRepo by lazy { ValrezaRepository.getInstance() }

    /**
     * The order is fixed: own entry first, then other users' lives, then other users' stories. For
     * example, a celeb "A" with lives [A, B] and stories [A, B, C] yields MyActiveMedia(A, with
     * A's liveId), Live(B), Story(C). B's story is dropped because B is live.
     */
    private fun buildMediaItems(
        me: AuthUser?,
        activeLiveStreamList: List<ActiveLiveStreamItem.Live>?,
        aliveUserStories: UserStories?,
    ): List<ActiveMediaListItemUi> {
        // Without a signed-in user the row is empty, even if lives or stories are already loaded.
        if (me == null) return emptyList()
        val items = mutableListOf<ActiveMediaListItemUi>()

        // 생방송 리스트를 uid 기준 Map으로 변환
        val liveMap = activeLiveStreamList?.associateBy { it.uid } ?: emptyMap()
        // The own story counts only when hasStory is true; otherwise the own entry is built with a
        // null story.
        val myUserStory = aliveUserStories?.items
            ?.firstOrNull { it.user.uid == me.uid }
            ?.takeIf { it.hasStory }

        // [현재 사용자-나] 생방송이나 활성화된 스토리가 없더라도 스토리 생성을 위해 추가
        if (me.isCeleb) {
            // A null result means the user is not live, so liveId stays null and the click handler
            // falls through to the story or editor branch.
            val isMyLiveStreamActive = liveMap[me.uid]
            // For a celeb the own entry is always added, even with no live and no story, so it can
            // act as the create-story button.
            items.add(
                ActiveMediaListItemUi.MyActiveMedia(
                    uid = me.uid,
                    profileImageInfo = with(profileImageInfoMapper) {
                        me.toMyProfileImageInfo(target = isMyLiveStreamActive?.target, userStory = myUserStory)
                    },
                    title = me.name,
                    liveId = isMyLiveStreamActive?.liveId,
                    userStory = myUserStory,
                ),
            )
        }

        // [다른 사용자-생방송] 모든 생방송 리스트 추가
        activeLiveStreamList?.filter { it.uid != me.uid }
            ?.run {
                // Every other user's live is kept in list order. If the list holds the same uid
                // twice, both entries appear, while liveMap keeps only the last one.
                items.addAll(
                    map { live ->
                        ActiveMediaListItemUi.Live(
                            uid = live.uid,
                            profileImageInfo = with(profileImageInfoMapper) {
                                live.profile.toProfileImageInfo(live.target)
                            },
                            title = live.profile.name,
                            liveId = live.liveId,
                        )
                    },
                )
            }

        // [다른 사용자-스토리] 생방송을 하면서 스토리도 존재하는 경우에는 생방송만 표기하기 위해 생방송이 아닌 사용자만 추가
        aliveUserStories?.items
            ?.filter { it.user.uid != me.uid && liveMap.containsKey(it.user.uid).not() }
            ?.run {
                // Stories are only excluded by uids found in liveMap, so a user with both a live
                // and a story appears once, as Live.
                items.addAll(
                    map { userStory ->
                        ActiveMediaListItemUi.Story(
                            uid = userStory.user.uid,
                            profileImageInfo = with(profileImageInfoMapper) {
                                userStory.user.toProfileImageInfo(userStory = userStory)
                            },
                            title = userStory.user.name,
                            userStory = userStory,
                        )
                    },
                )
            }

        // The caller receives the mutable list typed as a read-only List.
        return items
    }

    /**
     * Always rebuilds the complete list from the snapshot rather than patching the previous items.
     */
    private fun ActiveMediaListUiData.toMediaItems(): List<ActiveMediaListItemUi> =
        buildMediaItems(
            me = me,
            activeLiveStreamList = activeLiveStreamList,
            aliveUserStories = aliveUserStories,
        )

    /**
     * All three conditions must hold: the user is a celeb, the stored flag is true and the feed
     * has not been scrolled.
     */
    private fun ActiveMediaListUiData.shouldShowStoryTooltip(): Boolean {
        val isCreator = me?.isCeleb == true
        // Before the stored flag has been observed it is null and counts as false, so the tooltip
        // starts hidden.
        val savedVisibility = savedStoryTooltipVisibility ?: false
        return combineTooltipConditions(isCreator, savedVisibility, isFeedScrolled)
    }

    private fun combineTooltipConditions(
        isCreator: Boolean,
        savedVisibility: Boolean,
        isScrolled: Boolean,
    ): Boolean =
        isCreator && savedVisibility && !isScrolled

    /**
     * Each call starts four collectors and one refresh in defaultScope, and they run until that
     * scope is cancelled. Calling it twice duplicates that work.
     */
    operator fun invoke(defaultScope: CoroutineScope): ActiveMediaListState =
        object : ActiveMediaListState {
            // This snapshot is the single source that every recomputation reads. updateAndGet
            // changes one field atomically, so observers running on different threads do not drop
            // each other's fields.
            private val uiDataFlow = MutableStateFlow(ActiveMediaListUiData())
            private val mutableUiState = MutableStateFlow(ActiveMediaListUiState())
            override val uiState: StateFlow<ActiveMediaListUiState> = mutableUiState.asStateFlow()

            // This holds at most one pending effect, and a newer one replaces an unhandled one.
            // Because StateFlow skips equal values, setting the same effect again before it is
            // cleared to null emits nothing new.
            private val mutableSideEffect = MutableStateFlow<ActiveMediaListSideEffect?>(null)
            override val sideEffect: StateFlow<ActiveMediaListSideEffect?> = mutableSideEffect.asStateFlow()

            // The observers are started before initialize, so the refreshed live and story data it
            // requests is collected when the repositories emit it.
            init {
                initMeObserver()
                initAliveUserStoriesObserver()
                initActiveLiveStreamListObserver()
                initStoryTooltipVisibilityObserver()
                initialize()
            }

            private fun initActiveLiveStreamListObserver() {
                activeLiveStreamListRepo.liveStreams
                    .onEach { activeLiveStreamList ->
                        synchronized(uiDataFlow) {
                            val data = uiDataFlow.updateAndGet { it.copy(activeLiveStreamList = activeLiveStreamList) }
                            // A new live list triggers a full rebuild, which also re-applies the rule
                            // that hides stories of users who are live.
                            setItems(data.toMediaItems())
                        }
                    }
                    .flowOn(defaultDispatcher)
                    .valrezaLaunchIn(defaultScope)
            }

            private fun initAliveUserStoriesObserver() {
                aliveUserStoriesRepo.userStories
                    .onEach { aliveUserStories ->
                        synchronized(uiDataFlow) {
                            val data = uiDataFlow.updateAndGet { it.copy(aliveUserStories = aliveUserStories) }
                            // Only the list depends on stories; tooltip visibility is not recomputed
                            // here.
                            setItems(data.toMediaItems())
                        }
                    }
                    .flowOn(defaultDispatcher)
                    .valrezaLaunchIn(defaultScope)
            }

            // The user is the one input that affects both the list and the tooltip, so both are
            // recomputed on each emission.
            private fun initMeObserver() {
                valrezaRepo.authUserLiveData
                    .asFlow()
                    .onEach { me ->
                        val data = synchronized(uiDataFlow) {
                            uiDataFlow.updateAndGet { it.copy(me = me) }.also { setItems(it.toMediaItems()) }
                        }
                        setTooltipVisible(data.shouldShowStoryTooltip())
                    }
                    .flowOn(defaultDispatcher)
                    .valrezaLaunchIn(defaultScope)
            }

            private fun initStoryTooltipVisibilityObserver() {
                // A missing key maps to true, so the tooltip is shown by default until the flag is
                // stored as false.
                keyValueRepo.getFlowValueOfType("isFeedActiveMediaListStoryTooltipVisible", Boolean::class.java)
                    .onEach { isVisible ->
                        val data = uiDataFlow.updateAndGet { it.copy(savedStoryTooltipVisibility = isVisible ?: true) }
                        setTooltipVisible(data.shouldShowStoryTooltip())
                    }
                    .flowOn(ioDispatcher)
                    .valrezaLaunchIn(defaultScope)
            }

            // Loads lives and stories once on creation. A failure is logged and leaves the list
            // built from whatever the flows already hold.
            private fun initialize() {
                defaultScope.valrezaLaunch(ioDispatcher) {
                    runCatching {
                        refreshWholeList()
                    }.logResult()
                }
            }

            // update copies the current state, so replacing items keeps isVisible, and
            // setTooltipVisible likewise keeps items.
            private fun setItems(items: List<ActiveMediaListItemUi>) {
                mutableUiState.update { it.copy(items = items) }
            }

            private fun setTooltipVisible(isVisible: Boolean) {
                mutableUiState.update { it.copy(isStoryTooltipVisible = isVisible) }
            }

            // The when is exhaustive over the three item kinds produced by buildMediaItems.
            private fun onClickItem(item: ActiveMediaListItemUi) {
                when (item) {
                    is ActiveMediaListItemUi.MyActiveMedia -> {
                        onClickMeItem(item)
                    }

                    is ActiveMediaListItemUi.Live -> {
                        onClickLiveItem(item)
                    }

                    is ActiveMediaListItemUi.Story -> {
                        onClickStoryItem(item)
                    }
                }
            }

            private fun onClickLiveItem(item: ActiveMediaListItemUi.Live) {
                mutableSideEffect.value = ActiveMediaListSideEffect.GoToLiveViewer(
                    targetUid = item.uid,
                    liveId = item.liveId,
                )
            }

            // Intents are handled on the caller's thread. Only the refresh, own-item and tooltip
            // branches launch coroutines, and the rest change state directly.
            override fun onIntent(intent: ActiveMediaListUiIntent) {
                when (intent) {
                    is ActiveMediaListUiIntent.RefreshWholeList -> {
                        onRefreshWholeList()
                    }

                    is ActiveMediaListUiIntent.RefreshActiveLiveStreamList -> {
                        onRefreshActiveLiveStreamList()
                    }

                    is ActiveMediaListUiIntent.OnClickItem -> {
                        onClickItem(intent.item)
                    }

                    is ActiveMediaListUiIntent.OnClickCreateStoryButton -> {
                        mutableSideEffect.value = ActiveMediaListSideEffect.GoToStoryEditor
                    }

                    is ActiveMediaListUiIntent.OnClickStoryTooltip -> {
                        onClickStoryTooltip()
                    }

                    is ActiveMediaListUiIntent.UpdateFeedScrolled -> {
                        updateFeedScrolled(isScrolled = intent.isScrolled)
                    }
                }
            }

            // The tooltip flag is persisted first, whichever branch follows. The stored-flag
            // observer then re-evaluates and hides the tooltip.
            private fun onClickMeItem(item: ActiveMediaListItemUi.MyActiveMedia) {
                defaultScope.valrezaLaunch(defaultDispatcher) {
                    runCatching {
                        readTooltipVisibility()

                        // The order sets priority: a live own entry opens the live viewer even
                        // when a story also exists. The editor opens only when there is neither.
                        when {
                            // 생방송 시청
                            item.liveId != null -> {
                                mutableSideEffect.value = ActiveMediaListSideEffect.GoToLiveViewer(
                                    targetUid = item.uid,
                                    liveId = item.liveId,
                                )
                                return@valrezaLaunch
                            }

                            // 스토리 시청
                            item.userStory != null -> {
                                mutableSideEffect.value = ActiveMediaListSideEffect.GoToStoryViewer(
                                    target = StoryViewerTarget.MyUserStory(
                                        from = StoryViewerTargetFrom.ACTIVE_MEDIA_LIST,
                                    ),
                                )
                                return@valrezaLaunch
                            }

                            // 스토리 생성
                            else -> {
                                mutableSideEffect.value = ActiveMediaListSideEffect.GoToStoryEditor
                            }
                        }
                    }.logResult()
                }
            }

            // The viewer is opened over all users' stories, starting at the tapped user's uid.
            private fun onClickStoryItem(item: ActiveMediaListItemUi.Story) {
                mutableSideEffect.value = ActiveMediaListSideEffect.GoToStoryViewer(
                    target = StoryViewerTarget.AllUserStories(
                        targetUid = item.uid,
                        from = StoryViewerTargetFrom.ACTIVE_MEDIA_LIST,
                    ),
                )
            }

            // Tapping the tooltip only stores false under the key, and the stored-flag observer
            // hides it.
            private fun onClickStoryTooltip() {
                defaultScope.valrezaLaunch(ioDispatcher) {
                    runCatching {
                        readTooltipVisibility()
                    }.logResult()
                }
            }

            // Only the live list is reloaded here; stories keep their current value.
            private fun onRefreshActiveLiveStreamList() {
                defaultScope.valrezaLaunch(ioDispatcher) {
                    runCatching {
                        activeLiveStreamListRepo.syncActiveLiveStreamList()
                    }.logResult()
                }
            }

            // The UI must call this after acting on an effect so that an identical later effect is
            // emitted again.
            override fun setSideEffectHandled() {
                mutableSideEffect.value = null
            }

            private fun onRefreshWholeList() {
                defaultScope.valrezaLaunch(ioDispatcher) {
                    runCatching {
                        refreshWholeList()
                    }.logResult()
                }
            }

            // This runs synchronously on the caller's thread. It recomputes only visibility, so
            // scrolling hides the tooltip and scrolling back may show it again.
            private fun updateFeedScrolled(isScrolled: Boolean) {
                val data = uiDataFlow.updateAndGet { it.copy(isFeedScrolled = isScrolled) }
                setTooltipVisible(data.shouldShowStoryTooltip())
            }

            // Both refreshes run in parallel. If one throws, coroutineScope cancels the other and
            // the exception reaches the caller's runCatching.
            private suspend fun refreshWholeList() = withContext(ioDispatcher) {
                coroutineScope {
                    listOf(
                        async { activeLiveStreamListRepo.syncActiveLiveStreamList() },
                        async { aliveUserStoriesRepo.refreshUserStories() },
                    ).awaitAll()
                }
            }

            // Writes false under the tooltip key, and this is the only place the flag is stored.
            // Once written, the tooltip stays hidden for later observations of that key.
            private suspend fun readTooltipVisibility() {
                keyValueRepo.setTypedValue("isFeedActiveMediaListStoryTooltipVisible", false, Boolean::class.java)
            }
        }
}
