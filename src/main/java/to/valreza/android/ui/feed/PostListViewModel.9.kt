/*
 * Backs a post list screen for one creator and implements the unlock and store-adapter listener
 * interfaces, so list items send their clicks back here. Work runs as coroutines in
 * viewModelScope. Results reach the view through LiveData values posted from background threads
 * and through a flow of wall events. initialize is the entry point: it starts the auth-user
 * observer, launches the initial load and writes an initialization flag into the SavedStateHandle.
 * Many getters and setters only expose or write shared LiveData state and compute nothing.
 */
package to.valreza.android.ui.feed

import analytics.AnalyticsTracker
import analyticsevent.ClickPostCtaEvent
import analyticsproperty.PostCtaFrom
import analyticsproperty.PostCtaType
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.threeten.bp.LocalDate
import postaction.PostActionOptionsDelegate
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.inAppEvent.EnterBrinoVikEvent
import to.valreza.android.model.KeyValue
import to.valreza.android.model.PostListItem
import to.valreza.android.model.StoreListItem
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.EventRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.repo.ReportViolationRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.chat.DmChatRoomRepository
import to.valreza.android.repo.gift.BirthdayGiftRepository
import to.valreza.android.repo.post.PostLikeRepository
import to.valreza.android.repo.story.StoryActionRepository
import to.valreza.android.repo.story.StoryHideRepository
import to.valreza.android.ui.delegate.post.wall.CreateActiveMediaByUidStateDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate2
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.model.post.wall.PostListUnlockUiIntentListener
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchDefault
import to.valreza.android.utils.valrezaLaunchIn

/**
 * Hilt supplies every constructor argument, including postId and target, so they stay fixed for
 * the lifetime of the instance.
 */
@HiltViewModel
class PostListViewModel @Inject constructor(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val mainDispatcher: CoroutineDispatcher,
    private val valrezaRepository: ValrezaRepository,
    private val storyRepository: StoryActionRepository,
    private val storyMediaRepository: StoryHideRepository,
    private val userStateDelegate: LocalUserDelegate2,
    private val activeMediaDelegate: CreateActiveMediaByUidStateDelegate,
    private val giftRepository: BirthdayGiftRepository,
    private val analytics: PostActionOptionsDelegate,
    private val blockRepository: BlockRepository,
    private val postRepository: PostLikeRepository,
    private val chatRepository: DmChatRoomRepository,
    private val accountRepository: ReportViolationRepository,
    private val target: PostListTarget,
    private val paymentRepository: PaymentRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val postId: String,
) : ViewModel(),
    PostListUnlockUiIntentListener,
    PostListStoreAdapterIntentListener {
    // Holds the running unlock job so that only the first click starts tracking one
    private val loadJob = AtomicReference<Job?>(null)

    companion object

    /**
     * Merges both block flags into one value: true if either isBlocked or isBlocking is set,
     * otherwise false. postValue lets this suspend function run on any dispatcher.
     */
    suspend fun getBlockStatus() {
        val block = blockRepository.getBlock(postId)
        if (block.isBlocked || block.isBlocking) {
            blockStatus.postValue(true)
            return
        }
        blockStatus.postValue(false)
    }

    /**
     * Copies every emission of the repository's auth user into the legacy UI state. The collection
     * lasts as long as viewModelScope, so each extra call adds another collector.
     */
    fun initAuthUserObserver() {
        valrezaRepository.authUserLiveData.asFlow().onEach { user ->
            _uiStateLegacy.update { it.copy(user = user) }
        }.valrezaLaunchIn(viewModelScope)
    }

    /**
     * Send mixpanel event when user clicks verification CTA on post
     */
    fun sendClickPostCtaVerificationMixpanelEvent(
        authorUid: String,
        postId: String,
    ) {
        // Runs on IO because the profile lookup suspends. If no profile is found for authorUid, no
        // event is tracked.
        valrezaLaunch(viewModelScope, Dispatchers.IO) {
            val profile =
                getProfileRepository().getProfileSuspend(authorUid) ?: return@valrezaLaunch
            AnalyticsTracker.tracker().track(
                ClickPostCtaEvent(
                    PostCtaType.VerificationCta,
                    profile,
                    postId,
                    PostCtaFrom.CreatorWallFrom,
                ).build(),
            )
        }
    }

    fun getCreatorBirthdayAnimationVisibleOnStart() {
        // The animation needs three things: loading must be exactly false (null does not count),
        // the profile must report a birthday today, and the stored visibility must allow it.
        valrezaLaunchDefault(viewModelScope) {
            val isNotOwner = loading.value == false
            val isTargetBirthday = profile.value?.isBirthdayToday == true

            // The stored flag is keyed by target user and current calendar year, so a choice saved
            // in one year no longer applies the next. A missing row or null JSON defaults to true;
            // for example, with nothing stored this year, a birthday today and loading false, the
            // animation is shown.
            val showBirthdayAnimationVisible =
                JsonUtils.fromJson(
                    valrezaRepository.db.keyValueDao().findKeyValue(
                        KeyValue.birthdayAnimationVisibility(
                            targetUserId,
                            LocalDate.now().year,
                        ),
                    )?.valueJson,
                    Boolean::class.javaObjectType,
                ) ?: true

            if (isNotOwner && isTargetBirthday && showBirthdayAnimationVisible) {
                showBirthdayAnimation()
            }
        }
    }

    fun initialize() {
        initAuthUserObserver()
        valrezaLaunchDefault(viewModelScope) {
            // Only a successful load sets pinned to true. An API error posts its description,
            // which may be null. Any other exception posts null and is also reported to Sentry.
            try {
                //----  メインの取得 ----------
                loadInitialData()
                pinned.postValue(true)
                //-----------------------------
            } catch (e: ValrezaApiErrorException) {
                Log.e("PostListVM", "failed to initialize, api", e)
                errorMessages.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.e("PostListVM", "failed to initialize", e)
                errorMessages.postValue(null)
                ValrezaSentry.capture(e)
            }
        }
        // This runs as soon as the coroutine is launched, not after the load finishes, so the flag
        // is set even when loading later fails.
        if (initialized != true) markInitialized()
    }

    fun setRefreshing(value: Boolean) {
        isMenuOpen.value = value
    }

    fun getUnreadCount(): LiveData<String?> = unreadCount2

    fun getEmptyStateVisible(): LiveData<Boolean?> = canShare

    fun markInitialized() {
        // The key lives in the SavedStateHandle, so the flag is kept along with the rest of this
        // saved state.
        savedStateHandle["isInitialized"] = true
    }

    val birthDayAnimationEvent: Flow<EnterBrinoVikEvent>
        get() = eventsFlow

    fun getUnlockableState(): LiveData<Boolean?> = isBlocked
    fun setItemVisible(
        id: String,
        isVisible: Boolean,
    ) {
        // Writes the new visibility onto the owner plan item whose id matches.
        updateOwnerPlanItem(id, visible = isVisible)
    }

    fun getEventRepository(): EventRepository = eventRepositoryLazy.value

    fun getAnimationVisible(): LiveData<Boolean?> = birthdayAnimationVisible

    fun setItemSelected(
        id: String,
        isVisible: Boolean,
    ) {
        // Despite the parameter name, the value is applied as the selected state of the user plan
        // item.
        updateUserPlanItem(id, selected = isVisible)
    }

    fun getBadgeCount(): LiveData<Int?> = commentCountData

    fun getUnlockEnabled(): LiveData<Boolean?> = isReady

    fun setExpandable(isExpandable: Boolean) {
        blockedState.postValue(isExpandable)
    }


    override fun onClickUnlock(item: PostListItem) {
        // valrezaLaunch runs before compareAndSet, so every click starts unlockItem. While loadJob
        // still holds null, only the first job is stored in it.
        loadJob.compareAndSet(null, valrezaLaunch(viewModelScope, Dispatchers.IO) {
            unlockItem(item)
        })
    }

    override fun onGoToWebStoreButtonClicked() {
        // Does nothing until a profile with a username has loaded.
        profile.value?.username?.let {
            openWebStore(it)
        }
    }

    override fun onItemClicked(item: StoreListItem.AuthenticStoreItem) {
        // Records the purchase click with the item's KRW, USD and TWD amounts and a celeb type
        // derived from the loaded profile. The product detail is then opened by item id.
        AnalyticsTracker.tracker().trackProductPurchase(
            creatorId = item.ownerUid,
            locale = AnalyticsTracker.celebTypeOf(profile.value?.isSexualCeleb),
            productId = item.id,
            KRW = item.priceByCurrency.krw.amount,
            USD = item.priceByCurrency.usd.amount,
            TWD = item.priceByCurrency.twd.amount,
        )
        openStoreProductDetail(item.id)
    }
}
