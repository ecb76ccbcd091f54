/*
 * Decides whether a user's avatar shows a live stream, a story or a plain profile image, and turns
 * taps on it into navigation effects. createState builds one holder per target uid, and the holder
 * merges four inputs into dataFlow: the signed-in user, the active live list, the target's story
 * and the target's profile. Every input change recomputes the item through createItemFromData and
 * createItem and writes it into uiState. Observers and the first loads start in the holder's init
 * on the caller's scope. UI intents refresh sources, set the profile or emit a one-shot side
 * effect, which the UI clears with setSideEffectHandled.
 */
package to.valreza.android.ui.delegate.post.wall

import androidx.lifecycle.asFlow
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import mapper.ProfileImageInfoMapper
import to.valreza.android.data.model.story.UserStory
import to.valreza.android.model.ActiveLiveStreamItem
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Profile
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.live.ActiveLiveStreamListRepository
import to.valreza.android.repo.story.UserStoryRepository
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemSideEffect
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemState
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemUi
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemUiData
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemUiIntent
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemUiState
import to.valreza.android.ui.model.story.StoryViewerTarget
import to.valreza.android.ui.model.story.StoryViewerTargetFrom
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logResult
import to.valreza.android.utils.logThrowable

/**
 * Stateless factory; all per-target state lives in the objects returned by createState.
 */
class CreateActiveMediaByUidStateDelegate @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val activeLiveStreamListRepo: ActiveLiveStreamListRepository,
    private val userStoryRepo: UserStoryRepository,
    private val profileImageInfoMapper: ProfileImageInfoMapper
) {

    /**
     * Resolved on first access, which happens when the first holder's init calls observeMe.
     */
    private val valrezaRepo: ValrezaRepository by lazy { ValrezaRepository.getInstance() }

    /**
     * Priority is fixed: a missing user yields Default with no image even when live or story data
     * is known; then a live entry wins over a story; then a story with hasStory; else Default.
     * Example: if target "a" is in the live list and also has a story, the result is Live.
     */
    private fun createItem(
        targetUid: String,
        targetProfile: Profile?,
        me: AuthUser?,
        activeLiveStreamList: List<ActiveLiveStreamItem.Live>?,
        userStory: UserStory?,
    ): ActiveMediaItemUi {
        if (me == null) {
            // 자신의 정보를 읽어오지 못한 경우, 기본 상태로 설정
            return ActiveMediaItemUi.Default(uid = targetUid, profileImageInfo = null)
        }

        // A null list counts as no live stream; if several entries share the uid, the first one in
        // list order is used.
        val live = activeLiveStreamList?.firstOrNull { it.uid == targetUid }
        if (live != null) {
            // 라이브가 활성화 되었다면, 라이브로 설정
            return ActiveMediaItemUi.Live(
                uid = targetUid,
                profileImageInfo = profileImageInfoMapper.map(live.profile, live.target),
                liveId = live.liveId
            )
        }

        // isAuthor is true only when the target is the signed-in user, which later routes a click
        // to the user's own story viewer.
        if (userStory != null && userStory.hasStory) {
            // 작성된 스토리 있다면, 스토리로 설정
            return ActiveMediaItemUi.Story(
                uid = targetUid,
                profileImageInfo = profileImageInfoMapper.map(userStory.user, story = userStory),
                userStory = userStory,
                isAuthor = targetUid == me.uid
            )
        }

        // The image stays null until UpdateTargetProfile supplies a profile.
        return ActiveMediaItemUi.Default(
            uid = targetUid,
            profileImageInfo = targetProfile?.let { profileImageInfoMapper.map(it) }
        )
    }

    /**
     * Recomputes from a full snapshot, so every caller derives the item from all four inputs,
     * never from just the one that changed.
     */
    private fun createItemFromData(targetUid: String, data: ActiveMediaItemUiData): ActiveMediaItemUi {
        return createItem(
            targetUid = targetUid,
            targetProfile = data.targetProfile,
            me = data.me,
            activeLiveStreamList = data.activeLiveStreamList,
            userStory = data.userStory
        )
    }

    /**
     * Each call returns an independent holder, and its coroutines live as long as defaultScope.
     * uiState starts as Default with no image until the first input arrives.
     */
    fun createState(defaultScope: CoroutineScope, targetUid: String): ActiveMediaItemState {
        return object: ActiveMediaItemState {

            /**
             * updateAndGet merges one field and returns the merged snapshot in one atomic step, so
             * concurrent updates from different coroutines do not drop each other's fields.
             */
            private val dataFlow = MutableStateFlow(ActiveMediaItemUiData())

            private val uiStateFlow = MutableStateFlow(ActiveMediaItemUiState(ActiveMediaItemUi.Default(uid = targetUid, profileImageInfo = null)))
            override val uiState: StateFlow<ActiveMediaItemUiState> = uiStateFlow.asStateFlow()

            /**
             * Holds the latest effect until cleared. Like any StateFlow, setting a value equal to
             * the current one emits nothing new.
             */
            private val sideEffectFlow = MutableStateFlow<ActiveMediaItemSideEffect?>(null)
            override val sideEffect: StateFlow<ActiveMediaItemSideEffect?> = sideEffectFlow.asStateFlow()

            /**
             * Observers are launched before the refresh is requested, so a live list produced by
             * the sync reaches an active collector.
             */
            init {
                observeMe()
                observeActiveLiveStreamList()
                refreshAll()
            }

            private fun observeActiveLiveStreamList() {
                // Each emitted list replaces the stored list and triggers a recompute; flowOn
                // moves the upstream work onto defaultDispatcher.
                activeLiveStreamListRepo.liveStreams
                    .onEach { list ->
                        synchronized(dataFlow) {
                            val data = dataFlow.updateAndGet { oldState ->
                                oldState.copy(activeLiveStreamList = list)
                            }
                            updateItem(createItemFromData(targetUid, data))
                        }
                    }
                    .flowOn(defaultDispatcher)
                    .valrezaLaunchIn(scope = defaultScope)
            }

            private fun observeMe() {

                // Sign-in changes feed the same recompute path; a null user forces the Default
                // item.
                valrezaRepo.authUserLiveData.asFlow()
                    .onEach { user ->
                        synchronized(dataFlow) {
                            val data = dataFlow.updateAndGet { oldState ->
                                oldState.copy(me = user)
                            }

                            updateItem(createItemFromData(targetUid, data))
                        }
                    }
                    .flowOn(defaultDispatcher)
                    .valrezaLaunchIn(scope = defaultScope)

            }

            /**
             * Runs on ioDispatcher. On failure the error is logged and dataFlow keeps its previous
             * story, so the shown item does not change.
             */
            private fun loadUserStory() {
                defaultScope.valrezaLaunch(ioDispatcher) {
                    runCatching {
                        val userStory = userStoryRepo.getUserStory(targetUid = targetUid)
                        synchronized(dataFlow) {
                            val data = dataFlow.updateAndGet { oldState ->
                                oldState.copy(userStory = userStory)
                            }
                            updateItem(createItemFromData(targetUid, data))
                        }
                    }.onFailure {
                        it.logThrowable()
                    }
                }
            }

            /**
             * The sync result is only logged. Any new list reaches the item through the
             * liveStreams observer, not through this call.
             */
            private fun refreshActiveLiveStream() {
                defaultScope.valrezaLaunch(ioDispatcher) {
                    runCatching {
                        activeLiveStreamListRepo.syncActiveLiveStreamList()
                    }.logResult()
                }
            }

            /**
             * The sync and the story load run as separate coroutines with no ordering between
             * them; either may finish first.
             */
            private fun refreshAll() {
                defaultScope.valrezaLaunch(ioDispatcher) {
                    runCatching {
                        activeLiveStreamListRepo.syncActiveLiveStreamList()
                    }.logResult()
                }

                loadUserStory()
            }

            /**
             * Replaces only the item and keeps the other fields of the state.
             */
            private fun updateItem(item: ActiveMediaItemUi) {
                uiStateFlow.update { oldState ->
                    oldState.copy(item = item)
                }
            }

            /**
             * Acts on the item passed with the intent, which may differ from the current uiState.
             */
            private fun handleItemClick(item: ActiveMediaItemUi) {
                when(item) {
                    is ActiveMediaItemUi.Default -> {
                        // No effect when the image is missing or is the default profile image.
                        item.profileImageInfo?.let { info ->
                            if (!info.isDefaultProfile) {
                                sideEffectFlow.value = ActiveMediaItemSideEffect.GoToImageViewer(item.uid)
                            }
                        }
                    }

                    is ActiveMediaItemUi.Live -> {
                        sideEffectFlow.value = ActiveMediaItemSideEffect.GoToLiveViewer(item.uid, item.liveId)
                    }

                    is ActiveMediaItemUi.Story -> {
                        val storyIdToView = item.userStory.storyIdToView

                        // An author always opens their own story viewer, even when storyIdToView
                        // is null.
                        if (item.isAuthor) {
                            sideEffectFlow.value = ActiveMediaItemSideEffect.GoToStoryViewer(
                                target = StoryViewerTarget.MyUserStory(from = StoryViewerTargetFrom.ACTIVE_MEDIA_BY_UID)
                            )
                        } else if (storyIdToView != null) {
                            sideEffectFlow.value = ActiveMediaItemSideEffect.GoToStoryViewer(
                                target = StoryViewerTarget.UserStory(storyId = storyIdToView, from = StoryViewerTargetFrom.ACTIVE_MEDIA_BY_UID)
                            )
                        } else {
                            // A non-author story with no id to view emits nothing; it is only
                            // logged.
                            IllegalStateException("invalid ActiveMediaItemUi.Story, storyIdToView: null").logThrowable()
                        }
                    }
                }
            }

            /**
             * Runs synchronously on the caller's thread, unlike the loads, which use dispatchers.
             */
            private fun updateTargetProfile(profile: Profile?) {
                synchronized(dataFlow) {
                    val data = dataFlow.updateAndGet { oldState -> oldState.copy(targetProfile = profile) }
                    updateItem(createItemFromData(targetUid, data))
                }
            }

            override fun onIntent(intent: ActiveMediaItemUiIntent) {
                when(intent) {
                    is ActiveMediaItemUiIntent.UpdateTargetProfile -> updateTargetProfile(intent.profile)
                    is ActiveMediaItemUiIntent.RefreshAll -> refreshAll()
                    is ActiveMediaItemUiIntent.RefreshActiveLiveStream -> refreshActiveLiveStream()
                    is ActiveMediaItemUiIntent.OnClickItem -> handleItemClick(item = intent.item)
                }
            }

            /**
             * Resets to null so the UI does not handle the same effect twice.
             */
            override fun setSideEffectHandled() {
                sideEffectFlow.value = null
            }

        }
    }
}
