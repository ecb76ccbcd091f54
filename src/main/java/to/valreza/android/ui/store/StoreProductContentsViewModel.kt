/*
 * Backs a store product screen: on creation it loads one product by id on the IO dispatcher and
 * exposes it as LiveData, from which the profile for the product's uid and an ownership flag are
 * derived by chained map transformations. Rating changes are debounced through one cancellable
 * job, and each outcome is reported through an event paired with a user-facing message. Attachment
 * downloads first fetch a signed link, then hand it to the system DownloadManager before firing
 * their own event. Loading and title visibility are plain flags that callers observe.
 */
package to.valreza.android.ui.store

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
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
import to.valreza.android.model.ProductAttachmentsDownload
import to.valreza.android.model.Profile
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.store.StoreProductRepositoryImpl
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class StoreProductContentsViewModel(
    private val app: Application,
    private val productId: String
) : AndroidViewModel(app) {
    companion object {
        const val TAG = "StoreProductContentsVM"
    }

    private var ratingJob: Job? = null
    private val api = ValrezaApi.getInstance()
    private val repository = ValrezaRepository.getInstance()

    private val profileRepository = repository.profileRepository
    private val productRepo by lazy {
        StoreProductRepositoryImpl(
            ioDispatcher = Dispatchers.IO,
            storeProductMapper = StoreProductMapper(ProductSerializer())
        )
    }

    private val productLiveData = MutableLiveData<Product?>(null)
    val productData : LiveData<Product?> = productLiveData

    /**
     * Re-evaluates whenever productData changes; a null product yields a null profile without
     * calling the profile repository.
     */
    val _profile : LiveData<Profile?> = productData.map {
        it?.let { profileRepository.getProfile(it.uid) }
    }

    /**
     * True only when a current uid exists, a profile is present and the two uids match, so a
     * loaded profile still gives false when no current uid is available.
     */
    val _isOwner : LiveData<Boolean> = _profile.map { profile ->
        val myUid = repository.currentUid
        myUid != null && profile != null && profile.uid == myUid
    }

    private val loading = MutableLiveData(true)
    val loadingData: LiveData<Boolean> = loading

    private val ratingLoading = MutableLiveData(false)
    val ratingLoadingData: LiveData<Boolean> = ratingLoading

    /**
     * Runs before the properties declared below are initialized; loadProductInfo only touches
     * properties declared above, which keeps this order valid.
     */
    init {
        loadProductInfo()
    }

    private val showTitle = MutableLiveData(false)
    val showTitleData: LiveData<Boolean> = showTitle

    private val ratingResult = SingleLiveEvent<Pair<Boolean, String>>()
    val ratingResultData: LiveData<Pair<Boolean, String>> = ratingResult

    private val downloadEvent = SingleLiveEvent<Any>()
    val downloadEventData: LiveData<Any> = downloadEvent

    fun downloadFile(
        context: Context,
        downloadAttachment: ProductAttachmentsDownload,
    ) {
        // The path is turned into a full URL before the coroutine starts; the API call inside then
        // exchanges it for the signed URL that is actually downloaded.
        val url = ValrezaUrl.getInstance().buildDownloadUrl(downloadAttachment.path)

        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            val productLink = api.getProductDownloadableLink(url)
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(Uri.parse(productLink.signedUrl))
            // The attachment filename serves both as the file name in the public Downloads
            // directory and as the notification title.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadAttachment.filename)
            request.setTitle(downloadAttachment.filename)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setAllowedOverMetered(true)
            downloadManager.enqueue(request)

            // Reached only after the request was enqueued, so if fetching the signed link throws,
            // neither the enqueue nor the event happens.
            withContext(Dispatchers.Main) {
                downloadEvent.call()
            }
        }
    }

    fun loadProductInfo() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                val product = productRepo.getProduct(productId)
                productLiveData.postValue(product)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(this), "error while fetchingProduct: $productId", e)
                ratingLoading.postValue(true)
            } finally {
                // Runs on success and failure alike, so the loading flag is always cleared once
                // the fetch ends.
                loading.postValue(false)
            }
        }
    }

    fun onRatingChanged(
        rating: Int,
        productId: String,
    ) {
        Log.debug(getTag(this), "onRatingChanged: $rating")

        // Cancelling the pending job during its delay drops that rating; for example, choosing 3
        // and then 4 within 500 ms sends only 4.
        ratingJob?.cancel()
        // Debounce: only the latest rating within 500 ms is sent
        ratingJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            delay(500)

            val resultWithMessage: Pair<Boolean, String> = try {
                val response = api.rateProduct(productId, RateProductRequest(rating))
                // Success requires the server to echo back the same rating; any mismatch is
                // reported as a failure with the rating-failed message.
                if (response.paidStoreProduct.rating == rating) {
                    Pair(true, app.getString(R.string.store_product_contents_rating_success))
                } else {
                    Pair(false, app.getString(R.string.store_product_contents_rating_failed))
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(this), "api Error", e)
                // The API's own description is preferred, falling back to the rating-failed string
                // when apiError or its desc is null.
                val message = e.apiError?.desc ?: app.getString(R.string.store_product_contents_rating_failed)
                Pair(false, message)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(this), "rating Error", e)
                Pair(false, app.getString(R.string.default_error_message))
            }

            // Switched to Main because LiveData's value setter must be called on the main thread.
            withContext(Dispatchers.Main) {
                ratingResult.value = resultWithMessage
            }
        }
    }

    fun setShowTitle(isShowTitle: Boolean) {
        // postValue lets callers use this from any thread, with the update applied later on the
        // main thread.
        showTitle.postValue(isShowTitle)
    }
}
