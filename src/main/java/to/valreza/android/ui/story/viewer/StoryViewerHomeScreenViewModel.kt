/*
 * Runs a full-screen story viewer. It loads stories for the navigation target, keeps the raw data
 * in a private state flow and rebuilds pager page models from it. User actions arrive through
 * onIntent, and most handlers launch a coroutine that calls repositories, writes uiDataFlow with
 * updateAndGet and sends a mutation to a channel. A scan over that channel folds each mutation
 * into uiState. Navigation and dialog requests go out through sideEffect until the screen clears
 * them, and messages go through uiMessageEventState.
 */
package to.valreza.android.ui.story.viewer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import app.story.analytics.StoryEnterAction
import app.story.analytics.StoryFollowAction
import app.story.analytics.StoryMessageAction
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.updateAndGet
import util.indexOfFirstOrNull
import logging.AppLogger
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.ReportViolationFrom
import to.valreza.android.data.model.ReportViolationSection
import to.valreza.android.data.model.attachment.StoryAttachment
import to.valreza.android.data.model.story.UserStories
import to.valreza.android.data.model.story.UserStory
import to.valreza.android.model.AuthUser
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ReportViolationRepository
import to.valreza.android.repo.creator.FollowRepository
import to.valreza.android.repo.story.StoryActionRepository
import to.valreza.android.repo.story.StoryHideRepository
import to.valreza.android.repo.story.StoryLikeRepository
import to.valreza.android.repo.story.StoryRepository
import to.valreza.android.repo.story.UserStoryRepository
import to.valreza.android.ui.model.adultCertification.KrCertificationForAllowingSensualContentsDialogData
import to.valreza.android.ui.model.adultCertification.NonKrCertificationForAllowingSensualContentsDialogData
import to.valreza.android.ui.model.dialog.ReportViolationTypeListItem
import to.valreza.android.ui.model.event.DefaultUiMessageEventState
import to.valreza.android.ui.model.story.StoryViewerTarget
import to.valreza.android.ui.model.story.viewer.StoryViewerBottomBarType
import to.valreza.android.ui.model.story.viewer.StoryViewerDeleteConfirmDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerHideConfirmDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeContentFollowButtonUi
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeMutation
import to.valreza.android.ui.model.story.viewer.StoryViewerHomePageUi
import to.valreza.android.ui.model.story.viewer.StoryViewerHomePagerSideEffect
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeSideEffect
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeState
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiData
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiState
import to.valreza.android.ui.model.story.viewer.StoryViewerOptionSelectDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerReportViolationDialogData
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logResult
import to.valreza.android.utils.logThrowable
import ui.messages.DefaultUiMessageEventStateProvider

/**
 * Hilt builds this with the navigation arguments in savedStateHandle. Construction at once starts
 * loading, observing and tracking, so the target must already be stored under TARGET_KEY when the
 * view model is first requested.
 */
@HiltViewModel
class StoryViewerHomeScreenViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val aliveUserStoriesRepo: StoryActionRepository,
    private val userStoryRepo: UserStoryRepository,
    internal val storyLikeRepo: StoryLikeRepository,
    private val storyRepo: StoryRepository,
    private val storyConfigRepo: StoryHideRepository,
    private val followRepo: FollowRepository,
    private val reportRepo: ReportViolationRepository,
    internal val keyValueRepo: KeyValueRepository,
    private val createDefaultUiMessageEventState: DefaultUiMessageEventStateProvider,
) :
    AndroidViewModel(app),
    StoryViewerHomeState {

    companion object {
        /**
         * Key of the navigation target in SavedStateHandle. The target property reads it with !!,
         * so a missing value throws while the view model is being constructed.
         */
        const val TARGET_KEY = "target"
    }

    /**
     * loadUserStories handles MyUserStory, AllUserStories and UserStory. Any other target leaves
     * uiDataFlow without stories, so uiState keeps its initial items.
     */
    internal val target: StoryViewerTarget = savedStateHandle[TARGET_KEY]!!

    /**
     * Lazily fetched singleton. It supplies the signed-in user as LiveData and the certifiedAbroad
     * setting call.
     */
    private val repo: ValrezaRepository by lazy { ValrezaRepository.getInstance() }

    /**
     * Source of truth for the signed-in user, loaded stories, per-user follow progress and mute
     * preference. Every handler rebuilds pages from the snapshot that updateAndGet returns, so
     * each coroutine builds from the value it wrote itself rather than from a later read.
     */
    internal val uiDataFlow = MutableStateFlow(StoryViewerHomeUiData())

    /**
     * A rendezvous channel: send suspends until the scan collector below receives the mutation.
     * Mutations from one coroutine are therefore applied in the order they were sent.
     */
    internal val mutations = Channel<StoryViewerHomeMutation>()

    /**
     * Eager sharing starts the scan as soon as the view model exists, before any screen
     * subscribes. Mutations sent from init are reduced instead of blocking or being lost.
     */
    override val uiState: StateFlow<StoryViewerHomeUiState> =
        mutations.receiveAsFlow()
            .scan(StoryViewerHomeUiState()) { state, mutation -> reduceState(state, mutation) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, StoryViewerHomeUiState())

    /**
     * Holds at most one pending one-shot effect. A new effect overwrites one the screen has not
     * handled, and an effect that compares equal to the current value does not emit again.
     */
    private val mutableSideEffect = MutableStateFlow<StoryViewerHomeSideEffect?>(null)
    override val sideEffect: StateFlow<StoryViewerHomeSideEffect?> = mutableSideEffect

    internal val mutablePagerSideEffect =
        MutableStateFlow<StoryViewerHomePagerSideEffect?>(null)
    override val pagerSideEffect: StateFlow<StoryViewerHomePagerSideEffect?> =
        mutablePagerSideEffect

    /**
     * Sink for success, info and error messages. Error events carry the API error description, or
     * null when the exception is not an API error.
     */
    override val uiMessageEventState: DefaultUiMessageEventState =
        createDefaultUiMessageEventState.createUiState()

    /**
     * Each slot records the running request job. compareAndSet stores a new job only when the slot
     * is null, and the job resets the slot to null when it finishes.
     */
    private val followJob: AtomicReference<Job?> = AtomicReference(null)
    internal val likeJob: AtomicReference<Job?> = AtomicReference(null)

    /**
     * Runs after all the property initializers above, because Kotlin executes initializers and
     * init blocks in declaration order. initialize needs uiDataFlow and mutations to exist.
     */
    init {
        initialize()
    }

    /**
     * Turns the raw data into one page per UserStory, showing the story whose id equals
     * storyIdToView. A null userStories means nothing has loaded yet and gives no pages. A loaded
     * but empty list gives a single UserStoryNotFound page. isOwner stays null while the signed-in
     * user is unknown.
     */
    private fun buildContentUiItems(
        me: AuthUser?,
        userStories: UserStories?,
        followProgressMap: Map<String, Boolean>,
        isMuted: Boolean?,
    ): List<StoryViewerHomePageUi> {
        if (userStories == null) return emptyList()
        if (userStories.items.isEmpty()) return listOf(StoryViewerHomePageUi.UserStoryNotFound)

        return userStories.items.map { userStory ->
            val uid = userStory.user.uid
            val isOwner = me?.let { it.uid == uid }
            // The index is null when storyIdToView is unset or matches no story. For example, with
            // stories [a, b, c] and storyIdToView "b", the index is 1 and the page reports 1 of 3
            // stories.
            val storyIndex = if (userStory.storyIdToView != null) {
                userStory.stories.indexOfFirstOrNull { it.id == userStory.storyIdToView }
            } else {
                null
            }
            val story = storyIndex?.let { userStory.stories.getOrNull(it) }
            AppLogger.debug(
                "buildContentUiItems, storyIdToView: ${userStory.storyIdToView}, storyIndex: $storyIndex, story: $story"
            )
            // A user missing from followProgressMap counts as having no follow request in flight.
            val followButtonUi = createFollowButtonUi(
                isOwner,
                userStory.isFollowing,
                followProgressMap[uid] ?: false
            )
            val attachment = story?.attachment
            // A page becomes playable only when index, story and attachment are all present.
            // Otherwise the user still gets a StoryNotFound page with profile and follow data, but
            // no story.
            if (storyIndex != null && story != null && attachment != null) {
                val createdAt = DateUtils.getInstance().formatRelative(story.createdOn)
                // Stories that need sensual-content permission get a ContentsNotAllowed page,
                // which carries no attachment, audio flag or bottom bar.
                if (story.needToAllowSensualContents) {
                    StoryViewerHomePageUi.ContentsNotAllowed(
                        userStory.user.uid,
                        userStory.user.profileUrl,
                        userStory.user.isDefaultProfile,
                        userStory.user.name,
                        createdAt,
                        followButtonUi,
                        story.id,
                        storyIndex,
                        userStory.stories.size,
                    )
                } else {
                    // Only videos that do not report hasNoAudio count as having audio. Every other
                    // attachment type gives false.
                    val hasAudio = attachment is StoryAttachment.Video && !attachment.hasNoAudio
                    // No bar type is chosen while isOwner is null, meaning the signed-in user has
                    // not arrived yet.
                    val bottomBarType = when (isOwner) {
                        true -> StoryViewerBottomBarType.OWNER
                        false -> StoryViewerBottomBarType.DEFAULT
                        null -> null
                    }
                    // A null isMuted becomes true, so media starts muted until the stored
                    // preference is known. The two literal true arguments are fixed for every
                    // Valid page.
                    StoryViewerHomePageUi.Valid(
                        userStory.user.uid,
                        userStory.user.profileUrl,
                        userStory.user.isDefaultProfile,
                        userStory.user.name,
                        createdAt,
                        followButtonUi,
                        hasAudio,
                        isMuted ?: true,
                        true,
                        story.id,
                        storyIndex,
                        userStory.stories.size,
                        attachment,
                        bottomBarType,
                        story.isLiked,
                        true,
                        story.likeCount,
                        story.viewCount,
                    )
                }
            } else {
                StoryViewerHomePageUi.StoryNotFound(
                    userStory.user.uid,
                    userStory.user.profileUrl,
                    userStory.user.isDefaultProfile,
                    userStory.user.name,
                    "",
                    followButtonUi,
                )
            }
        }
    }

    private fun buildContentUiItemsOf(data: StoryViewerHomeUiData): List<StoryViewerHomePageUi> =
        buildContentUiItems(data.me, data.userStories, data.followProgressMap, data.isMuted)

    /**
     * The first flag is true only when the viewer is known not to own the story and is known not
     * to follow the user. A null for either gives false. For example, isOwner = false with
     * isFollowing = null gives false. The other two flags are complementary: enabled when no
     * request is in progress, and in progress otherwise.
     */
    private fun createFollowButtonUi(
        isOwner: Boolean?,
        isFollowing: Boolean?,
        isFollowOnProgress: Boolean,
    ): StoryViewerHomeContentFollowButtonUi =
        StoryViewerHomeContentFollowButtonUi(
            isOwner == false && isFollowing == false,
            !isFollowOnProgress,
            isFollowOnProgress,
        )

    /**
     * Rebuilds one user's follow button from a data snapshot. Unlike buildContentUiItems, isOwner
     * here is never null: with no signed-in user the comparison is false, so the user is treated
     * as not the owner.
     */
    private fun buildFollowButtonUi(
        targetUid: String,
        data: StoryViewerHomeUiData,
    ): StoryViewerHomeContentFollowButtonUi {
        val isOwner = targetUid == data.me?.uid
        val isFollowing = data.userStories?.getUserStory(targetUid)?.isFollowing
        val isFollowOnProgress = data.followProgressMap[targetUid] ?: false
        return createFollowButtonUi(isOwner, isFollowing, isFollowOnProgress)
    }

    private fun onClickProfile(targetUid: String) {
        mutableSideEffect.value = StoryViewerHomeSideEffect.OpenFeed(targetUid)
    }

    /**
     * The follow request moves in steps. It marks the user in progress, sends the button, calls
     * the repository, stores the returned follow state, sends the button again, syncs the shared
     * story list and shows a success message. trackFollow runs on the calling thread for every
     * tap, whether or not a request starts.
     */
    private fun onClickFollow(targetUid: String, storyId: String?) {
        val pending = Job()
        if (!followJob.compareAndSet(null, pending)) {
            trackFollow(targetUid, storyId)
            return
        }
        followJob.compareAndSet(
            pending,
            viewModelScope.valrezaLaunch(ioDispatcher) {
                try {
                    // updateAndGet returns the map with this user marked, so the first button
                    // mutation shows the in-progress state this coroutine wrote.
                    val progressData = uiDataFlow.updateAndGet {
                        it.copy(
                            followProgressMap = it.followProgressMap
                                .toMutableMap()
                                .apply { put(targetUid, true) }
                        )
                    }
                    mutations.send(
                        StoryViewerHomeMutation.MutateFollowButtonUi(
                            targetUid,
                            buildFollowButtonUi(targetUid, progressData),
                        )
                    )

                    // The repository returns the resulting follow state, which becomes the new
                    // isFollowing rather than being assumed true.
                    val isFollowing = followRepo.follow(targetUid)

                    val updatedData = uiDataFlow.updateAndGet {
                        it.copy(
                            userStories = it.userStories
                                ?.updateUserStory(targetUid) { userStory ->
                                    userStory.copy(isFollowing = isFollowing)
                                }
                        )
                    }

                    mutations.send(
                        StoryViewerHomeMutation.MutateFollowButtonUi(
                            targetUid,
                            buildFollowButtonUi(targetUid, updatedData),
                        )
                    )

                    // Writes the new state into the shared alive story list as well, so a later
                    // reload of all stories shows it.
                    aliveUserStoriesRepo.setFollowing(targetUid, isFollowing)

                    uiMessageEventState.sendUiMessageEvent(
                        DefaultUiStateMessageEvent.Success(
                            app.getString(R.string.story_viewer_follow_succeeded)
                        )
                    )
                } catch (e: Exception) {
                    // Any failure, including one from the repository sync after a successful
                    // follow, ends up here as an error message. The finally block still runs
                    // afterwards.
                    uiMessageEventState.sendUiMessageEvent(
                        DefaultUiStateMessageEvent.Error((e as? ValrezaApiErrorException)?.apiError?.desc)
                    )
                    e.logThrowable(getTag())
                } finally {
                    // Clearing the slot first lets a new follow store its job even while the final
                    // mutation send below is suspended.
                    followJob.set(null)
                    val finishedData = uiDataFlow.updateAndGet {
                        it.copy(
                            followProgressMap = it.followProgressMap
                                .toMutableMap()
                                .apply { put(targetUid, false) }
                        )
                    }
                    // Runs on success and failure alike, so the button always leaves the
                    // in-progress state. Its visibility comes from whatever isFollowing the data
                    // holds at that point.
                    mutations.send(
                        StoryViewerHomeMutation.MutateFollowButtonUi(
                            targetUid,
                            buildFollowButtonUi(targetUid, finishedData),
                        )
                    )
                }
            }
        )

        trackFollow(targetUid, storyId)
    }

    /**
     * isLiked is the state shown before the tap, so the request toggles it. The new flag lives
     * only in uiState through MutateLike. Any MutateContentUiItems rebuild takes isLiked from the
     * stories in uiDataFlow instead, and likeCount is not changed here.
     */
    private fun onClickLike(targetUid: String, storyId: String, isLiked: Boolean) {
        val pending = Job()
        if (!likeJob.compareAndSet(null, pending)) return
        likeJob.compareAndSet(
            pending,
            viewModelScope.valrezaLaunch(ioDispatcher) {
                try {
                    if (isLiked) {
                        storyLikeRepo.unlikeStory(storyId)
                    } else {
                        storyLikeRepo.likeStory(storyId)
                    }
                    mutations.send(
                        StoryViewerHomeMutation.MutateLike(
                            targetUid = targetUid,
                            isLiked = !isLiked,
                            likeCount = uiDataFlow.value.userStories?.getStory(targetUid, storyId)?.likeCount ?: 0
                        )
                    )
                } finally {
                    // On success the slot is cleared only after the mutation has been received by
                    // the scan collector.
                    likeJob.set(null)
                }
            }
        )
    }

    private fun onClickMessageSend(targetUid: String, storyId: String) {
        // The message event is tracked before the chat room navigation effect is published.
        AnalyticsTracker.getInstance().track(StoryMessageAction(storyId).createEvent())

        mutableSideEffect.value = StoryViewerHomeSideEffect.OpenChatRoom(targetUid)
    }

    /**
     * Only writes the preference. The pages change when initMediaPlayerConfigObserver sees the new
     * value under the same key, so both key strings must match.
     */
    private fun onClickMute(isMuted: Boolean) {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            keyValueRepo.setTypedValue("isStoryMediaPlayerMuted", isMuted, isMuted.javaClass)
        }
    }

    /**
     * Moves storyIdToView for currentUid to its next story (NextStoryUpdate). When storyIdToView
     * is unset or no next story follows, the user is left unchanged and the pager is asked to go
     * on to the next user's page; the pages are still rebuilt and resent.
     */
    private fun onClickNext(currentUid: String) {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            uiDataFlow.updateAndGet {
                it.copy(
                    userStories = it.userStories
                        ?.updateUserStory(currentUid, NextStoryUpdate(this@StoryViewerHomeScreenViewModel))
                )
            }.let {
                mutations.send(
                    StoryViewerHomeMutation.MutateContentUiItems(items = buildContentUiItemsOf(it))
                )
            }
        }
    }

    /**
     * Returns without a dialog if the signed-in user has not loaded. Own stories can never be
     * hidden, and other users can be hidden only when not already hidden. The last two dialog
     * arguments are complementary and depend on whether the story is the viewer's own.
     */
    private fun onClickOption(targetUid: String) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                val me = uiDataFlow.value.me ?: return@valrezaLaunch

                val isMySelf = me.uid == targetUid
                val canHide = if (isMySelf) false else !storyConfigRepo.isHidingStoryOf(targetUid)

                // The story id comes from the current uiState pages, not from uiDataFlow. If
                // findStoryIdByUid finds nothing for the user, no dialog opens.
                uiState.value.items
                    ?.findStoryIdByUid(targetUid)
                    ?.let { storyId ->
                        mutableSideEffect.value =
                            StoryViewerHomeSideEffect.OpenOptionSelectDialog(
                                StoryViewerOptionSelectDialogData(
                                    targetUid,
                                    storyId,
                                    canHide,
                                    !isMySelf,
                                    isMySelf,
                                )
                            )
                    }
            } catch (e: Exception) {
                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Error((e as? ValrezaApiErrorException)?.apiError?.desc)
                )
                e.logThrowable(getTag())
            }
        }
    }

    /**
     * Mirror of onClickNext (PrevStoryUpdate). When there is no previous story the pager is asked to
     * go back to the previous user's page, and the unchanged pages are still resent.
     */
    private fun onClickPrev(currentUid: String) {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            uiDataFlow.updateAndGet {
                it.copy(
                    userStories = it.userStories
                        ?.updateUserStory(currentUid, PrevStoryUpdate(this@StoryViewerHomeScreenViewModel))
                )
            }.let {
                mutations.send(
                    StoryViewerHomeMutation.MutateContentUiItems(items = buildContentUiItemsOf(it))
                )
            }
        }
    }

    /**
     * Runs on the caller's thread against the current data snapshot. The country comes from the
     * user's profile, then the device default region. If both are null, the thrown exception is
     * logged and nothing happens. Region "KR" navigates straight to certification, while
     * openCertificationDialogIfNeeded shows a dialog first.
     */
    private fun onClickRequestNotAllowedContents(targetUid: String) {
        val me = uiDataFlow.value.me ?: return
        val country = runCatching {
            me.country
                ?: LocaleUtil.getDefaultRegionCode()
                ?: throw IllegalStateException("invalid me country")
        }.onFailure {
            it.logThrowable()
        }.getOrNull() ?: return
        mutableSideEffect.value = if (country == "KR") {
            StoryViewerHomeSideEffect.OpenCertificationActivity(targetUid)
        } else {
            StoryViewerHomeSideEffect.OpenNonKrCertificationDialog(
                data = NonKrCertificationForAllowingSensualContentsDialogData.OnItemClick(
                    targetUid
                )
            )
        }
    }

    private fun openDeleteStoryConfirmDialog(targetUid: String, storyId: String) {
        mutableSideEffect.value = StoryViewerHomeSideEffect.OpenDeleteConfirmDialog(
            data = StoryViewerDeleteConfirmDialogData(
                targetUid = targetUid,
                storyId = storyId
            )
        )
    }

    /**
     * Hides the user on the server, removes their stories from the shared list, then updates the
     * screen. The user is looked up in the current data only after both calls succeed. If the user
     * is missing, the error path runs even though the hide was already sent.
     */
    private fun onHideConfirmed(targetUid: String) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                storyConfigRepo.hideStoryOf(targetUid)

                aliveUserStoriesRepo.deleteAllStoriesOf(targetUid)

                val userStories = uiDataFlow.value.userStories
                val userStory = userStories?.getUserStory(targetUid)
                if (userStories == null || userStory == null) {
                    throw IllegalStateException("onHideConfirmed, invalid userStory, targetUid: $targetUid")
                }

                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Info(
                        app.getString(
                            R.string.story_viewer_hide_result_description,
                            userStory.user.name
                        )
                    )
                )

                // closes if this is the last item of the user stories
                if (userStories.getNextUserStoryOf(targetUid) == null) {
                    // ClosePage is published without removing the user from uiDataFlow, so the pages
                    // stay as they were until the screen closes.
                    mutableSideEffect.value = StoryViewerHomeSideEffect.ClosePage
                } else {
                    // Pages are rebuilt without the hidden user. No initialItemIndex is sent, so
                    // the pager index in uiState is kept.
                    uiDataFlow.updateAndGet {
                        it.copy(
                            userStories = it.userStories
                                ?.deleteUserStory(targetUid)
                        )
                    }.let {
                        mutations.send(
                            StoryViewerHomeMutation.MutateContentUiItems(
                                items = buildContentUiItemsOf(
                                    it
                                )
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Error((e as? ValrezaApiErrorException)?.apiError?.desc)
                )
                e.logThrowable(getTag())
            }
        }
    }

    /**
     * Does nothing when stories are not loaded or the user is no longer among them.
     */
    private fun openHideStoryConfirmDialog(targetUid: String) {
        uiDataFlow.value.userStories?.let { userStories ->
            userStories.getUserStory(targetUid)?.let { userStory ->
                mutableSideEffect.value =
                    StoryViewerHomeSideEffect.OpenHideConfirmDialog(
                        data =
                        StoryViewerHideConfirmDialogData(
                            targetProfile = userStory.user
                        )
                    )
            }
        }
    }

    /**
     * A certification dialog was accepted for the creator uid. The dialog shown follows the
     * country (the Kr one for "KR"), so the country picks the matching confirm.
     */
    private fun onCertificationDialogAccepted(fromCreatorUid: String) {
        val me = uiDataFlow.value.me ?: return
        val country = me.country ?: LocaleUtil.getDefaultRegionCode() ?: return
        if (country == "KR") {
            onKrCertificationDialogConfirmed(fromCreatorUid)
        } else {
            onNonKrCertificationDialogConfirmed(fromCreatorUid)
        }
    }

    private fun onKrCertificationDialogConfirmed(fromCreatorUid: String?) {
        mutableSideEffect.value = StoryViewerHomeSideEffect.OpenCertificationActivity(fromCreatorUid)
    }

    /**
     * Sends the abroad certification setting with isForSwitchUserType = false, then reloads every
     * story. The reload resets the pager position to the load's initial index. Any throwable from
     * either step is reported as an error message.
     */
    private fun onNonKrCertificationDialogConfirmed(fromCreatorUid: String?) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                repo.setCertifiedAbroad(isForSwitchUserType = false, fromCreatorUid)
                reloadUserStories()
            } catch (t: Throwable) {
                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Error((t as? ValrezaApiErrorException)?.apiError?.desc)
                )
                t.logThrowable(getTag())
            }
        }
    }

    private fun openReportViolationDialog(targetUid: String) {
        mutableSideEffect.value = StoryViewerHomeSideEffect.OpenReportViolationDialog(
            data = StoryViewerReportViolationDialogData(
                targetUid = targetUid,
            )
        )
    }

    /**
     * The link is built from both ids, so the shared target is the specific story, not just the
     * user.
     */
    private fun shareStoryLink(uid: String, storyId: String) {
        val link = ValrezaUrl.getInstance().buildStoryPath(uid, storyId).uri().toString()

        mutableSideEffect.value = StoryViewerHomeSideEffect.OpenLink(link)
    }

    /**
     * Pins the story in the shared list, then marks it viewed on the server. Failures are only
     * logged through logResult, with no message. If pinStory throws, setStoryViewed is skipped.
     */
    private fun onStoryViewed(targetUid: String, storyId: String) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            runCatching {
                aliveUserStoriesRepo.pinStory(targetUid, storyId)

                storyRepo.setStoryViewed(storyId)
            }.logResult()
        }
    }

    /**
     * Each step launches its own coroutine, so launch order does not decide which mutation arrives
     * first. buildContentUiItems copes with a missing user, missing stories or an unknown mute
     * preference.
     */
    private fun initialize() {
        loadUserStories()
        initMeObserver()
        initMediaPlayerConfigObserver()
        trackEnter()
    }

    private fun initMeObserver() {
        // Every signed-in user emission rebuilds all pages, because owner flags, follow visibility
        // and bottom bars depend on it. The mutation has no initialItemIndex, so the current pager
        // index is kept.
        repo.authUserLiveData.asFlow()
            .onEach { me ->
                uiDataFlow.updateAndGet { it.copy(me = me) }.let {
                    mutations.send(
                        StoryViewerHomeMutation.MutateContentUiItems(
                            items = buildContentUiItemsOf(
                                it
                            )
                        )
                    )
                }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    private fun initMediaPlayerConfigObserver() {
        // A null stored value becomes false here. Once this observer has emitted, pages are
        // unmuted unless true was stored, whereas before it the builder defaults to muted.
        keyValueRepo.getFlowValueOfType("isStoryMediaPlayerMuted", Boolean::class.java)
            .onEach { isMuted ->
                uiDataFlow.updateAndGet {
                    it.copy(isMuted = isMuted ?: false)
                }.let {
                    mutations.send(
                        StoryViewerHomeMutation.MutateContentUiItems(
                            items = buildContentUiItemsOf(
                                it
                            )
                        )
                    )
                }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    private fun loadUserStories() {
        // MyUserStory and UserStory always start at index 0. AllUserStories starts at the target
        // user's position. Certification is checked only for AllUserStories and UserStory, after
        // the pages have been sent.
        viewModelScope.valrezaLaunch(ioDispatcher) {
            when (val target = target) {
                is StoryViewerTarget.MyUserStory -> {
                    val userStories = loadMyUserStory()

                    uiDataFlow.updateAndGet {
                        it.copy(userStories = userStories)
                    }.let {
                        mutations.send(
                            StoryViewerHomeMutation.MutateContentUiItems(
                                items = buildContentUiItemsOf(it),
                                initialItemIndex = 0,
                            )
                        )
                    }
                }

                is StoryViewerTarget.AllUserStories -> {
                    val userStories = loadAllUserStories()

                    uiDataFlow.updateAndGet {
                        it.copy(userStories = userStories)
                    }.let {
                        // falls back to the first page when the target user has no stories
                        val initialIndex = userStories.items
                            .indexOfFirst { userStory -> userStory.user.uid == target.targetUid }
                            .takeIf { index -> index >= 0 } ?: 0
                        // For example, with loaded uids [u1, u2, u3], a target of u2 gives index
                        // 1, while u9 gives -1 and falls back to 0.
                        mutations.send(
                            StoryViewerHomeMutation.MutateContentUiItems(
                                items = buildContentUiItemsOf(it),
                                initialItemIndex = initialIndex,
                            )
                        )
                    }

                    // Only the target user's stories are checked. The value is read again after
                    // the send, so it may already include changes from other coroutines.
                    uiDataFlow.value.userStories
                        ?.getUserStory(target.targetUid)
                        ?.let { openCertificationDialogIfNeeded(it) }
                }
                is StoryViewerTarget.UserStory -> {
                    val userStories = loadUserStory(target.storyId)

                    uiDataFlow.updateAndGet {
                        it.copy(userStories = userStories)
                    }.let {
                        mutations.send(
                            StoryViewerHomeMutation.MutateContentUiItems(
                                items = buildContentUiItemsOf(it),
                                initialItemIndex = 0,
                            )
                        )
                    }

                    uiDataFlow.value.userStories
                        ?.items
                        ?.firstOrNull()
                        ?.let { openCertificationDialogIfNeeded(it) }
                }
                else -> {
                    /* do nothing */
                }
            }
        }
    }

    /**
     * Performs a full load again with the same target, including its initial index and
     * certification check.
     */
    private fun reloadUserStories() {
        loadUserStories()
    }

    /**
     * Takes only the first emission of the shared story flow and treats null as empty. On failure
     * it shows an error and returns an empty list, which the builder turns into a single
     * UserStoryNotFound page.
     */
    private suspend fun loadAllUserStories(): UserStories {
        return try {
            aliveUserStoriesRepo.userStories.first() ?: UserStories(items = emptyList())
        } catch (e: Exception) {
            uiMessageEventState.sendUiMessageEvent(
                DefaultUiStateMessageEvent.Error((e as? ValrezaApiErrorException)?.apiError?.desc)
            )
            e.logThrowable(getTag())
            UserStories(items = emptyList())
        }
    }

    private suspend fun loadMyUserStory(): UserStories {
        return try {
            // Suspends until the signed-in user LiveData has a value, then loads that user's
            // stories by uid.
            val me = repo.authUserLiveData.asFlow().filterNotNull().first()
            val userStory = userStoryRepo.getUserStory(me.uid)
            UserStories(items = listOf(userStory))
        } catch (e: Exception) {
            uiMessageEventState.sendUiMessageEvent(
                DefaultUiStateMessageEvent.Error((e as? ValrezaApiErrorException)?.apiError?.desc)
            )
            e.logThrowable(getTag())
            UserStories(items = emptyList())
        }
    }

    private suspend fun loadUserStory(storyId: String): UserStories {
        return try {
            // Sets storyIdToView to the requested story, so the viewer opens on it whatever
            // position the returned UserStory points at.
            val userStory = userStoryRepo.getUserStoryByStoryId(storyId).copy(storyIdToView = storyId)
            UserStories(items = listOf(userStory))
        } catch (e: Exception) {
            uiMessageEventState.sendUiMessageEvent(
                DefaultUiStateMessageEvent.Error((e as? ValrezaApiErrorException)?.apiError?.desc)
            )
            e.logThrowable(getTag())
            UserStories(items = emptyList())
        }
    }

    /**
     * Deletes on the server and unpins from the shared list first. The next user and next story
     * are computed from the snapshot before the local delete. For example, deleting the last story
     * of the last user leaves both null, so the screen quits. In every other case the pages are
     * rebuilt without the deleted story.
     */
    private fun deleteStory(targetUid: String, storyId: String) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                storyRepo.deleteStory(storyId)
                aliveUserStoriesRepo.unpinStory(targetUid, storyId)

                val userStories =
                    uiDataFlow.value.userStories ?: throw IllegalStateException("invalid userStories")

                val nextUserStory = userStories.getNextUserStoryOf(targetUid)
                val nextStory = userStories.getUserStory(targetUid)?.getNextStoryOf(storyId)

                uiDataFlow.updateAndGet { state ->
                    state.copy(
                        userStories = state.userStories
                            ?.deleteStory(targetUid, storyId)
                    )
                }.let { updatedData ->
                    if (nextUserStory == null && nextStory == null) {
                        mutableSideEffect.value = StoryViewerHomeSideEffect.ClosePage
                    } else {
                        mutations.send(
                            StoryViewerHomeMutation.MutateContentUiItems(
                                items = buildContentUiItemsOf(
                                    updatedData
                                )
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Error((e as? ValrezaApiErrorException)?.apiError?.desc)
                )
                e.logThrowable()
            }
        }
    }

    /**
     * Called from the screen on its own thread. Handlers either publish a side effect at once or
     * launch a coroutine. Intents not listed fall into else and are ignored.
     */
    override fun onIntent(intent: StoryViewerHomeUiIntent) {
        when (intent) {
            is StoryViewerHomeUiIntent.OnClickProfile ->
                onClickProfile(intent.targetUid)
            is StoryViewerHomeUiIntent.OnClickFollow ->
                onClickFollow(intent.targetUid, intent.storyId)
            is StoryViewerHomeUiIntent.OnClickMute ->
                onClickMute(intent.isMuted)
            is StoryViewerHomeUiIntent.OnClickOption ->
                onClickOption(intent.targetUid)
            is StoryViewerHomeUiIntent.OnOptionSelectDialogDismissed.HideStoryOf ->
                openHideStoryConfirmDialog(intent.targetUid)
            is StoryViewerHomeUiIntent.OnOptionSelectDialogDismissed.Report ->
                openReportViolationDialog(intent.targetUid)
            is StoryViewerHomeUiIntent.OnOptionSelectDialogDismissed.Share ->
                shareStoryLink(intent.uid, intent.storyId)
            is StoryViewerHomeUiIntent.OnOptionSelectDialogDismissed.Delete ->
                openDeleteStoryConfirmDialog(intent.targetUid, intent.storyId)
            is StoryViewerHomeUiIntent.OnHideConfirmed ->
                onHideConfirmed(intent.targetUid)
            is StoryViewerHomeUiIntent.OnReportViolationDialogDismissed ->
                reportViolation(intent.targetUid, intent.selectedItem)
            is StoryViewerHomeUiIntent.OnDeleteConfirmed ->
                deleteStory(intent.targetUid, intent.storyId)
            is StoryViewerHomeUiIntent.OnStoryViewed ->
                onStoryViewed(intent.targetUid, intent.storyId)
            is StoryViewerHomeUiIntent.OnGoNext ->
                onClickNext(intent.currentUid)
            is StoryViewerHomeUiIntent.OnGoPrev ->
                onClickPrev(intent.currentUid)
            is StoryViewerHomeUiIntent.OnClickLike ->
                onClickLike(intent.targetUid, intent.storyId, intent.isLiked)
            is StoryViewerHomeUiIntent.OnClickMessageSend ->
                onClickMessageSend(intent.targetUid, intent.storyId)
            is StoryViewerHomeUiIntent.OnClickRequestNotAllowedContents ->
                onClickRequestNotAllowedContents(intent.targetUid)
            is StoryViewerHomeUiIntent.OnKrCertificationDialogConfirmed -> {
                onKrCertificationDialogConfirmed(intent.fromCreatorUid)
            }
            is StoryViewerHomeUiIntent.OnNonKrCertificationDialogConfirmed -> {
                onNonKrCertificationDialogConfirmed(intent.fromCreatorUid)
            }
            is StoryViewerHomeUiIntent.OnCertified ->
                reloadUserStories()
            is StoryViewerHomeUiIntent.OnUserInfoClick ->
                mutableSideEffect.value = StoryViewerHomeSideEffect.OpenUserProfile(intent.targetUid)
            is StoryViewerHomeUiIntent.OnLinkClicked ->
                mutableSideEffect.value = StoryViewerHomeSideEffect.OpenLink(intent.url)
            is StoryViewerHomeUiIntent.OnOptionSelectDialogShareClicked ->
                mutableSideEffect.value = StoryViewerHomeSideEffect.OpenLink(intent.shareUrl)
            is StoryViewerHomeUiIntent.OnMuteButtonClick ->
                onClickMute(uiDataFlow.value.isMuted != true)
            is StoryViewerHomeUiIntent.OnDeleteStoryPost ->
                uiState.value.items?.filterIsInstance<StoryViewerHomePageUi.Valid>()
                    ?.find { it.storyId == intent.postId }?.let { deleteStory(it.uid, intent.postId) }
            is StoryViewerHomeUiIntent.OnOptionSelectDialogActionSelected -> onIntent(intent.actionType)
            is StoryViewerHomeUiIntent.OnOptionSelectDialogReportTypeSelected -> onIntent(intent.actionType)
            is StoryViewerHomeUiIntent.OnReportViolation -> reportViolation(intent.postId, intent.reason)
            is StoryViewerHomeUiIntent.OnItemPlaybackEnded ->
                (uiState.value.items?.getOrNull(intent.index) as? StoryViewerHomePageUi.Valid)?.let { onClickNext(it.uid) }
            // A tap on not-allowed contents asks first; a dialog's accept sends it again without asking.
            is StoryViewerHomeUiIntent.OnItemClick ->
                if (intent.showDialog) onClickRequestNotAllowedContents(intent.postId)
                else onCertificationDialogAccepted(intent.postId)
            else -> Unit
        }
    }

    /**
     * Resets the pager effect so a later effect can be seen as new.
     */
    override fun setPagerSideEffectHandled() {
        mutablePagerSideEffect.value = null
    }

    /**
     * The screen must call this after acting on an effect. Otherwise the effect stays pending, and
     * an equal effect set later would not emit again.
     */
    override fun setSideEffectHandled() {
        mutableSideEffect.value = null
    }

    /**
     * Pure reducer run inside the scan. MutateContentUiItems replaces all pages and keeps the
     * previous initialItemIndex when the mutation carries none, so only loads reposition the
     * pager. The follow and like mutations patch one user's pages through updateValidPages. Before
     * the first load, items is null, so these patches leave the state unchanged.
     */
    internal fun reduceState(
        current: StoryViewerHomeUiState,
        mutation: StoryViewerHomeMutation,
    ): StoryViewerHomeUiState {
        return when (mutation) {
            is StoryViewerHomeMutation.MutateContentUiItems -> {
                current.copy(
                    items = mutation.items,
                    initialItemIndex = mutation.initialItemIndex ?: current.initialItemIndex
                )
            }
            is StoryViewerHomeMutation.MutateFollowButtonUi -> {
                current.copy(
                    items = current.items
                        ?.updateValidPages(mutation.targetUid) { page ->
                            page.copy(followButtonUi = mutation.followButtonUi)
                        }
                )
            }
            is StoryViewerHomeMutation.MutateLike -> {
                current.copy(
                    items = current.items
                        ?.updateValidPages(mutation.targetUid) { page ->
                            page.copy(isLiked = mutation.isLiked)
                        }
                )
            }
        }
    }

    /**
     * Converts the selected list item to a violation type and tags the report as coming from the
     * story section. Success shows an info message, and failure shows the error description.
     */
    private fun reportViolation(targetUid: String, item: ReportViolationTypeListItem) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                val type = item.toReportViolationType()
                val from = ReportViolationFrom(ReportViolationSection.STORY)
                reportRepo.reportViolation(targetUid, type, from)
                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Info(
                        message = app.getString(R.string.report_violation_succeeded_result_description_v2)
                    )
                )
            } catch (e: Exception) {
                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Error((e as? ValrezaApiErrorException)?.apiError?.desc)
                )
                e.logThrowable()
            }
        }
    }

    private fun trackEnter() {
        // uiDataFlow replays its current value, so the enter event fires once a story to show and me are
        // non-null, or at once if they already are. take(1) then ends the collection, so later
        // reloads are not tracked.
        TrackEnterMapNotNullFlow(uiDataFlow, this)
            .mapNotNull { action -> action.createEvent() }
            .take(1)
            .onEach { event -> AnalyticsTracker.getInstance().track(event) }
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Called for every follow tap, before the request finishes and whatever its result.
     */
    private fun trackFollow(targetUid: String, storyId: String?) {
        AnalyticsTracker.getInstance().track(
            StoryFollowAction(
                targetUid,
                storyId
            ).createEvent()
        )
    }

    /**
     * Waits for the signed-in user, then returns unless at least one of this user's stories needs
     * sensual-content permission. The country resolves as in onClickRequestNotAllowedContents.
     * "KR" opens the dialog whose confirm leads to OpenCertificationActivity, and any other region opens
     * the dialog whose confirm sets certifiedAbroad and reloads. The new effect replaces any
     * unhandled one.
     */
    private suspend fun openCertificationDialogIfNeeded(userStory: UserStory) {
        val me = repo.authUserLiveData.asFlow().filterNotNull().first()
        val needToAllowSensualContents = userStory.stories.any { it.needToAllowSensualContents }
        if (!needToAllowSensualContents) return

        val country = runCatching {
            me.country
                ?: LocaleUtil.getDefaultRegionCode()
                ?: throw IllegalStateException("invalid me country")
        }.onFailure {
            it.logThrowable()
        }.getOrNull() ?: return
        mutableSideEffect.value =
            if (country == "KR") {
                StoryViewerHomeSideEffect.OpenKrCertificationDialog(
                    data = KrCertificationForAllowingSensualContentsDialogData.OnItemClick(
                        postId = userStory.user.uid
                    )
                )
            } else {
                StoryViewerHomeSideEffect.OpenNonKrCertificationDialog(
                    data = NonKrCertificationForAllowingSensualContentsDialogData.OnItemClick(
                        postId = userStory.user.uid
                    )
                )
            }
    }
}
