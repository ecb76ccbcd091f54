/*
 * Drives a screen that lists subscribers on two tabs, not expired and expired. The selected tab
 * picks one of two repository listings, and switchMap exposes that listing's status and paged
 * list, so the view follows the tab. Subscriber counts for both tabs and the payment method are
 * fetched together in loadData. initialize runs it at construction, and refresh runs it after
 * reloading both listings. The activeJob field allows only one of these loads at a time, and a
 * manual loading flag is merged with the listing status to drive the loading indicator.
 */
package to.valreza.android.ui.subscription

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.PaymentMethod
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class SubscriberListViewModel(
  private val app: Application,
  private val targetUid: String,
  private val targetTab: Int,
) :
  AndroidViewModel(app) {
  companion object {
    const val TAG = "SubscriberListVM"
  }

  @Volatile
  private var activeJob: Job? = null

  private val valrezaRepository = ValrezaRepository.getInstance()
  private val subscriptionRepository = valrezaRepository.subscriptionRepository
  private val paymentRepository = valrezaRepository.paymentRepository
  val authUser = valrezaRepository.authUserLive
  /**
   * True only when the signed-in user's uid equals targetUid.
   */
  val isOwner = authUser.map { it.uid == targetUid }

  /**
   * targetTab 0 opens the not expired tab, and any other value, such as 1 or -1, opens the expired
   * tab.
   */
  private val mutableTab = MutableLiveData(
    when (targetTab) {
      0 -> SubscriberListTab.NOT_EXPIRED
      else -> SubscriberListTab.EXPIRED
    }
  )
  val tab = mutableTab as LiveData<SubscriberListTab>

  /**
   * Both listings are created up front, each with its own SupervisorJob, so switching tabs reuses
   * an existing listing rather than building a new one.
   */
  private val notExpiredListingJob = SupervisorJob()
  private val expiredListingJob = SupervisorJob()
  private val notExpiredListing = subscriptionRepository.getSubscriberListing(isExpiredOnly = false, notExpiredListingJob)
  private val expiredListing = subscriptionRepository.getSubscriberListing(isExpiredOnly = true, expiredListingJob)

  private val listing = tab.map {
    when (it) {
      SubscriberListTab.NOT_EXPIRED -> notExpiredListing
      SubscriberListTab.EXPIRED -> expiredListing
    }
  }
  val listingStatus = listing.switchMap { it.listingStatus }
  val subscriberList = listing.switchMap { it.listing.pagedList }
  /**
   * Compares by identity with SUCCESS_EMPTY, and every other status gives false.
   */
  val isListEmpty = listingStatus.map { it === ListingStatus.SUCCESS_EMPTY }

  private val mutableNotExpiredCount = MutableLiveData<Int?>(null)
  private val mutableExpiredCount = MutableLiveData<Int?>(null)

  /**
   * The title stays empty until a count arrives, and the count is passed as a string argument to
   * the format resource.
   */
  val notExpiredTabTitle = mutableNotExpiredCount.map {
    if (it != null) {
      app.getString(R.string.subs_list_tab_title_not_expired, it.toString())
    } else {
      ""
    }
  }

  val expiredTabTitle = mutableExpiredCount.map {
    if (it != null) {
      app.getString(R.string.subs_list_tab_title_expired, it.toString())
    } else {
      ""
    }
  }

  private val mutableLoading = MutableLiveData(false)
  private val loading = mutableLoading as LiveData<Boolean>

  // Pairs the current listing status with the manual loading flag
  private val joined = MediatorLiveData<Pair<ListingStatus, Boolean>>()
    .also { result ->
      val joined = StatusFlagJoin(listOf(listingStatus, loading))
      // StatusFlagJoin reads its sources by position, so listingStatus must stay first and loading
      // second in the list.
      result.addSource(joined) { joinedValue ->
        @Suppress("UNCHECKED_CAST")
        result.value = joinedValue as Pair<ListingStatus, Boolean>
      }
    }

  /**
   * Loading shows when the listing is LOADING or a manual load is running. For example, SUCCESS
   * with the flag true still gives true.
   */
  val isLoading = joined.map {
    val (status, flag) = it
    status === ListingStatus.LOADING || flag
  }

  private val mutablePaymentMethod = MutableLiveData<PaymentMethod?>(null)
  val paymentMethod = mutablePaymentMethod as LiveData<PaymentMethod?>

  init {
    initialize()
  }

  fun refresh() {
    // A call made while a job exists is dropped, not queued.
    if (activeJob != null) {
      Log.debug(getTag(), "request in progress")
      return
    }
    mutableLoading.postValue(true)
    val job = viewModelScope.valrezaLaunch(Dispatchers.IO) {
      try {
        // Both listings are refreshed, not only the visible tab, before counts and the payment
        // method are reloaded.
        notExpiredListing.listing.refresh.invoke()
        expiredListing.listing.refresh.invoke()
        loadData()
      } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable(getTag(), "failed to refresh, api", e)
      } catch (e: Exception) {
        Log.errorWithThrowable(getTag(), "failed to refresh", e)
        ValrezaSentry.capture(e)
      } finally {
        mutableLoading.postValue(false)
        // Clearing activeJob in finally lets a later refresh or initialize run even after a
        // failure.
        activeJob = null
      }
    }
    activeJob = job
    job.invokeOnCompletion { if (activeJob === job) activeJob = null }
  }

  fun initialize() {
    if (activeJob != null) {
      Log.debug(getTag(), "request in progress")
      return
    }
    mutableLoading.postValue(true)
    val job = viewModelScope.valrezaLaunch(Dispatchers.IO) {
      try {
        loadData()
      } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable(getTag(), "failed to initialize, api", e)
      } catch (e: Exception) {
        Log.errorWithThrowable(getTag(), "failed to initialize", e)
        ValrezaSentry.capture(e)
      } finally {
        mutableLoading.postValue(false)
        activeJob = null
      }
    }
    activeJob = job
    job.invokeOnCompletion { if (activeJob === job) activeJob = null }
  }

  /**
   * The three fetches run concurrently. awaitAll waits for all of them and rethrows a failure,
   * which the callers' catch blocks handle.
   */
  private suspend fun loadData() = withContext(Dispatchers.IO) {
    val tasks = listOf(
      async { countSubscribers(isExpiredOnly = true) },
      async { countSubscribers(isExpiredOnly = false) },
      async { fetchPaymentMethod() }
    )

    tasks.awaitAll()
  }

  private suspend fun fetchPaymentMethod() {
    mutablePaymentMethod.postValue(paymentRepository.getPaymentMethod())
  }

  private suspend fun countSubscribers(isExpiredOnly: Boolean) {
    val value = subscriptionRepository.fetchMySubscribersCount(isExpiredOnly)
    // A null count leaves the previous count and tab title unchanged.
    if (value != null) {
      if (isExpiredOnly) {
        mutableExpiredCount.postValue(value)
      } else {
        mutableNotExpiredCount.postValue(value)
      }
    }
  }

  fun setTab(tab: SubscriberListTab) {
    this.mutableTab.value = tab
  }

  override fun onCleared() {
    super.onCleared()
    notExpiredListingJob.cancel()
    expiredListingJob.cancel()
  }

  /**
   * The casts assume values[0] is a ListingStatus and values[1] a Boolean, matching the order of
   * the list passed in.
   */
  private class StatusFlagJoin(list: List<LiveData<*>>) : JoinedLiveData<Any>(list) {
    override fun combine(values: List<Any?>): Any {
      return values[0] as ListingStatus to values[1] as Boolean
    }
  }
}
