/*
 * Runs one bucket-items load and reports it through two LiveData outputs. The list is cleared and
 * the status set to LOADING first, then the fetched items are posted with SUCCESS_NOT_EMPTY or
 * SUCCESS_EMPTY, or FAILED on any exception.
 */
package to.valreza.android.repo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CancellationException
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.BucketImageBannerSize
import to.valreza.android.model.BucketItem
import to.valreza.android.model.BucketType
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Log

suspend fun HomeRepository.fetchBucketItemsAttempt(
    resultList: MutableLiveData<List<BucketItem>>,
    listingStatus: MutableLiveData<ListingStatus>,
    context: Context,
    categoryName: String,
    categoryId: String,
    bucketId: String,
    bucketType: BucketType,
    bucketImageBannerSize: BucketImageBannerSize
) {
    // Clearing first keeps observers from showing the previous items while this load runs.
    resultList.postValue(emptyList())
    listingStatus.postValue(ListingStatus.LOADING)
    try {
        val itemsList = fetchBucketItems(
            context,
            categoryName,
            categoryId,
            bucketId,
            bucketType,
            bucketImageBannerSize
        )
        resultList.postValue(itemsList)
        // An empty list counts as success: zero items gives SUCCESS_EMPTY, not FAILED.
        listingStatus.postValue(
            if (itemsList.isNotEmpty()) ListingStatus.SUCCESS_NOT_EMPTY else ListingStatus.SUCCESS_EMPTY
        )
    } catch (e: CancellationException) {
        // Cancellation is logged and turned into FAILED, then rethrown so the calling coroutine
        // stops instead of carrying on as if the fetch had returned.
        Log.errorWithThrowable("HomeRepository", "fetchBucketItemsList cancelled", e)
        listingStatus.postValue(ListingStatus.FAILED)
        throw e
    } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable("HomeRepository", "fetchBucketItemsList failed, api", e)
        listingStatus.postValue(ListingStatus.FAILED)
    } catch (e: Exception) {
        // Only this catch-all branch reports to Sentry; API errors are only logged.
        Log.errorWithThrowable("HomeRepository", "fetchBucketItemsList failed", e)
        listingStatus.postValue(ListingStatus.FAILED)
        ValrezaSentry.capture(e)
    }
}
