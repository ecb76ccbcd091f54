/*
 * Holds the screen state for a profile's post list and its membership plans, exposed as StateFlow
 * and LiveData through getters while setters post new values into them. `refresh` launches a
 * coroutine that reloads the plan lists, then immediately resets flags and asks the active-media
 * state to refresh everything without waiting for that load. `getMembershipPlans` compares the
 * signed-in uid with `postId`: a viewer gets plans mapped to user items from their own
 * subscription, and the owner gets every plan with its member count. Message, side-effect and
 * unlock events each sit in a nullable state flow until the UI reports them handled and they
 * return to null.
 */
package to.valreza.android.ui.feed

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import postaction.PostActionOptionsDelegate
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.inAppEvent.EnterBrinoVikEvent
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanAdditionalDataType
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.model.PostLinkCrawledMetadata
import to.valreza.android.model.PostListMembershipPlanListOwnerItem
import to.valreza.android.model.PostListMembershipPlanListUserItem
import to.valreza.android.model.Profile
import to.valreza.android.model.SubscriptionInfo
import to.valreza.android.model.SubscriptionState
import to.valreza.android.model.TranslationState
import to.valreza.android.model.TranslationStatus
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.FeedRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ReportViolationRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.chat.DmChatRoomRepository
import to.valreza.android.repo.gift.BirthdayGiftRepository
import to.valreza.android.repo.post.PostLikeRepository
import to.valreza.android.ui.delegate.post.wall.CreateActiveMediaByUidStateDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate2
import to.valreza.android.ui.model.post.PostUnlockUiEvent
import to.valreza.android.ui.model.post.wall.PostListSideEffect
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.model.post.wall.PostListUiState
import to.valreza.android.ui.model.post.wall.PostListUiStateLegacy
import to.valreza.android.ui.model.post.wall.PostListUnlockUiIntentListener
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemState
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemUiIntent
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.valrezaLaunch

@dagger.hilt.android.lifecycle.HiltViewModel
class PostListViewModel : androidx.lifecycle.AndroidViewModel, PostListUnlockUiIntentListener, PostListStoreAdapterIntentListener {
    companion object {
        private const val LOG_TAG = "PostListVM"
    }

    /**
     * A plain copy of the processing flag that `setProcessing` keeps beside `isProcessingData`, so
     * code here can read it synchronously without waiting for LiveData delivery.
     */
    private var isProcessing = false
    private val application: Application
    private val savedStateHandle: SavedStateHandle
    private val mainDispatcher: CoroutineDispatcher
    private val giftRepository: BirthdayGiftRepository
    private val accountRepository: ReportViolationRepository
    private val postRepository: PostLikeRepository
    private val analytics: PostActionOptionsDelegate
    private val chatRepository: DmChatRoomRepository
    private val userStateDelegate: LocalUserDelegate2
    private val activeMediaDelegate: CreateActiveMediaByUidStateDelegate
    private val target: PostListTarget
    /**
     * Compared with the current uid in `getMembershipPlans` and passed as the owner id to the
     * subscription calls, so it serves as the profile owner's uid rather than a single post's id.
     */
    private val postId: String
    private val valrezaRepository: ValrezaRepository
    private val feedRepository: FeedRepository
    private val subscriptionRepository: SubscriptionRepository
    private val blockRepository: BlockRepository
    private val settingRepository: SettingRepository
    private val lazyValue: Lazy<*>
    val uiState: StateFlow<PostListUiState>
    /**
     * Each nullable flow holds at most one pending event and null means nothing is waiting;
     * StateFlow skips a value equal to the current one, so clearing to null after handling lets an
     * equal event be delivered again.
     */
    private val uiStateLegacy: MutableStateFlow<PostListUiStateLegacy>
    private val sideEffects: MutableStateFlow<PostListSideEffect?>
    private val unlockEventFlow: MutableStateFlow<PostUnlockUiEvent?>
    private val messageEventFlow: MutableStateFlow<DefaultUiStateMessageEvent?>
    private val activeMediaItemState: ActiveMediaItemState
    private val isFollowing: LiveData<Boolean>
    private val subscriptionInfo: MutableLiveData<SubscriptionInfo>
    val profile: LiveData<Profile>
    private val descriptionExpanded: StateFlow<Boolean>
    private val misaToCid: MutableStateFlow<String>
    val query: StateFlow<String>
    /**
     * The private mutable holder and the LiveData-typed member beside it split writing from
     * reading, so callers only get the read-only type.
     */
    private val commentCount: MutableLiveData<Int>
    val commentCountData: LiveData<Int>
    private val translationLoading: MutableLiveData<Boolean>
    private val translationLoadingData: LiveData<Boolean>
    private val isMenuOpen: MutableLiveData<Boolean>
    private val isMenuOpenData: LiveData<Boolean>
    private val pendingAction: MutableLiveData<Boolean>
    private val isAdditionalDataRequired: MutableLiveData<Boolean>
    private val isAdditionalDataRequiredLive: LiveData<Boolean>
    private val isProcessingData: MutableLiveData<Boolean>
    private val membershipPlans: MutableLiveData<List<MembershipPlan>>
    private val ownerPlanItems: MutableLiveData<List<PostListMembershipPlanListOwnerItem>>
    private val ownerPlanItemsData: LiveData<List<PostListMembershipPlanListOwnerItem>>
    private val userPlanItems: MutableLiveData<List<PostListMembershipPlanListUserItem>>
    private val userPlanItemsData: LiveData<List<PostListMembershipPlanListUserItem>>
    private val additionalDataEvent: MutableLiveData<Set<MembershipPlanAdditionalDataType>>
    private val additionalData: LiveData<Set<MembershipPlanAdditionalDataType>>
    private val description: LiveData<String>
    private val canUnlock: LiveData<Boolean>
    private val expandedData: LiveData<Boolean>
    private val canBlock: LiveData<Boolean>
    private val expanded: MutableLiveData<Boolean>
    private val translationStatus: MutableLiveData<TranslationStatus>
    private val descriptionTranslated: MutableLiveData<String?>
    val hasError: LiveData<Boolean>
    private val rouletteConfig: MutableLiveData<RouletteConfig>
    val statusText: LiveData<String>
    val enterBrinoVikEvents: kotlinx.coroutines.flow.Flow<EnterBrinoVikEvent>
    private val navEvent: LiveData<Unit>?
    private val translationStates: Map<String, MutableLiveData<TranslationState>>
    private val uriEvent: SingleLiveEvent<Uri>
    val uriEventData: LiveData<Uri>
    private val isLoading: MutableLiveData<Boolean>
    val isLoadingData: LiveData<Boolean>
    private val isRefreshing: MutableLiveData<Boolean>
    val isRefreshingData: LiveData<Boolean>
    val isBlocked: LiveData<Boolean>
    private val isTranslated: LiveData<Boolean>
    private val hasUserPlans: LiveData<Boolean>

    fun getNavEvent(): LiveData<Unit>? = navEvent

    fun getTranslatedData(): LiveData<Boolean> = isTranslated

    /**
     * postValue hands the value to the main thread later, so if several posts happen before
     * delivery, observers see only the last one.
     */
    fun setExpanded(isExpanded: Boolean) {
        expanded.postValue(isExpanded)
    }

    fun getDescriptionExpanded(): StateFlow<Boolean> = descriptionExpanded

    fun getExpandedData(): LiveData<Boolean> = expandedData

    fun setDescriptionTranslated(descTranslated: String?) {
        descriptionTranslated.postValue(descTranslated)
    }

    /**
     * Reads the flag from saved state and returns null when it was never stored, for example on a
     * first start with nothing to restore.
     */
    fun getInitialized(): Boolean? = savedStateHandle.get<Boolean>("isInitialized")

    fun getTranslationLoadingData(): LiveData<Boolean> = translationLoadingData

    fun setTranslationStatus(status: TranslationStatus) {
        translationStatus.postValue(status)
    }

    /**
     * The launched block runs on its own, so the two calls after it run before the membership
     * lists have finished loading.
     */
    fun refresh() {
        viewModelScope.valrezaLaunch {
            try {
                fetchMembershipLists()
            } catch (err: ValrezaApiErrorException) {
                Log.e(LOG_TAG, "failed to refresh, api", err)
                errorMessages.postValue(err.apiError?.desc)
            } catch (err: Exception) {
                Log.e(LOG_TAG, "failed to refresh", err)
                ValrezaSentry.capture(err)
                errorMessages.postValue(null)
            }
        }
        // Runs synchronously right after the launch and does not depend on the fetch having
        // succeeded.
        setBooleanFlags()
        activeMediaItemState.onIntent(ActiveMediaItemUiIntent.RefreshAll)
    }

    /**
     * Suspends until the feed repository answers and passes its nullable metadata straight through
     * with no caching here.
     */
    suspend fun getLinkMetadata(link: String): PostLinkCrawledMetadata? =
        feedRepository.getPostLinkCrawledMetadata(link)

    fun getMenuOpenData(): LiveData<Boolean> = isMenuOpenData

    fun setProcessing(isProcessing: Boolean) {
        // The field changes at once, but `isProcessingData` observers see the new value only after
        // the posted update is dispatched.
        this.isProcessing = isProcessing
        isProcessingData.postValue(isProcessing)
    }

    /**
     * Called after the UI has shown the message, so the same event is not shown again when it
     * collects the flow again.
     */
    fun setMessageEventHandled() {
        messageEventFlow.value = null
    }
    fun setSideEffectHandled() {
        sideEffects.value = null
    }
    fun getDescription(): LiveData<String> = description

    fun getAdditionalDataRequired(): LiveData<Boolean> = isAdditionalDataRequiredLive

    /**
     * Clears the pending unlock event after the UI consumes it, in the same way as the message and
     * side-effect flows.
     */
    fun clearUnlockEvent() {
        unlockEventFlow.value = null
    }

    fun getAdditionalData(): LiveData<Set<MembershipPlanAdditionalDataType>> = additionalData

    fun getCanUnlockData(): LiveData<Boolean> = canUnlock

    fun showErrorMessage(message: String?) {
        // Assigning replaces any event not yet handled, so when two messages arrive before the UI
        // reacts, only the later one is shown.
        messageEventFlow.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun getOwnerPlanItemsData(): LiveData<List<PostListMembershipPlanListOwnerItem>> = ownerPlanItemsData

    fun getHasUserPlansData(): LiveData<Boolean> = hasUserPlans

    fun getUserPlanItemsData(): LiveData<List<PostListMembershipPlanListUserItem>> = userPlanItemsData

    fun getCanBlockData(): LiveData<Boolean> = canBlock

    fun showInfoMessage(message: String) {
        messageEventFlow.value = DefaultUiStateMessageEvent.Info(message)
    }

    /**
     * Fills the plan LiveData for either the viewer or the owner path, each ending with one posted
     * item list, and returns after the viewer path so the owner path never runs for a viewer.
     */
    private suspend fun getMembershipPlans() {
        if (valrezaRepository.getCurrentUid() != postId) {
            // Viewer: enabled and deleted plans, matched against the viewer's subscription
            val membershipPlanData = subscriptionRepository.getMembershipPlanData(postId)
            // Viewers never see plans in states other than Enabled or Deleted, and the kept plans
            // are sorted by ascending `order`.
            val allPlans = membershipPlanData.plans.filter {
                (it.state is MembershipPlanState.Enabled) || (it.state is MembershipPlanState.Deleted)
            }.sortedBy { it.order }
            membershipPlans.postValue(allPlans)
            val additionalDataTypes = membershipPlanData.additionalDataTypes
            // When the data has no additional types, nothing is posted and the earlier value stays
            // in place.
            if (additionalDataTypes != null) {
                additionalDataEvent.postValue(additionalDataTypes)
            }

            val localSubscriptionState = subscriptionRepository.getSubscription(postId)
            subscriptionInfo.postValue(localSubscriptionState)

            val currentSubscription = localSubscriptionState.subscription
            // mapNotNull drops every plan whose branch gives null, so the list shows only the
            // plans that pass the state checks below.
            userPlanItems.postValue(allPlans.mapNotNull { plan ->
                when (currentSubscription?.state) {
                    SubscriptionState.Subscribed -> {
                        // Subscribed can only match when `currentSubscription` is non-null,
                        // because the when compares `currentSubscription?.state`.
                        val subscription = currentSubscription!!
                        // a different next plan means a plan change is scheduled
                        val isChanging = subscription.membershipPlanId != subscription.nextMembershipPlanId
                        // Example: current plan A with next plan B gives A as current, ending and
                        // selected, B with changeDate set to `expiresOn`, and every other plan
                        // subscribable; when next equals current, only A is marked current and
                        // selected.
                        val item = if (isChanging && subscription.membershipPlanId == plan.id) {
                            PostListMembershipPlanListUserItem(
                                plan,
                                isCurrentPlan = true,
                                isEnding = true,
                                isSelected = true,
                            )
                        } else if (isChanging && subscription.nextMembershipPlanId == plan.id) {
                            PostListMembershipPlanListUserItem(
                                plan,
                                isCurrentPlan = false,
                                changeDate = subscription.expiresOn,
                                isSelected = false,
                            )
                        } else if (!isChanging && subscription.membershipPlanId == plan.id) {
                            PostListMembershipPlanListUserItem(
                                plan,
                                isCurrentPlan = true,
                                isSelected = true,
                            )
                        } else {
                            PostListMembershipPlanListUserItem(
                                plan,
                                isCurrentPlan = false,
                                canSubscribe = true,
                                isSelected = false,
                            )
                        }
                        // a deleted plan stays listed only while it is the current or the next plan
                        if (plan.state !is MembershipPlanState.Enabled
                            && (plan.state !is MembershipPlanState.Deleted || plan.id != subscription.membershipPlanId)
                            && (plan.state !is MembershipPlanState.Deleted || plan.id != subscription.nextMembershipPlanId)
                        ) {
                            // Example: a Deleted plan C that is neither the current nor the next
                            // plan is dropped, while a Deleted plan that is the next plan stays.
                            null
                        } else {
                            item
                        }
                    }
                    SubscriptionState.Unsubscribed -> {
                        // The when matched Unsubscribed on `currentSubscription?.state`, so the
                        // subscription is non-null here as well.
                        val subscription = currentSubscription!!
                        // After unsubscribing, the old plan is still shown as current and ending,
                        // and every other plan is offered for subscription.
                        val item = if (subscription.membershipPlanId == plan.id) {
                            PostListMembershipPlanListUserItem(
                                plan,
                                isCurrentPlan = true,
                                isEnding = true,
                                isSelected = true,
                            )
                        } else {
                            PostListMembershipPlanListUserItem(
                                plan,
                                canSubscribe = true,
                                isSelected = false,
                            )
                        }
                        // a deleted plan stays listed only while it is the current plan
                        if (plan.state !is MembershipPlanState.Enabled
                            && (plan.state !is MembershipPlanState.Deleted || plan.id != subscription.membershipPlanId)
                        ) {
                            null
                        } else {
                            item
                        }
                    }
                    else -> {
                        // Covers no subscription or any other state: every Enabled plan is
                        // subscribable, none is selected, and Deleted plans are always dropped.
                        val item = PostListMembershipPlanListUserItem(
                            plan,
                            canSubscribe = true,
                            isSelected = false,
                        )
                        if (plan.state !is MembershipPlanState.Enabled) null else item
                    }
                }
            })
            // Ends the viewer path here so that the owner-only member counts are never fetched for
            // a viewer.
            return
        }

        // Owner: every plan together with its member count
        val membershipPlanData = subscriptionRepository.getMembershipPlanData(postId)
        // Unlike the viewer path, no state filter is applied, so the owner sees plans in every
        // state, sorted by `order`.
        val allPlans = membershipPlanData.plans.sortedBy { it.order }
        membershipPlans.postValue(allPlans)

        val localSubscriptionState = subscriptionRepository.getSubscription(postId)
        subscriptionInfo.postValue(localSubscriptionState)

        // Fetches counts for all plan ids in one call and looks each one up in the returned map.
        val memberCounts = subscriptionRepository.getMembershipCounts(allPlans.map { it.id })
        ownerPlanItems.postValue(allPlans.mapNotNull { plan ->
            val count = memberCounts[plan.id]
            // deleted plans without members are hidden
            if (count == null || plan.state is MembershipPlanState.Deleted && count == 0) {
                null
            } else {
                PostListMembershipPlanListOwnerItem(plan, count, false)
            }
        })
    }

    fun getFollowingData(): LiveData<Boolean> = isFollowing
}
