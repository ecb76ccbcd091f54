/*
 * Backs a store product detail screen: it fetches one product by id, derives the author's profile
 * and ownership from it, and works out which membership plans give access to it. Each new non-null
 * product starts a membership plan fetch inside the authorProfile mapping, which fills both the
 * plan list and the id-to-plan map that the plan-access values are built from. Ratings are
 * debounced and reported once through a result event, and the access, purchase and progress flags
 * are set by the caller. refresh marks loading before it reloads, and every load clears loading
 * when it ends.
 */
package to.valreza.android.ui.store

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import mapper.ProductSerializer
import mapper.StoreProductMapper
import to.valreza.android.R
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.RateProductRequest
import to.valreza.android.data.model.store.Product
import to.valreza.android.model.MembershipPlan
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.store.StoreProductRepositoryImpl
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

class StoreProductInfoViewModel(
    private val app: Application,
    private val productId: String
) : AndroidViewModel(app) {
    // repo
    private val valrezaApi = ValrezaApi.getInstance()
    private val valrezaRepository = ValrezaRepository.getInstance()
    private val profileRepository = valrezaRepository.profileRepository
    private val subscriptionRepository = valrezaRepository.subscriptionRepository
    /**
     * Created on first access, so building the view model does not construct the product
     * repository.
     */
    private val productRepo = lazy<StoreProductRepositoryImpl> {
        StoreProductRepositoryImpl(
            ioDispatcher = Dispatchers.IO,
            storeProductMapper = StoreProductMapper(ProductSerializer())
        )
    }
    private val productRepository: StoreProductRepositoryImpl
        get() = productRepo.value
    // live-data
    private val productSource = MutableLiveData<Product?>(null)
    private val product: LiveData<Product?> = productSource
    /**
     * Besides mapping to a profile, this starts a membership plan fetch for the author whenever a
     * non-null product arrives and this LiveData is observed.
     */
    private val authorProfile = product.map {
        it?.let {
            getMembershipPlans(it.uid)
            profileRepository.getProfile(it.uid)
        }
    }
    /**
     * Evaluated once at construction; stays null when no user id is known at that time.
     */
    private val currentProfile = valrezaRepository.currentUid?.let {
        profileRepository.getProfile(it)
    }
    /**
     * False unless both the author profile and the current uid are present and they match.
     */
    private val isOwner = authorProfile.map {
        val myUid = valrezaRepository.currentUid
        (if (it != null && myUid != null) it.uid == myUid else null) ?: false
    }
    private val membershipPlanMapSource = MutableLiveData<Map<String, MembershipPlan>?>(null)

    /**
     * Picks the first plan of the lowest fee group after sorting by fee. Example: fees
     * {100: [A, B], 200: [C]} gives A, {100: [A], 200: [B]} gives A. It is null when the product,
     * the map or every match is missing.
     */
    private val lowerLimitMembershipPlan = ValrezaTransformations.joinLiveData(product, membershipPlanMapSource).map { (pro, map) ->
        pro?.membershipList?.filterNotNull()?.mapNotNull {
            map?.get(it)
        }?.groupBy { it.fee }?.toSortedMap()?.values?.firstOrNull()?.get(0)
    }

    private val membershipPlanListSource = MutableLiveData<List<MembershipPlan>?>(null)
    /**
     * Names of the author's plans whose fee is at least the lower-limit plan's fee; the result is
     * empty when there is no lower limit and null when no list has loaded.
     */
    private val accessMembershipPlanNames = ValrezaTransformations.joinLiveData(membershipPlanListSource, lowerLimitMembershipPlan).map { (planList, lower) ->
        planList?.filter { membershipPlan ->
            lower?.let { it.fee <= membershipPlan.fee } ?: false
        }?.map { it.name }
    }

    /**
     * Each result is a success flag with a message to show.
     */
    private val ratingResultSource = SingleLiveEvent<Pair<Boolean, String>>()
    private val ratingResult: LiveData<Pair<Boolean, String>> = ratingResultSource
    private val loadingSource = MutableLiveData(false)
    private val loading: LiveData<Boolean> = loadingSource
    private val subscriptionStateSource = MutableLiveData(false)
    private val subscriptionState: LiveData<Boolean> = subscriptionStateSource
    private val accessibleSource = MutableLiveData<Boolean>(false)
    private val accessible: LiveData<Boolean> = accessibleSource
    private val purchasedSource = MutableLiveData<Boolean>(false)
    private val purchased: LiveData<Boolean> = purchasedSource
    private val inProgressSource = MutableLiveData<Boolean>(false)
    private val inProgress: LiveData<Boolean> = inProgressSource

    fun getProductLive(): LiveData<Product?> = product
    fun getAccessibleLive(): LiveData<Boolean> = accessible
    fun getOwnerLive(): LiveData<Boolean> = isOwner
    fun getInProgressLive(): LiveData<Boolean> = inProgress
    fun getPurchasedLive(): LiveData<Boolean> = purchased
    fun getLoadingLive(): LiveData<Boolean> = loading
    fun getSubscriptionStateLive() = subscriptionState
    fun getRatingResultLive(): LiveData<Pair<Boolean, String>> = ratingResult
    fun getAuthorProfileLive() = authorProfile
    fun getCurrentProfileLive() = currentProfile
    fun getAccessMembershipPlanNamesLive() = accessMembershipPlanNames

    private var ratingJob: Job? = null

    /**
     * On failure the last product stays in place and subscriptionState turns true; loading is
     * cleared in every case.
     */
    fun loadProductInfo() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                val result = productRepository.getProduct(productId)
                productSource.postValue(result)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "error while fetchingProduct: $productId", e)
                subscriptionStateSource.postValue(true)
            } finally {
                loadingSource.postValue(false)
            }
        }
    }

    /**
     * Cancelling the previous job before a 500 ms delay means rapid rating changes send only the
     * last value. Example: 3 then 4 within 500 ms sends just 4.
     */
    fun rateProduct(rating: Int) {
        Log.debug(getTag(), "onRatingChanged: $rating")
        ratingJob?.cancel()
        ratingJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            delay(500)
            val pair = try {
                val res = valrezaApi.rateProduct(productId, RateProductRequest(rating))
                // The rating counts as saved only if the server returns the same rating.
                if (res.paidStoreProduct.rating != rating) {
                    false to app.getString(R.string.store_product_contents_rating_failed)
                } else {
                    true to app.getString(R.string.store_product_contents_rating_success)
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "api Error", e)
                // An API error shows its own description when it has one.
                false to (e.apiError?.desc ?: app.getString(R.string.store_product_contents_rating_failed))
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "rating Error", e)
                false to (app.getString(R.string.default_error_message))
            }
            // The result is set on the main thread rather than posted.
            withContext(Dispatchers.Main) {
                ratingResultSource.value = pair
            }
        }
    }

    /**
     * postValue lets these setters be called from any thread.
     */
    fun setAccessible(isAccessible: Boolean) = accessibleSource.postValue(isAccessible)

    fun setInProgress(isInProgress: Boolean) = inProgressSource.postValue(isInProgress)

    fun setPurchased(testPurchased: Boolean) = purchasedSource.postValue(testPurchased)


    /**
     * Loading is set first so the finally block in loadProductInfo can clear it.
     */
    fun refresh() {
        loadingSource.postValue(true)
        loadProductInfo()
    }

    private fun getMembershipPlans(uid: String) {
        viewModelScope.valrezaLaunchWithStart {
            val plans = subscriptionRepository.getMembershipPlans(uid)
            membershipPlanListSource.postValue(plans)
            // Built from the same fetch as the list; associateBy keeps the last plan for a
            // duplicate id.
            membershipPlanMapSource.postValue(plans.associateBy { it.id })
        }
    }

    companion object {
        const val TAG = "StoreProductInfoVM"
    }
}
