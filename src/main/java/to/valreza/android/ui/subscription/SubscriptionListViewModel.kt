/*
 * Drives a two-tab subscription list screen, with one tab for active subscriptions and one for
 * expired ones. The selected tab picks one of two paged listings that are built once, and the
 * screen's list and status LiveData follow whichever listing is current. At construction, and on
 * every refresh, it loads both tab counts and the payment method concurrently into LiveData that
 * turn into tab titles and payment info. Tracking methods look up the creator's profile before
 * sending an analytics event. Unsubscribing triggers a full refresh.
 */
package to.valreza.android.ui.subscription

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import analytics.AnalyticsTracker
import app.event2.MembershipExpiredTracker
import app.event2.MembershipSubsCancelTracker
import app.event2.MembershipSubsResubTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.AuthUser
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.SubscriptionListItem
import to.valreza.android.model.SubscriptionListing
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.ScreeningRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch

/**
 * Every screen value is exposed as read-only LiveData through getters, and mutable sources stay
 * private.
 */
class SubscriptionListViewModel(app: Application) : AndroidViewModel(app) {
    private val app: Application
    private val repository: ValrezaRepository = ValrezaRepository.getInstance()
    private val subscriptionRepository: SubscriptionRepository = repository.subscriptionRepository
    private val paymentRepository: PaymentRepository = repository.paymentRepository
    private val profileRepository: ProfileRepository = repository.profileRepository
    private val screeningRepository: ScreeningRepository = repository.screeningRepository
    private val authUser: LiveData<AuthUser>
    /**
     * Starts on NOT_EXPIRED, so the screen first shows active subscriptions; tab is the read-only
     * view of this state.
     */
    private val tabState = MutableLiveData(SubscriptionListTab.NOT_EXPIRED)
    internal val tab: LiveData<SubscriptionListTab>

    /**
     * Both listings are created eagerly and kept for the ViewModel's lifetime, so switching tabs
     * reuses already loaded pages; each listing gets its own SupervisorJob rather than sharing one
     * parent job.
     */
    private val notExpiredListingJob = SupervisorJob()
    private val expiredListingJob = SupervisorJob()
    private val notExpiredListing = subscriptionRepository.getSubscriptionListing(isExpiredOnly = false, notExpiredListingJob)
    private val expiredListing = subscriptionRepository.getSubscriptionListing(isExpiredOnly = true, expiredListingJob)
    private val subscriptionListing: LiveData<SubscriptionListing>
    private val subscriptionListStatus: LiveData<ListingStatus>
    internal val subscriptionList: LiveData<PagedList<SubscriptionListItem>>

    private val isShowNotExpiredListEmpty: LiveData<Boolean>

    /**
     * Null until getSubscriptionsCount posts a value, which keeps the matching tab title an empty
     * string until then.
     */
    private val notExpiredCount = MutableLiveData<Int?>(null)
    private val expiredCount = MutableLiveData<Int?>(null)

    private val notExpiredTabTitleTextBinding: LiveData<String>
    private val expiredTabTitleTextBinding: LiveData<String>

    /**
     * Mirrors the isProcessing field further down, for observers.
     */
    private val processingState = MutableLiveData(false)
    val processingLiveData: LiveData<Boolean> = processingState

    /**
     * Filled only by getPaymentMethod during loadData and may remain null.
     */
    private val paymentMethodState = MutableLiveData<PaymentMethod?>(null)
    private val paymentMethod: LiveData<PaymentMethod?> = paymentMethodState

    @get:JvmName("screeningInfoLive")
    val screeningInfo: LiveData<ScreeningInfo>
    private val isSubscriptionManagementWebOnlyInfoVisible: LiveData<Boolean>

    private val toolbarTitle: LiveData<String>

    init {
        this.app = app
        // init live data
        authUser = repository.authUserLive
        tab = tabState
        // Maps the tab to the listing object itself, not a copy, so both branches always point at
        // the same two listings created above.
        subscriptionListing = tab.map {
            when (it) {
                SubscriptionListTab.NOT_EXPIRED -> notExpiredListing
                SubscriptionListTab.EXPIRED -> expiredListing
            }
        }
        // switchMap drops the previous listing's source when the tab changes, so observers only
        // see the current tab's status and pages.
        subscriptionListStatus = subscriptionListing.switchMap { it.listingStatus }
        subscriptionList = subscriptionListing.switchMap { it.listing.pagedList }

        // Joins the tab with the not-expired listing's status only, so the expired listing never
        // affects the empty flag.
        val tabStatus = joinLiveData(tab, notExpiredListing.listingStatus)

        // Example: on the NOT_EXPIRED tab with status SUCCESS_EMPTY this is true, while on the
        // EXPIRED tab it is false even when the active list is empty.
        isShowNotExpiredListEmpty = tabStatus.map { (tab, status) ->
            tab == SubscriptionListTab.NOT_EXPIRED && status == ListingStatus.SUCCESS_EMPTY
        }

        // With a count of 3 the title resource is formatted with "3", and a null count gives "".
        notExpiredTabTitleTextBinding = notExpiredCount.map { it?.let { app.getString(R.string.subs_list_tab_title_not_expired, it.toString()) } ?: "" }
        expiredTabTitleTextBinding = expiredCount.map { it?.let { app.getString(R.string.subs_list_tab_title_expired, it.toString()) } ?: "" }

        screeningInfo = screeningRepository.getScreeningInfoLive()
        // Visible whenever the screening info reports not authentic.
        isSubscriptionManagementWebOnlyInfoVisible = screeningInfo.map { !it.isAuthentic }

        // Celebrity users get the plans title, and all others get the fan variant.
        toolbarTitle = authUser.map {
            if (it.isCeleb) {
                app.getString(R.string.my_page_subscribed_membership_plans_title)
            } else {
                app.getString(R.string.my_page_subscribed_membership_plans_title_fan)
            }
        }

        // Runs once per ViewModel; refresh calls loadData again later.
        viewModelScope.valrezaLaunch { loadData() }
    }

    /**
     * Uses setValue, so it must be called on the main thread, and the listing and status switch
     * immediately.
     */
    fun setTab(tab: SubscriptionListTab) {
        tabState.value = tab
    }

    /**
     * Kept as a plain field because postValue delivers later, while isProcessing() must report the
     * new state at once.
     */
    internal var isProcessing = false
    fun setProcessing(isProcessing: Boolean) {
        this.isProcessing = isProcessing
        processingState.postValue(isProcessing)
    }

    // ------------------------------------------------------------------------------
    // Tracking
    // ------------------------------------------------------------------------------

    fun trackClickMyMembershipExpiredTabResubs(
        creatorUid: String,
        membershipPlanId: String,
    ) {
        // Runs on IO because the profile lookup suspends; if no profile is found, no event is
        // sent.
        viewModelScope.valrezaLaunch(context = Dispatchers.IO) {
            AnalyticsTracker.getInstance().apply {
                val creator = profileRepository.getProfileSuspend(creatorUid) ?: return@valrezaLaunch
                track(MembershipExpiredTracker(creator, membershipPlanId).toEvent())
            }
        }
    }

    fun trackClickMyMembershipSubsTabCancelSubs(
        creatorUid: String,
        membershipPlanId: String,
    ) {
        // Same lookup-then-track flow as above, for a cancel click on the active tab.
        viewModelScope.valrezaLaunch(context = Dispatchers.IO) {
            AnalyticsTracker.getInstance().apply {
                val creator = profileRepository.getProfileSuspend(creatorUid) ?: return@valrezaLaunch
                track(MembershipSubsCancelTracker(creator, membershipPlanId).toEvent())
            }
        }
    }

    fun trackClickMyMembershipSubsTabResubs(
        creatorUid: String,
        membershipPlanId: String,
    ) {
        // Same flow, for a resubscribe click on the active tab.
        viewModelScope.valrezaLaunch(context = Dispatchers.IO) {
            AnalyticsTracker.getInstance().apply {
                val creator = profileRepository.getProfileSuspend(creatorUid) ?: return@valrezaLaunch
                track(MembershipSubsResubTracker(creator, membershipPlanId).toEvent())
            }
        }
    }

    // ------------------------------------------------------------------------------
    // 退会
    // ------------------------------------------------------------------------------

    suspend fun unsubscribe(targetUid: String) {
        // Refreshes only when the repository returns a subscription; a null result leaves the
        // lists and counts unchanged.
        val subscription = subscriptionRepository.unsubscribe(targetUid)
        if (subscription != null) {
            refresh()
        }
    }

    fun getNotExpiredTabTitle(): LiveData<String> = notExpiredTabTitleTextBinding

    fun getExpiredTabTitle(): LiveData<String> = expiredTabTitleTextBinding

    // ------------------------------------------------------------------------------
    // Payment method
    // ------------------------------------------------------------------------------

    private suspend fun getPaymentMethod() {
        // Uses postValue because loadData calls this from an IO coroutine.
        val result = paymentRepository.getPaymentMethod()
        paymentMethodState.postValue(result)
    }

    fun getPaymentMethodLiveData(): LiveData<PaymentMethod?> = paymentMethod

    // ----------------------------------------

    fun getScreeningInfo(): LiveData<ScreeningInfo> = screeningInfo

    fun getTab(): LiveData<SubscriptionListTab> = tab

    fun getSubscriptionList(): LiveData<PagedList<SubscriptionListItem>> = subscriptionList

    fun getListingStatus(): LiveData<ListingStatus> = subscriptionListStatus

    // ----------------------------------------

    private suspend fun getSubscriptionsCount(targetUid: String, isExpiredOnly: Boolean) {
        // The repository count is narrowed with toInt, and the flag chooses which tab's count, and
        // so which title, gets the new value.
        val count = subscriptionRepository.getSubscriptionsCount(targetUid, isExpiredOnly).toInt()
        if (isExpiredOnly) {
            expiredCount.postValue(count)
        } else {
            notExpiredCount.postValue(count)
        }
    }

    fun getToolbarTitle(): LiveData<String> = toolbarTitle

    fun getNotExpiredListEmpty(): LiveData<Boolean> = isShowNotExpiredListEmpty

    fun getWebOnlyInfoVisible(): LiveData<Boolean> = isSubscriptionManagementWebOnlyInfoVisible

    fun isProcessing(): Boolean = isProcessing

    fun getProcessingState(): LiveData<Boolean> = processingLiveData

    // ------------------------------------------------------------------------------
    // Load
    // ------------------------------------------------------------------------------

    private suspend fun loadData() {
        withContext(Dispatchers.IO) {
            // Reads the user's current value without observing it; if no user is set yet, nothing
            // loads, and there is no retry until refresh.
            val uid = authUser.value?.uid ?: return@withContext
            try {
                // coroutineScope waits for all three requests, and a failure in any one cancels
                // the others and rethrows here, to be caught below.
                coroutineScope {
                    listOf(
                        async { getSubscriptionsCount(uid, true) },
                        async { getSubscriptionsCount(uid, false) },
                        async { getPaymentMethod() },
                    ).awaitAll()
                }
            } catch (e: ValrezaApiErrorException) {
                // API errors are only logged, while any other exception is also passed to
                // ValrezaSentry.
                Log.errorWithThrowable(TAG, "failed load data, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed load data", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    /**
     * Reloads the shown tab's listing from its first page, then the tab counts.
     */
    suspend fun fetchFirstPage() {
        subscriptionListing.value?.listing?.refresh()
        loadData()
    }

    /**
     * Refreshes both listings, not just the visible one, and then reloads the counts so the tab
     * titles match the new data.
     */
    suspend fun refresh() {
        notExpiredListing.listing.refresh()
        expiredListing.listing.refresh()
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        notExpiredListingJob.cancel()
        expiredListingJob.cancel()
    }

    companion object {
        /**
         * Log tag used by loadData.
         */
        const val TAG = "SubscriptionListVM"
    }
}
