/*
 * Holds the screen state for a post list tied to one id, `postId`, which is the target for
 * following, loading wall data, reporting and event access checks. `fetchWallInfo` loads the wall
 * once and fans it out three ways: into LiveData counters, into the `uiData` flow that drives
 * `activeMediaItemState`, and into the legacy UI state. The signed-in user and wallet are mirrored
 * from `userStateDelegate` as LiveData. Reporting and story hiding run as coroutines on the view
 * model scope and report results as info or error messages.
 */
package to.valreza.android.ui.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import delegate.PostActionOptionsDelegate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.ReportViolationFrom
import to.valreza.android.data.model.ReportViolationSection
import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.model.AuthUser
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.PostListing
import to.valreza.android.model.TranslationStatus
import to.valreza.android.model.Wallet
import to.valreza.android.repo.AblyRepository
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.FeedRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.RelationshipRepository
import to.valreza.android.repo.ReportViolationRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.repo.chat.DmChatRoomRepository
import to.valreza.android.repo.gift.BirthdayGiftRepository
import to.valreza.android.repo.post.PostLikeRepository
import to.valreza.android.repo.story.StoryActionRepository
import to.valreza.android.repo.story.StoryHideRepository
import to.valreza.android.ui.delegate.post.wall.CreateActiveMediaByUidStateDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate2
import to.valreza.android.ui.model.dialog.ReportViolationTypeListItem
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.model.post.wall.PostListUiData
import to.valreza.android.ui.model.post.wall.PostListUiState
import to.valreza.android.ui.model.post.wall.PostListUiStateLegacy
import to.valreza.android.ui.model.post.wall.PostListUnlockUiIntentListener
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemState
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemUiIntent
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logThrowable

/**
 * Besides holding state, the view model implements the unlock and store-adapter intent listener
 * interfaces, so list UI callbacks can be routed to it directly.
 */
@HiltViewModel
class PostListViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val giftRepository: BirthdayGiftRepository,
    private val accountRepository: ReportViolationRepository,
    private val postRepository: PostLikeRepository,
    private val analytics: PostActionOptionsDelegate,
    private val chatRepository: DmChatRoomRepository,
    private val storyRepository: StoryActionRepository,
    private val storyMediaRepository: StoryHideRepository,
    private val userStateDelegate: LocalUserDelegate2,
    private val activeMediaDelegate: CreateActiveMediaByUidStateDelegate,
    private val target: PostListTarget,
    private val postId: String,
    private val feedRepository: FeedRepository,
    private val blockRepository: BlockRepository,
    private val relationshipRepository: RelationshipRepository,
    private val profileRepository: ProfileRepository,
    private val settingRepository: SettingRepository,
) : AndroidViewModel(app), PostListUnlockUiIntentListener, PostListStoreAdapterIntentListener {

    /**
     * Resolved on first access only, so the shared instance is not fetched unless a member
     * actually uses it.
     */
    private val ablyRepository: AblyRepository by lazy { AblyRepository.getInstance() }

    /**
     * Collected in viewModelScope's context, so the collection is cancelled together with the view
     * model.
     */
    private val authUser: LiveData<AuthUser?> = userStateDelegate.authUser.asLiveData(viewModelScope.coroutineContext)

    val wallet: LiveData<Wallet> = userStateDelegate.wallet.asLiveData(viewModelScope.coroutineContext)

    /**
     * Starts with null data and stays that way until `fetchWallInfo` stores a wall.
     */
    private val uiData: MutableStateFlow<PostListUiData> = MutableStateFlow(PostListUiData(null))

    val uiState: StateFlow<PostListUiState> = MutableStateFlow(PostListUiState())

    private val legacyUiStateFlow: MutableStateFlow<PostListUiStateLegacy> = MutableStateFlow(PostListUiStateLegacy())

    private val messageEvent: MutableStateFlow<DefaultUiStateMessageEvent> = MutableStateFlow(DefaultUiStateMessageEvent())

    /**
     * Built during construction from `uiData`, so it must stay declared after `uiData`. Kotlin
     * initializes properties in declaration order, and moving it above would hand the delegate an
     * uninitialized reference.
     */
    val activeMediaItemState: ActiveMediaItemState = activeMediaDelegate.getState(viewModelScope, uiData)

    val unlockEnabled: LiveData<Boolean> = MutableLiveData(false)

    private val followCount: MutableLiveData<Int> = MutableLiveData()

    /**
     * Read-only view of `followCount` for observers.
     */
    private val followCountLive: LiveData<Int> = followCount

    val tab: LiveData<PostListTab> = MutableLiveData()

    val listing: LiveData<PostListing> = MutableLiveData()

    val postCount: MutableLiveData<Int> = MutableLiveData()

    private val hasMisaTo: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val followersCount: MutableLiveData<Int> = MutableLiveData()

    private val pendingAction: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Always the same value as `postId`.
     */
    val sourceRoute: String = postId

    val blockedState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Read-only view of `blockedState`.
     */
    val isBlocked: LiveData<Boolean> = blockedState

    val translationStatus: MutableLiveData<TranslationStatus> = MutableLiveData()

    val translationStatusLive: LiveData<TranslationStatus> = translationStatus

    private val rouletteConfig: MutableLiveData<RouletteConfig> = MutableLiveData()

    val rouletteLabel: LiveData<String> = MutableLiveData()

    private val adsVisible: LiveData<Boolean> = MutableLiveData()

    /**
     * Follows the single id as a one-element list, then posts true to `pendingAction`. If the
     * repository call throws, `pendingAction` is left unchanged and the exception reaches the
     * caller.
     */
    suspend fun followUser() {
        relationshipRepository.followUser(listOf(postId))
        pendingAction.postValue(true)
    }

    /**
     * Every output falls back when the wall is null: the follow flag and AI-twin flag become false
     * and both counts become 0. LiveData is written with `postValue` so this may run off the main
     * thread, while the StateFlow is assigned directly.
     */
    private suspend fun fetchWallInfo() {
        val wall = feedRepository.getPostListData(postId)
        pendingAction.postValue(wall?.isFollowing == true)
        followersCount.postValue(wall?.followersCount ?: 0)
        postCount.postValue(wall?.postCount ?: 0)
        hasMisaTo.value = wall?.hasMisaTo == true

        // Stores the whole wall in `uiData`, which `activeMediaItemState` was built from. The
        // wall's user is also pushed to it explicitly as an `UpdateTargetProfile` intent, which
        // may be null.
        uiData.update { it.copy(data = wall) }
        activeMediaItemState.onIntent(ActiveMediaItemUiIntent.UpdateTargetProfile(wall?.user))
        // Only the first wall event is considered, and the access check runs only when one exists.
        // For example, an empty `wallEventList` yields a null `eventItem` and an access value of
        // false without calling `checkWallEventItem`.
        legacyUiStateFlow.update {
            it.copy(
                user = wall?.user,
                eventItem = wall?.wallEventList?.firstOrNull(),
                isEventItemHasAccess = wall?.wallEventList?.firstOrNull()?.let { checkWallEventItem(it.id) } ?: false,
            )
        }
    }

    /**
     * Access is checked for this view model's `postId` paired with the given event id.
     */
    private suspend fun checkWallEventItem(wallEventItemId: String): Boolean =
        eventRepository.hasWallEventAccess(postId, wallEventItemId)

    /**
     * Files the report against `postId` under the PROFILE section on the IO dispatcher.
     */
    fun reportViolation(report: ReportViolationTypeListItem) {
        valrezaLaunch(viewModelScope, Dispatchers.IO) {
            try {
                accountRepository.reportViolation(
                    postId,
                    report.toReportViolationType(),
                    reportForm = ReportViolationFrom(ReportViolationSection.PROFILE),
                )
                // Shown only after the repository call returns without throwing.
                showInfoMessage(app.getString(R.string.report_succeed))
            } catch (e: ValrezaApiErrorException) {
                Log.e(TAG, "reportViolation failed, api", e)
                // API failures surface the server's description, which may itself be null.
                errorMessages.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.e(TAG, "reportViolation failed", e)
                // Any other exception is sent to Sentry, and null is posted instead of a server
                // message.
                ValrezaSentry.capture(e)
                errorMessages.postValue(null)
            }
        }
    }

    /**
     * Asks `settingRepository` for an auth-bridged link to the create-product path within
     * `viewModelScope`. The busy, navigation and error outputs are wired as `postValue`
     * references, which can be called from any thread.
     */
    fun requestOpenAuthBridgedCreateProductLink() {
        settingRepository.requestAuthBridgedLink(
            scope = viewModelScope,
            link = "/studio/store/create-product",
            addToScreenshotBackStack = true,
            setBusy = busyFlag::postValue,
            setNavigationUri = navigationUri::postValue,
            showErrorMessage = errorMessages::postValue,
        )
    }

    /**
     * Hides the user's story first and then deletes all their stories. If hiding throws, deletion
     * is skipped and the catch block runs.
     */
    private fun hideStoryOf(targetUid: String) {
        valrezaLaunch(viewModelScope, ioDispatcher) {
            try {
                storyMediaRepository.hideStoryOf(targetUid)
                storyRepository.deleteAllStoriesOf(targetUid)
                // The confirmation message needs a loaded wall user. Before `fetchWallInfo` has
                // stored one, the hide still happens but no message is shown.
                uiData.value
                    .data
                    ?.user
                    ?.let { user ->
                        showInfoMessage(
                            app.getString(
                                R.string.story_viewer_hide_result_description,
                                user.name
                            )
                        )
                    }
            } catch (e: Exception) {
                // Non-API exceptions pass null to `showErrorMessage`, and the exception is logged
                // in every case.
                showErrorMessage((e as? ValrezaApiErrorException)?.apiError?.desc)
                logThrowable(e, TAG)
            }
        }
    }

    companion object {
        /**
         * Log tag shared by the error paths in reporting and story hiding.
         */
        private const val TAG = "PostListVM"
    }
}
