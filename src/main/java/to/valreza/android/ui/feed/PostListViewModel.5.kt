/*
 * Backs a user's post wall screen. UI events arrive through dispatchIntent and the public
 * handlers, which read repositories and the current wall state. The results go out two ways: as
 * one-shot commands set on the sideEffects flow, or as copies of the legacy UI state made with
 * _legacyUiStateFlow.update. Subscriber count, profile and subscription info are exposed as
 * read-only LiveData over private backing holders. Slow lookups run in viewModelScope on the
 * injected dispatchers, so they end when the view model is cleared.
 */
package to.valreza.android.ui.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import delegate.PostActionOptionsDelegate
import javax.inject.Inject
import org.threeten.bp.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import to.valreza.android.R
import to.valreza.android.data.model.postList.WallEventType
import to.valreza.android.model.KeyValue
import to.valreza.android.model.Profile
import to.valreza.android.model.SubscriptionInfo
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.FeedRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ReportViolationRepository
import to.valreza.android.repo.ScreeningRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.chat.DmChatRoomRepository
import to.valreza.android.repo.post.PostLikeRepository
import to.valreza.android.ui.delegate.post.wall.CreateActiveMediaByUidStateDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.model.post.wall.PostListSideEffect
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.model.post.wall.PostListUiIntent
import to.valreza.android.ui.model.post.wall.PostListUnlockUiIntentListener
import to.valreza.android.ui.model.post.wall.WallToolbarOptionMenuItem
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchDefault
import to.valreza.android.utils.valrezaLaunchIn

/**
 * Hilt builds this with the wall's target and targetUserId. Every repository call below is scoped
 * to that one user.
 */
@HiltViewModel
class PostListViewModel @Inject constructor(
    private val app: Application,
    mainDispatcher: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher,
    private val valrezaRepository: ValrezaRepository,
    private val feedRepository: FeedRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val blockRepository: BlockRepository,
    private val screeningRepository: ScreeningRepository,
    private val accountRepository: ReportViolationRepository,
    private val settingRepository: SettingRepository,
    private val chatRepository: DmChatRoomRepository,
    private val userStateDelegate: LocalUserDelegate,
    private val activeMediaDelegate: CreateActiveMediaByUidStateDelegate,
    private val target: PostListTarget,
    private val targetUserId: String,
    private val postRepository: PostLikeRepository,
    private val analytics: PostActionOptionsDelegate,
) : AndroidViewModel(app), PostListUnlockUiIntentListener, PostListStoreAdapterIntentListener {

    /**
     * Injected rather than fixed so the dispatcher can be swapped when the view model is built.
     */
    private val mainDispatcher: CoroutineDispatcher = mainDispatcher

    /**
     * Dispatcher for the repository and network calls behind the toolbar menu.
     */
    private val ioDispatcher: CoroutineDispatcher = ioDispatcher

    companion object

    /**
     * Carries one-shot commands to the screen and starts at Unknown. Because it is a StateFlow,
     * setting a value equal to the current one emits nothing new.
     */
    private val sideEffects = MutableStateFlow<PostListSideEffect>(PostListSideEffect.Unknown)


    val subscriptionInfo: LiveData<SubscriptionInfo>
        get() = subscriptionInfo2

    /**
     * Builds the toolbar popup from live lookups rather than cached state, so block and hide
     * status are current each time it opens. For example, on another user's wall who is blocked
     * and whose story is hidden, the items are CopyLink, StopHidingStory, Unblock and Report. On
     * your own wall the menu is just CopyLink.
     */
    fun onClickToolbarOptionsButton() {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            // Suspends until the auth user LiveData holds a value, so isMe compares against a
            // loaded uid.
            val currentUser = valrezaRepository.authUserLive.asFlow().first()
            val isBlocking = blockRepository.getBlock(targetUserId).isBlocking
            val isHiding = storyMediaRepository.isHidingStoryOf(targetUserId)
            val isMe = targetUserId == currentUser.uid
            val items = mutableListOf<WallToolbarOptionMenuItem>(
                WallToolbarOptionMenuItem.CopyLink.build(app),
            )
            // Hide, block and report actions only make sense toward other users, so they are
            // skipped on your own wall.
            if (!isMe) {
                items.add(
                    if (isHiding) {
                        WallToolbarOptionMenuItem.StopHidingStory.build(app)
                    } else {
                        WallToolbarOptionMenuItem.HideStory.build(app)
                    },
                )
                items.add(
                    if (!isBlocking) {
                        WallToolbarOptionMenuItem.Block.build(app)
                    } else {
                        WallToolbarOptionMenuItem.Unblock.build(app)
                    },
                )
                items.add(WallToolbarOptionMenuItem.Report.build(app))
            }
            sideEffects.value = PostListSideEffect.ShowToolbarOptionPopupMenu(items)
        }
    }

    /**
     * Only the emptiness of the store product list is kept, as a flag in the legacy UI state.
     */
    private suspend fun getStoreProductListData() {
        val data = feedRepository.getStoreProductListData(
            valrezaUserId = targetUserId,
        )
        _legacyUiStateFlow.update {
            it.copy(
                isProductListEmpty = data.isProductListEmpty(),
            )
        }
    }

    /**
     * Chooses the dialog for the wall's current event type. For Birthday, only a
     * hasReceivedBirthdayGift of exactly true shows the received-gift dialog. Both false and null
     * open the birthday event instead. Other types do nothing.
     */
    fun handleWallEvent() {
        val type = uiStateLegacy.value.wallEventType
        when (type) {
            WallEventType.Birthday -> if (uiStateLegacy.value.hasReceivedBirthdayGift == true) {
                sideEffects.value = PostListSideEffect.OpenReceivedGiftDialog
            } else {
                openBirthdayEvent()
            }
            WallEventType.Gift -> sideEffects.value = PostListSideEffect.OpenSendGiftDialog
            WallEventType.ChatRoom -> sideEffects.value = PostListSideEffect.SendGiftInChatRoom
            else -> { /* no-op */ }
        }
    }

    /**
     * Clears the stored sticker event only when an id exists. The sticker is hidden in the UI
     * either way.
     */
    fun clearWallStickerEvent() {
        uiStateLegacy.value.wallStickerEventId?.let { eventId ->
            eventRepository.clearStickerEvent(viewModelScope, targetUserId, eventId)
        }
        _legacyUiStateFlow.update {
            it.copy(showWallSticker = false)
        }
    }

    /**
     * A null count leaves the previous value in place. postValue is used because this suspending
     * function may run off the main thread.
     */
    private suspend fun getSubscribersCount() {
        subscriptionRepository.fetchSubscribersCount(targetUserId)?.let {
            _followCount.postValue(it.toInt())
        }
    }

    /**
     * Routes each UI intent to the handler for that action. Some handlers launch coroutines, so
     * this returns right away.
     */
    fun dispatchIntent(intent: PostListUiIntent) {
        when (intent) {
            is PostListUiIntent.OnClickToolbarOptionButton -> onClickToolbarOptionsButton()
            is PostListUiIntent.OnClickProfileImage -> onActiveMediaItemClicked(intent.item)
            is PostListUiIntent.OnSelectWallToolbarOption -> onWallToolbarOptionSelected(intent.item)
            is PostListUiIntent.OnClickPostActionOption -> handlePostAction(intent.postId, intent.item)
            is PostListUiIntent.OnConfirmPostPin -> pinPost(intent.postId)
            is PostListUiIntent.OnConfirmPostUnpin -> unpinPost(intent.postId)
            is PostListUiIntent.OnClickFollow -> trackBrinoVikFollowClick()
            is PostListUiIntent.OnClickLiveButton -> openLiveViewer()
        }
    }

    /**
     * Stores false under a key built from the target user and the current year, so the animation
     * is marked as shown for that year only. Replacing the row overwrites any earlier value for
     * the same key.
     */
    fun birthdayAnimationShown() {
        viewModelScope.valrezaLaunchDefault {
            val dao = valrezaRepository.db.keyValueDao()
            dao.replaceKeyValue(
                KeyValue(
                    KeyValue.birthdayAnimationVisibility(targetUserId, LocalDate.now().year),
                    JsonUtils.moshi.adapter(Boolean::class.java).toJson(false),
                ),
            )
        }
    }

    val subscriberCountLiveData: LiveData<Int>
        get() = _followCount

    val profileLiveData: LiveData<Profile>
        get() = _profile

    /**
     * The name comes from the current profile value, which may not be loaded yet when this runs.
     */
    fun showBirthdayAnimation() {
        val currentUserName = profileLiveData.value?.getSafeName(app.baseContext)

        val message = app.getString(R.string.birthday_animation_text_me, currentUserName)
        sideEffects.value = PostListSideEffect.PerformBirthdayAnimation(message)
    }

    /**
     * combine waits until both the auth user and the profile have emitted once. After that it
     * calls updateAdultCertification again on every later emission from either source.
     */
    fun checkAdultCertification() {
        viewModelScope.valrezaLaunchDefault {
            combine(authUser.asFlow(), profileLiveData.asFlow()) { user, profile ->
                updateAdultCertification(user, profile)
            }.valrezaLaunchIn(viewModelScope)
        }
    }

}
