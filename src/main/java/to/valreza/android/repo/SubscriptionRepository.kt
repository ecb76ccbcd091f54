/*
 * Fetches, converts and caches subscription and membership plan data from the remote API and the
 * local database, and exposes it to callers as suspend results, LiveData and paged listings. A
 * single instance is created through the companion and then shared. Suspend methods switch to the
 * IO dispatcher for network calls. Background syncs keep the subscriber and reminder tables
 * current, with a ten-minute freshness window. The three listing builders each wrap a cursor-based
 * fetch lambda in a network-only paging source and derive loading status from its boundary
 * callbacks.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import androidx.paging.toLiveData
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import mapper.ProfileImageInfoMapper
import app.recommend.RecommendedCelebMapper
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.ChatTranslateRequest
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.DeleteMembershipPlanRequest
import to.valreza.android.api.model.UpdateMembershipPlanAdditionalDataHomeAddressRequest
import to.valreza.android.api.model.UpdateMembershipPlanAdditionalDataRequest
import to.valreza.android.api.model.UpdateMembershipPlanRequest
import to.valreza.android.data.model.account.MyCurrency
import to.valreza.android.data.repoImpl.CurrencyRepositoryImpl
import to.valreza.android.model.KeyValue
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanAdditionalData
import to.valreza.android.model.MembershipPlanAdditionalDataHomeAddress
import to.valreza.android.model.MembershipPlanAdditionalDataType
import to.valreza.android.model.MembershipPlanCurrency
import to.valreza.android.model.MembershipPlanData
import to.valreza.android.model.MembershipPlanPrice
import to.valreza.android.model.MembershipPlanPriceLimit
import to.valreza.android.model.Subscriber
import to.valreza.android.model.SubscriberListItem
import to.valreza.android.model.SubscriberListing
import to.valreza.android.model.Subscription
import to.valreza.android.model.SubscriptionCloseToExpiry
import to.valreza.android.model.SubscriptionInfo
import to.valreza.android.model.SubscriptionListItem
import to.valreza.android.model.SubscriptionListing
import to.valreza.android.model.SubscriptionRecommendedListItem
import to.valreza.android.model.SubscriptionReminder
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.DataSourceFetchResponse
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.OnlyNetworkSourceFactory
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.createScope
import to.valreza.android.utils.logResult

/**
 * Holds the time of the last subscriber sync, the last reminder sync, the running sync job and two
 * LiveData caches. All of these are per instance, so every caller must share the single instance
 * the companion creates.
 */
class SubscriptionRepository private constructor(internal val valrezaRepo: ValrezaRepository) {

    companion object {
        const val TAG = "SubscriptionRepo"
        const val REMINDER_SYNC_TTL_SECONDS = 10 * 60L
        const val SUBSCRIBER_SYNC_TTL_SECONDS = 10 * 60L
        const val DEFAULT_OFFSET = 0
        const val DEFAULT_LIMIT = 100
        const val INITIAL_PAGE = 1
        const val PAGE_SIZE = 10
        const val MIN_KRW_PRICE = 1000.0
        const val MAX_KRW_PRICE = 300000.0
        const val MIN_USD_PRICE = 1.0
        const val MAX_USD_PRICE = 250.0


        @Volatile
        internal var instance: SubscriptionRepository? = null

        /**
         * Throws until getOrCreate has run at least once, so startup code must call getOrCreate
         * before any getInstance caller runs.
         */
        fun getInstance(): SubscriptionRepository {
            return instance ?: throw IllegalStateException("repository not initialized")
        }

        /**
         * Double-checked creation: the second null check inside the lock keeps two racing threads
         * from both constructing. Once an instance exists, later calls return it and ignore the
         * valrezaRepo they pass.
         */
        fun getOrCreate(valrezaRepo: ValrezaRepository): SubscriptionRepository {
            return instance ?: synchronized(this) {
                instance ?: SubscriptionRepository(valrezaRepo).also { instance = it }
            }
        }
    }

    /**
     * Network client taken from its own singleton when this repository is constructed.
     */
    private val api = ValrezaApi.getInstance()
    /**
     * Built lazily, on the first call to getMembershipPlanPriceLimit.
     */
    private val currencyRepo by lazy { CurrencyRepoInitializer() }
    /**
     * Runs each task immediately on the calling thread, with no hand-off. The paging fetch and
     * fetch executors therefore run on whatever thread triggers the load.
     */
    private val executor = Executor { it.run() }
    /**
     * Holds the coroutine started by syncSubscribers. The sync's finally block resets it to null.
     */
    private val syncJob = AtomicReference<Job?>(null)

    /**
     * Null until the first successful subscriber sync, so the first sync always runs even without
     * force.
     */
    private var lastSyncedAt: Instant? = null
    /**
     * Maps a uid to a LiveData<Boolean> of subscriber status. Every access is made while holding
     * this object's monitor.
     */
    private val cachedSubscribers = SubscriptionStatusCache()
    /**
     * Starts at Instant.MIN so the first freshness check counts as expired. Adding ten minutes to
     * MIN stays in range.
     */
    private var lastReminderSyncAt: Instant = Instant.MIN
    /**
     * Maps a chat room cid to a LiveData<Unit> that serves as a one-shot signal for subscription
     * changes in that room.
     */
    private val subscriptionEventCache = SubscriptionEventCache()

    fun clear() {}

    /**
     * Plans whose conversion throws are logged and dropped, so the list can be shorter than the
     * response. A failed API call itself propagates to the caller.
     */
    suspend fun getMembershipPlanData(uid: String): MembershipPlanData = withContext(Dispatchers.IO) {
        val response = api.fetchMembershipPlans(uid)
        val membershipPlans = response.memberships.mapNotNull {
            try {
                it.toMembershipPlan()
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "toMembershipPlan failed, uid: $uid", e)
                null
            }
        }

        // Unknown type ids are dropped silently. A null field in the response stays null instead
        // of becoming an empty set.
        val additionalDataTypes = response.additionalDataTypes?.mapNotNull { dataType ->
            MembershipPlanAdditionalDataType.values().find { it.id == dataType }
        }?.toSet()

        MembershipPlanData(membershipPlans, additionalDataTypes)
    }

    /**
     * Same fetch and per-plan error handling as getMembershipPlanData, but the additional data
     * types are discarded.
     */
    suspend fun getMembershipPlans(uid: String): List<MembershipPlan> = withContext(Dispatchers.IO) {
        val response = api.fetchMembershipPlans(uid)
        response.memberships.mapNotNull {
            try {
                it.toMembershipPlan()
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "toMembershipPlan failed, uid: $uid", e)
                null
            }
        }
    }

    /**
     * Only conversion failures become null. An exception from the API call still propagates.
     */
    suspend fun getMembershipPlan(membershipPlanId: String): MembershipPlan? = withContext(Dispatchers.IO) {
        val response = api.fetchMembershipPlan(membershipPlanId)
        try {
            response.membership.toMembershipPlan()
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "toMembershipPlan failed, getMembershipPlan, id: $membershipPlanId", e)
            null
        }
    }

    /**
     * The ids are sent as one comma-joined string, e.g. ["a","b"] becomes "a,b". An empty list
     * sends an empty string.
     */
    suspend fun getMembershipPlansSubscribersCount(idList: List<String>): Map<String, Int> = withContext(Dispatchers.IO) {
        val idString = idList.joinToString(",")
        val response = api.fetchMembershipPlansSubscribersCount(idString)
        response.subscribersCountByMemberships
    }

    suspend fun updateMembershipPlan(
        id: String,
        request: UpdateMembershipPlanRequest
    ): MembershipPlan = withContext(Dispatchers.IO) {
        // Unlike the fetch methods, a conversion failure here is not caught and reaches the
        // caller.
        api.updateMembershipPlan(id, request).membership.toMembershipPlan()
    }

    /**
     * Counts rows in the local subscriber table, so the result reflects the last syncSubscribers
     * run rather than the server.
     */
    suspend fun getSubscriberCount() = valrezaRepo.db.subscriptionDao().countSubscribers()

    /**
     * Each call also triggers a new database read; see getCachedSubscriber.
     */
    fun observeSubscribed(uid: String): LiveData<Boolean> = getCachedSubscriber(uid)

    /**
     * Posts to the event LiveData of the DM room between the current user and targetUid. Observers
     * get that same LiveData through getSubscriptionEventForDmChatRoom with the same cid.
     */
    fun notifySubscriptionEvent(targetUid: String) {

        // With no signed-in user there is no room id to build, so nothing is posted.
        val currentUid = valrezaRepo.currentUid ?: return

        // The room is the DM channel of the two uids, in this argument order.
        val cid = CidUtils.buildDmCid(currentUid, targetUid) ?: return

        Log.verbose(TAG, "subscriptionEventForDmChatRoom, set, cid: $cid")
        // postValue makes this callable from any thread. Several posts before the main thread runs
        // can collapse into one delivery.
        subscriptionEventCache.get(cid)
            ?.postValue(Unit)
            ?: Log.error(TAG, "failed to get subscriptionEventForDmChatRoom, null cache value")
    }

    /**
     * The flag is stored as a JSON value under a fixed key, which must match the key used by
     * setMembershipFreePlanDesignViewVisited.
     */
    suspend fun getIsMembershipFreePlanDesignViewVisited(): Boolean {
        val valueJson = valrezaRepo.db.keyValueDao().findKeyValue("isMemFreePlanDesignViewVisited")?.valueJson
        // A missing row or an unparseable value both read as not visited.
        val isVisited = JsonUtils.fromJson2(valueJson, Boolean::class.javaObjectType) ?: false

        return isVisited
    }

    /**
     * replaceKeyValue overwrites any earlier row for the key, so repeated calls leave one value.
     */
    suspend fun setMembershipFreePlanDesignViewVisited(isVisited: Boolean) {
        valrezaRepo.db.keyValueDao().replaceKeyValue(
            KeyValue(
                key = "isMemFreePlanDesignViewVisited",
                valueJson = JsonUtils.moshi.adapter(Boolean::class.javaObjectType).toJson(isVisited)
            )
        )
    }

    /**
     * 예외는 throw 하지 않고 숨깁니다.
     * */
    fun syncSubscribers(force: Boolean = false) {
        // The sync coroutine is launched only while syncJob holds null, under the syncJob lock.
        // The finally block clears the slot when the coroutine ends.
        synchronized(syncJob) {
        if (syncJob.get() != null) return
        syncJob.compareAndSet(null, createScope(Dispatchers.IO).valrezaLaunchWithStart {
            try {

                val myUid = valrezaRepo.currentUid ?: return@valrezaLaunchWithStart
                val now = Instant.now()
                // Copied to a local so the null check and plusSeconds below read one value, even
                // if another sync writes the field meanwhile.
                val lastSyncedAt = lastSyncedAt

                // Example: last sync at 12:00 makes the data valid until 12:10. A call at 12:05
                // returns early unless force is true, while a call at 12:11 resyncs.
                val isValid = lastSyncedAt
                    ?.plusSeconds(SUBSCRIBER_SYNC_TTL_SECONDS)
                    ?.isAfter(now) ?: false

                Log.verbose(TAG, "syncSubscribers try, isValid: $isValid")
                // force bypasses only the freshness check. A missing user still ends the sync
                // above.
                if (isValid && !force) return@valrezaLaunchWithStart

                // Downloads every page of subscriber uids before touching the database, so an API
                // failure leaves the old rows in place.
                val subscribers = fetchAllSubscriberUid(myUid)
                    .map {
                        Subscriber(it)
                    }

                // Replaces the local subscriber table with the fetched set.
                valrezaRepo.db.subscriptionDao().syncSubscribers(subscribers)

                // Drops every cached status LiveData, so later observeSubscribed calls get fresh
                // objects filled from the new rows.
                synchronized(cachedSubscribers) {
                    cachedSubscribers.evictAll()
                }

                // Written only after a successful run, so a failed sync is retried on the next
                // call regardless of force.
                this@SubscriptionRepository.lastSyncedAt = now

                Log.info(TAG, "syncSubscribers done, uid: $myUid, total: ${subscribers.size}")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "syncSubscribers failed, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "syncSubscribers failed", e)
                ValrezaSentry.capture(e)
            } finally {
                // Runs on success, early return and failure alike, so syncJob never keeps a
                // finished job.
                synchronized(syncJob) { syncJob.set(null) }
            }
        })
        }
    }

    /**
     * Follows nextPageCursor until the server returns null and concatenates uids in page order.
     * Example: pages of 50, 50 and 7 give 107 uids after three requests. Duplicates are not
     * removed, and any API exception ends the whole fetch.
     */
    private suspend fun fetchAllSubscriberUid(uid: String): List<String> {
        Log.verbose(TAG, "getAllSubscribers start, uid: $uid")

        val allSubscribers = mutableListOf<String>()
        var iteration = 1

        Log.verbose(TAG, "getAllSubscribers, iteration: $iteration")

        // The first page is requested with a null cursor. Each later request passes the cursor
        // from the previous response.
        var response = api.fetchSubscriberList(
            uid = uid, cursor = null
        )


        while (true) {


            // Read before adding users, because response is reassigned below.
            val cursor = response.nextPageCursor

            allSubscribers.addAll(
                response.users.map {
                    it.uid
                }
            )

            // A non-null cursor means more pages remain. Null ends the loop and returns everything
            // collected.
            if (cursor != null) {
                iteration++
                Log.verbose(TAG, "getAllSubscribers, iteration: $iteration")
                response = api.fetchSubscriberList(
                    uid = uid, cursor = cursor
                )
            } else {
                Log.verbose(TAG, "getAllSubscribers finished, total: ${allSubscribers.size}")
                return allSubscribers
            }
        }
    }


    /**
     * Defaults to forced, so a call with no argument always syncs. Passing null or false syncs
     * only when ten minutes have passed since the last recorded attempt.
     */
    fun syncSubscriptionReminders(force: Boolean? = true) {
        synchronized(this) {
            val now = Instant.now()
            val isValid = lastReminderSyncAt
                .plusSeconds(REMINDER_SYNC_TTL_SECONDS)
                .isAfter(now)

            Log.verbose(TAG, "syncSubscriptionReminders validation, isValid: $isValid, force: $force")

            // Example: last attempt at 09:00 and a non-forced call at 09:04 does nothing, while a
            // call at 09:11 syncs.
            if (!isValid || force == true) {
                // Recorded before the launch, so a failed background sync still counts as an
                // attempt for the freshness window.
                lastReminderSyncAt = now

                // Fire and forget: errors from the query or the database write are only logged by
                // logResult.
                createScope(Dispatchers.IO).valrezaLaunchWithStart {
                    runCatching {
                        val reminders = querySubscriptionReminders()
                        valrezaRepo.db.subscriptionDao().syncSubscriptionReminders(reminders)
                    }.logResult(TAG)
                }
            }
        }
    }

    /**
     * Collects reminder entries page by page until the cursor runs out or more than DEFAULT_LIMIT
     * are gathered, then keeps at most DEFAULT_LIMIT. Example: pages of 30 stop after the fourth
     * page at 120 items and return the first 100.
     */
    private suspend fun querySubscriptionReminders(): List<SubscriptionCloseToExpiry> = withContext(Dispatchers.IO) {
        var next: String? = null
        val searched = mutableListOf<SubscriptionCloseToExpiry>()
        val desiredLimit = DEFAULT_LIMIT

        while (true) {
            val response = api.fetchSubscriptionReminders(cursor = next)

            // Entries without an expiry date are dropped. The rest become rows that start visible,
            // with isHidden false.
            val closeEnoughExpirations = response.subscriptions.mapNotNull { subscription ->
                val expiresOnInstant = subscription.expiresOn

                // The expiry is also part of the built id, so an entry cannot be keyed without it.
                if (expiresOnInstant == null) {
                    null
                } else {
                    SubscriptionCloseToExpiry(
                        id = SubscriptionCloseToExpiry.buildId(
                            targetUid = subscription.targetUid,
                            membershipPlanId = subscription.membershipPlanId,
                            subscriberUid = subscription.subscriberUid,
                            expiresOn = expiresOnInstant
                        ),
                        targetUid = subscription.targetUid,
                        membershipPlanId = subscription.membershipPlanId,
                        subscriberUid = subscription.subscriberUid,
                        expiresOn = expiresOnInstant,
                        isHidden = false
                    )
                }
            }

            searched += closeEnoughExpirations

            next = response.nextPageCursor

            if (next == null) break
            // Checked only after a page is appended, so the count can overshoot. The subList below
            // trims it.
            if (searched.size > desiredLimit) break
        }

        // subList returns a view of the collected list, not a copy.
        searched.subList(0, min(searched.size, desiredLimit))
    }

    /**
     * Observes the locally synced subscribers, returning at most limit rows.
     */
    fun getSubscribers(limit: Int = DEFAULT_LIMIT): LiveData<List<Subscriber>> {
        return valrezaRepo.db.subscriptionDao().observeSubscribers(limit)
    }

    /**
     * Builds a paged listing of the current user's own subscribers, either active or expired. The
     * returned Listing and status LiveData share one data source factory, which ties them to
     * supervisor.
     */
    fun getSubscriberListing(
        isExpiredOnly: Boolean,
        supervisor: Job,
    ): SubscriberListing {
        // Called with a null cursor for the first page and the returned cursor afterwards. A null
        // cursor in the response ends paging.
        val fetchFunc: suspend (cursor: String?) -> DataSourceFetchResponse<SubscriberListItem> = { cursor: String? ->
            val response = api.fetchMySubscriberList(
                cursor = cursor,
                isExpiredOnly = isExpiredOnly
            )

            val list = response.subscriptions.mapNotNull { it ->

                val membershipPlan = try {
                    it.membershipPlan?.toMembershipPlan()
                } catch (e: Exception) {
                    Log.errorWithThrowable(TAG, "toMembershipPlan failed", e)
                    null
                }

                // Rows lacking a convertible plan, a uid, a user type or a currency are dropped,
                // so a page can hold fewer items than the server sent. renewedOn is kept only for
                // active subscribers and expiresOn only for expired ones.
                if (membershipPlan != null && it.user?.uid != null && it.user.userType != null && it.subscribedCurrency != null) {
                    SubscriberListItem(
                        uid = it.user.uid, name = it.user.name ?: "", username = it.user.username ?: "", userType = it.user.userType,
                        profileUrl = it.user.profileUrl, membershipPlan = membershipPlan, subscribedFee = it.subscribedFee,
                        subscribedCurrency = it.subscribedCurrency, firstSubscribedOn = it.createdOn, renewedOn = if (!isExpiredOnly) it.renewedOn else null,
                        expiredOn = if (isExpiredOnly) it.expiresOn else null,
                        fanRankingScore = it.fanRankingScore, usd = it.rankingScore?.usd,
                        krw = it.rankingScore?.krw, hearts = it.rankingScore?.hearts
                    )
                } else null
            }

            DataSourceFetchResponse(list, response.nextPageCursor)
        }

        // executor runs inline, so fetches execute on whatever thread the paging machinery uses to
        // call it.
        val dataSourceFactory = OnlyNetworkSourceFactory(fetchFunc, executor, supervisor)

        // Starts as LOADING and changes only when a boundary callback fires, or back to LOADING on
        // refresh.
        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)

        // PAGE_SIZE is 10. onZeroItemsLoaded fires when the initial load is empty, and
        // onItemAtFrontLoaded when the first item is present.
        val livePagedList = dataSourceFactory.toLiveData(
            pageSize = PAGE_SIZE,
            boundaryCallback = object : PagedList.BoundaryCallback<SubscriberListItem>() {
                override fun onZeroItemsLoaded() {
                    zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
                }

                override fun onItemAtFrontLoaded(itemAtFront: SubscriberListItem) {
                    zeroLoadedStatus.postValue(ListingZeroLoadedStatus.NOT_ZERO_LOADED)
                }
            },
            fetchExecutor = executor
        )
        // switchMap follows whichever data source is current, so after invalidate the states come
        // from the new source.
        val networkState = dataSourceFactory.sourceLiveData.switchMap { it.networkState }
        val refreshState = dataSourceFactory.sourceLiveData.switchMap { it.refreshState }

        // Only the second joined value decides the result. Any zero-loaded state other than
        // LOADING, including ZERO_LOADED, maps to LOADED.
        val listingStatus = joinLiveData(networkState, zeroLoadedStatus)
            .map { (_, zeroLoaded) ->
                if (zeroLoaded == ListingZeroLoadedStatus.LOADING) ListingStatus.LOADING else ListingStatus.READY
            }

        val placeholder = MutableLiveData(ListingStatus.LOADING)

        // Shows the placeholder status until the joined status emits its first value.
        val listingStatusWithPlaceholder = object : MediatorLiveData<ListingStatus>() {
            init {
                addSource(placeholder) { value = it }
                addSource(listingStatus) {
                    // Removing the placeholder on the first real emission stops it from overriding
                    // later values.
                    removeSource(placeholder)
                    value = it
                }
            }
        }


        // refresh sets zeroLoadedStatus with setValue, so it must be called on the main thread. It
        // resets the status to LOADING before invalidating, which makes the next boundary callback
        // decide again.
        return SubscriberListing(
            Listing(
                pagedList = livePagedList,
                networkState = networkState,
                refreshState = refreshState,
                refresh = {
                    zeroLoadedStatus.value = ListingZeroLoadedStatus.LOADING

                    dataSourceFactory.sourceLiveData.value?.invalidate()
                },
                retry = {
                    dataSourceFactory.sourceLiveData.value?.retry()
                }
            ),
            listingStatusWithPlaceholder,
        )
    }

    /**
     * Same listing pipeline as getSubscriberListing, but for subscribers of one plan, fetched by
     * membershipId.
     */
    fun getSubscriberListingByPlan(
        membershipId: String,
        supervisor: Job
    ): SubscriberListing {
        val fetchFunc: suspend (cursor: String?) -> DataSourceFetchResponse<SubscriberListItem> = { cursor: String? ->
            val response = api.fetchSubscribersByPlan(
                id = membershipId,
                cursor = cursor
            )


            val list = response.subscriptions.mapNotNull {

                val membershipPlan = try {
                    it.membershipPlan?.toMembershipPlan()
                } catch (e: Exception) {
                    Log.errorWithThrowable(TAG, "toMembershipPlan failed", e)
                    null
                }

                // Unlike getSubscriberListing, renewedOn is always kept, expiresOn is always null,
                // and a missing fanRankingScore becomes 0 after conversion to Int.
                if (membershipPlan != null && it.user?.uid != null && it.user.userType != null && it.subscribedCurrency != null) {
                    SubscriberListItem(
                        uid = it.user.uid, name = it.user.name ?: "",
                        username = it.user.username ?: "",
                        userType = it.user.userType,
                        profileUrl = it.user.profileUrl,
                        membershipPlan = membershipPlan,
                        subscribedFee = it.subscribedFee,
                        subscribedCurrency = it.subscribedCurrency,
                        firstSubscribedOn = it.createdOn,
                        renewedOn = it.renewedOn,
                        expiredOn = null,
                        fanRankingScore = it.fanRankingScore?.let { it.toInt() } ?: 0,
                        usd = it.rankingScore?.usd,
                        krw = it.rankingScore?.krw,
                        hearts = it.rankingScore?.hearts
                    )
                } else null
            }

            Log.verbose(TAG, "list: $list")
            DataSourceFetchResponse(list, response.nextPageCursor)
        }

        val dataSourceFactory = OnlyNetworkSourceFactory(fetchFunc, executor, supervisor)

        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)

        val livePagedList = dataSourceFactory.toLiveData(
            pageSize = PAGE_SIZE,
            boundaryCallback = object : PagedList.BoundaryCallback<SubscriberListItem>() {
                override fun onZeroItemsLoaded() {
                    zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
                }

                override fun onItemAtFrontLoaded(itemAtFront: SubscriberListItem) {
                    zeroLoadedStatus.postValue(ListingZeroLoadedStatus.NOT_ZERO_LOADED)
                }
            },
            fetchExecutor = executor
        )
        val networkState = dataSourceFactory.sourceLiveData.switchMap { it.networkState }
        val refreshState = dataSourceFactory.sourceLiveData.switchMap { it.refreshState }

        val listingStatus = joinLiveData(networkState, zeroLoadedStatus)
            .map { (_, zeroLoaded) ->
                if (zeroLoaded == ListingZeroLoadedStatus.LOADING) ListingStatus.LOADING else ListingStatus.READY
            }

        val placeholder = MutableLiveData(ListingStatus.LOADING)

        // Shows the placeholder status until the joined status emits its first value.
        val listingStatusWithPlaceholder = object : MediatorLiveData<ListingStatus>() {
            init {
                addSource(placeholder) { value = it }
                addSource(listingStatus) {
                    removeSource(placeholder)
                    value = it
                }
            }
        }


        return SubscriberListing(
            Listing(
                pagedList = livePagedList,
                networkState = networkState,
                refreshState = refreshState,
                refresh = {
                    zeroLoadedStatus.value = ListingZeroLoadedStatus.LOADING

                    dataSourceFactory.sourceLiveData.value?.invalidate()
                },
                retry = {
                    dataSourceFactory.sourceLiveData.value?.retry()
                }
            ),
            listingStatusWithPlaceholder,
        )
    }


    /**
     * The conversion in SubscriptionInfo.fromResponse is not guarded, so its failures reach the
     * caller.
     */
    suspend fun getSubscription(uid: String): SubscriptionInfo = withContext(Dispatchers.IO) {
        val subscription = api.fetchSubscription(uid).subscription
        SubscriptionInfo.fromResponse(subscription)
    }

    /**
     * Fetches recommended accounts, checks following status for all of them in one bulk call, then
     * maps each entry to a list item.
     */
    suspend fun getSubscriptionRecommended(): List<SubscriptionRecommendedListItem> = withContext(Dispatchers.IO) {
        val recommendedCelebMapper = RecommendedCelebMapper()
        val profileImageInfoMapper = ProfileImageInfoMapper()

        val response = api.fetchRecommendedCelebs("post")
        val celebUids = response.list.map { it.uid }
        // One request for all uids, not one per account.
        val followingMap = valrezaRepo.relationshipRepository.checkFollowingBulk(celebUids)

        response.list.map {
            val celeb = recommendedCelebMapper.toRecommendedCeleb(it)
            val imageInfo = profileImageInfoMapper.toProfileImageInfo(celeb)
            // A uid missing from the bulk result counts as not following.
            val isFollowing = followingMap[it.uid] ?: false

            SubscriptionRecommendedListItem(
                celeb, imageInfo, isFollowing
            )
        }
    }

    /**
     * Builds a paged listing of the current user's subscriptions with the same factory, boundary
     * callback and placeholder setup as the subscriber listings.
     */
    fun getSubscriptionListing(
        isExpiredOnly: Boolean,
        supervisor: Job,
    ): SubscriptionListing {
        // Rows without a subscribed currency are skipped.
        val fetchFunc: suspend (cursor: String?) -> DataSourceFetchResponse<SubscriptionListItem> = { cursor: String? ->
            val response = api.fetchSubscriptionList(cursor, isExpiredOnly = isExpiredOnly)
            val mapped = response.subscriptions.mapNotNull { it ->

                val subscribedCurrency = it.subscribedCurrency ?: return@mapNotNull null


                // membershipPlan conversion is not wrapped in try, so a failure leaves fetchFunc
                // and the page load fails instead of dropping the row.
                SubscriptionListItem(
                    targetUid = it.targetUid,
                    targetName = it.targetExtra?.name,
                    targetUsername = it.targetExtra?.username,
                    targetUserType = it.targetExtra?.userType,
                    targetProfileUrl = it.targetExtra?.profileUrl,
                    membershipPlanId = it.membershipPlanId,
                    membershipPlan = it.membershipPlan.toMembershipPlan(),
                    nextMembershipPlanId = it.nextMembershipPlanId,
                    nextMembershipPlan = it.nextMembershipPlan?.toMembershipPlan(),
                    state = it.state,
                    subscribedFee = it.subscribedFee,
                    subscribedCurrency = subscribedCurrency,
                    renewedOn = it.renewedOn,
                    expiresOn = it.expiresOn,
                    isExpired = isExpiredOnly,
                    showNotice = it.showNotice ?: false,
                    paidByOnetimePaymentMethod = it.paidByOnetimePaymentMethod ?: false
                )
            }

            DataSourceFetchResponse(mapped, response.nextPageCursor)
        }

        val dataSourceFactory = OnlyNetworkSourceFactory(fetchFunc, executor, supervisor)

        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)

        val livePagedList = dataSourceFactory.toLiveData(
            pageSize = PAGE_SIZE,
            boundaryCallback = object : PagedList.BoundaryCallback<SubscriptionListItem>() {
                override fun onZeroItemsLoaded() {
                    zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
                }

                override fun onItemAtFrontLoaded(itemAtFront: SubscriptionListItem) {
                    zeroLoadedStatus.postValue(ListingZeroLoadedStatus.NOT_ZERO_LOADED)
                }
            },
            fetchExecutor = executor
        )
        val networkState = dataSourceFactory.sourceLiveData.switchMap { it.networkState }
        val refreshState = dataSourceFactory.sourceLiveData.switchMap { it.refreshState }

        val listingStatus = joinLiveData(networkState, zeroLoadedStatus)
            .map { (_, zeroLoaded) ->
                if (zeroLoaded == ListingZeroLoadedStatus.LOADING) ListingStatus.LOADING else ListingStatus.READY
            }

        val placeholder = MutableLiveData(ListingStatus.LOADING)

        // Shows the placeholder status until the joined status emits its first value.
        val listingStatusWithPlaceholder = object : MediatorLiveData<ListingStatus>() {
            init {
                addSource(placeholder) { value = it }
                addSource(listingStatus) {
                    removeSource(placeholder)
                    value = it
                }
            }
        }


        return SubscriptionListing(
            Listing(
                pagedList = livePagedList,
                networkState = networkState,
                refreshState = refreshState,
                refresh = {
                    zeroLoadedStatus.value = ListingZeroLoadedStatus.LOADING

                    dataSourceFactory.sourceLiveData.value?.invalidate()
                },
                retry = {
                    dataSourceFactory.sourceLiveData.value?.retry()
                }
            ),
            listingStatusWithPlaceholder,
        )
    }


    /**
     * Asks the server for the count; nothing is read from the local database.
     */
    suspend fun getSubscriptionsCount(uid: String, isExpiredOnly: Boolean): Int = withContext(Dispatchers.IO) {
        api.fetchSubscriptionsCount(uid, isExpiredOnly).subscriptionsCount
    }

    /**
     * Returns the LiveData that notifySubscriptionEvent posts to for the same cid. Null is logged
     * and passed back to the caller.
     */
    fun getSubscriptionEventForDmChatRoom(cid: String): LiveData<Unit>? {
        Log.verbose(TAG, "subscriptionEventForDmChatRoom, get, cid: $cid")
        val event = subscriptionEventCache.get(cid)
        if (event == null) {
            Log.error(TAG, "failed to get subscriptionEventForDmChatRoom, null cache value")
        }
        return event
    }

    /**
     * Takes the status LiveData from the cache under its lock, then starts a database lookup that
     * posts the result. Each call therefore re-reads the database even when the LiveData was
     * already cached.
     */
    private fun getCachedSubscriber(uid: String): LiveData<Boolean> =
        synchronized(cachedSubscribers) {
            cachedSubscribers.get(uid)
        }.also { cached ->
            createScope(Dispatchers.IO).valrezaLaunchWithStart {
                // True when a row exists for uid in the table filled by syncSubscribers.
                val isSubscriber = valrezaRepo.db.subscriptionDao().getSubscriber(uid) != null
                cached.postValue(isSubscriber)
            }
        }

    /**
     * Maps each visible reminder row to a close-to-expiration reminder. The mapping reruns
     * whenever the table changes.
     */
    fun getSubscriptionReminder(): LiveData<List<SubscriptionReminder>> {
        return valrezaRepo.db.subscriptionDao().observeVisibleReminders()
            .map {
                it.map {
                    SubscriptionReminder.CloseToExpiration(
                        id = it.id, targetUid = it.targetUid, membershipPlanId = it.membershipPlanId, subscriberUid = it.subscriberUid,
                        expiresOn = it.expiresOn, isHidden = it.isHidden
                    )
                }
            }
    }

    /**
     * Sends one text and returns the first translation. first() throws if the response list is
     * empty.
     */
    suspend fun translateMembershipPlanDesc(content: String, targetLanguage: String): String = withContext(Dispatchers.IO) {
        api.fetchTranslatedTexts(ChatTranslateRequest(listOf(content), targetLanguage)).first()
    }

    /**
     * Only hides the local reminder rows for this target and plan. No network call is made.
     */
    suspend fun removeSubscription(targetUid: String, membershipPlanId: String) {
        valrezaRepo.db.subscriptionDao().hideReminderForPlan(targetUid, membershipPlanId)
    }

    /**
     * Only hides the local reminder row with this id. No network call is made.
     */
    suspend fun removeSubscriber(id: String) {
        valrezaRepo.db.subscriptionDao().hideReminder(id)
    }

    /**
     * A conversion failure of the created plan propagates to the caller.
     */
    suspend fun createMembershipPlan(request: CreateMembershipPlanRequest): MembershipPlan = withContext(Dispatchers.IO) {
        api.createMembershipPlan(request).membership.toMembershipPlan()
    }

    /**
     * Builds the allowed price range from the user's currency. KRW gives 1,000 up to the profile's
     * upper limit or 300,000. Any other currency gives USD 1 up to that limit or 250.
     */
    suspend fun getMembershipPlanPriceLimit(): MembershipPlanPriceLimit = withContext(Dispatchers.IO) {
        val myProfileResponse = api.fetchMyProfile()
        val currency = currencyRepo.getMyCurrency()

        MembershipPlanPriceLimit(
            min = when (currency) {
                MyCurrency.KRW -> MembershipPlanPrice(
                    currency = MembershipPlanCurrency.KRW,
                    amount = 1_000.0
                )

                else -> MembershipPlanPrice(
                    currency = MembershipPlanCurrency.USD,
                    amount = 1.0
                )
            },
            max = when (currency) {
                MyCurrency.KRW -> MembershipPlanPrice(
                    currency = MembershipPlanCurrency.KRW,
                    amount = myProfileResponse.user.membershipPlanPriceUpperLimit ?: 300_000.0
                )

                else -> MembershipPlanPrice(
                    currency = MembershipPlanCurrency.USD,
                    amount = myProfileResponse.user.membershipPlanPriceUpperLimit ?: 250.0
                )
            }
        ).also { limit ->
            try {
                // A KRW maximum of 10,000 or less, or a USD maximum above 10,000, is treated as
                // invalid.
                when (limit.max.currency) {
                    MembershipPlanCurrency.KRW ->
                        if (limit.max.amount <= 10_000.0) {
                            throw IllegalStateException("invalid membershipPlanPriceLimit, limit: $limit")
                        }

                    MembershipPlanCurrency.USD ->
                        if (limit.max.amount > 10_000.0) {
                            throw IllegalStateException("invalid membershipPlanPriceLimit, limit: $limit")
                        }

                    MembershipPlanCurrency.TWD ->
                        throw IllegalStateException("invalid membershipPlanCurrency, currency: ${limit.max.currency}")

                    else -> {}
                }
            } catch (e: Exception) {
                // Validation failures are only logged and reported. The limit is still returned to
                // the caller unchanged.
                Log.warnWithThrowable(TAG, "invalid membershipPlanPriceLimit", e)
                ValrezaSentry.capture(e)
            }

        }
    }

    /**
     * Cancels on the server, refreshes the account, signals the DM room with uid, and then
     * converts the returned subscription. A null subscription in the response yields null.
     */
    suspend fun unsubscribe(uid: String): Subscription? = withContext(Dispatchers.IO) {
        val subscription = api.cancelSubscription(uid).subscription

        // Runs before the room event is posted. If the refresh throws, no event is sent.
        valrezaRepo
            .syncMe()

        notifySubscriptionEvent(uid)

        subscription?.let {
            Subscription.fromResponse(it)
        }
    }

    /**
     * Counts the current user's subscribers on the server, active or expired per the flag.
     */
    suspend fun fetchMySubscribersCount(isExpiredOnly: Boolean): Int = withContext(Dispatchers.IO) {
        api.fetchMySubscribersCount(isExpiredOnly).subscribersCount ?: 0
    }

    /**
     * Counts the subscribers of the given user on the server.
     */
    suspend fun fetchSubscribersCount(uid: String): Int = withContext(Dispatchers.IO) {
        api.fetchSubscribersCount(uid).subscribersCount ?: 0
    }

    /**
     * Sends an empty delete request and returns the plan as the server reports it after deletion.
     */
    suspend fun deleteMembershipPlan(id: String): MembershipPlan = withContext(Dispatchers.IO) {
        val request = DeleteMembershipPlanRequest()
        api.deleteMembershipPlan(id, request).membership.toMembershipPlan()
    }

    /**
     * The result is always true when the call returns. Failures surface as exceptions.
     */
    suspend fun updateMembershipPlanAdditionalData(uid: String, data: MembershipPlanAdditionalData): Boolean = withContext(Dispatchers.IO) {
        when (data) {
            is MembershipPlanAdditionalData.Gmail -> api.updateMembershipPlanAdditionalData(
                uid, MembershipPlanAdditionalDataType.GMAIL.id, UpdateMembershipPlanAdditionalDataRequest(data.gmail))
            is MembershipPlanAdditionalData.Email -> api.updateMembershipPlanAdditionalData(
                uid, MembershipPlanAdditionalDataType.EMAIL.id, UpdateMembershipPlanAdditionalDataRequest(data.email))
            is MembershipPlanAdditionalData.HomeAddress -> api.updateMembershipPlanAdditionalDataAddress(
                uid, UpdateMembershipPlanAdditionalDataHomeAddressRequest(data.address))
        }
        return@withContext true
    }

    /**
     * Returns the home address field of the response as is.
     */
    suspend fun getMembershipPlanAdditionalDataHomeAddress(uid: String): MembershipPlanAdditionalDataHomeAddress? = withContext(Dispatchers.IO) {
        return@withContext api.fetchMembershipPlanAdditionalDataHomeAddress(uid).homeAddress
    }

    /**
     * Requests the additional data by the EMAIL type id and reads only its email field.
     */
    suspend fun getMembershipPlanAdditionalDataEmail(uid: String): String? = withContext(Dispatchers.IO) {


        return@withContext api
            .fetchMembershipPlanAdditionalData(uid, MembershipPlanAdditionalDataType.EMAIL.id)
            .email
    }

    /**
     * Same request as the email variant but with the GMAIL type id, reading the gmail field.
     */
    suspend fun getMembershipPlanAdditionalDataGmail(uid: String): String? = withContext(Dispatchers.IO) {

        return@withContext api
            .fetchMembershipPlanAdditionalData(uid, MembershipPlanAdditionalDataType.GMAIL.id)
            .gmail
    }
}
