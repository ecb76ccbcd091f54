/*
 * Loads one bucket and its item listing for a show-more screen, publishes them through uiState,
 * and runs follow or unfollow requests for the screen. Loading starts from init on the IO
 * dispatcher, so uiState holds a default ExploreCategoryShowMoreUiState until both repository
 * calls return. Follow failures reach the screen through the error event, while the Boolean result
 * tells the calling coroutine whether the request went through.
 */
package to.valreza.android.ui.home.category

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.ExploreCategoryShowMoreUiState
import to.valreza.android.model.TargetBucket
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class ExploreCategoryShowMoreViewModel(
    private val app: Application,
    val targetBucket: TargetBucket
) :
    AndroidViewModel(app) {

    companion object {
        const val TAG = "ExpCatShowMoreVM"
    }

    private val valrezaRepository = ValrezaRepository.getInstance()
    private val homeRepository = valrezaRepository.homeRepository
    private val relationshipRepository = valrezaRepository.relationshipRepository

    private val mutableUiState = MutableStateFlow(ExploreCategoryShowMoreUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Single-shot event carrying the API error description, or null when the error has no
     * description or is not an API error.
     */
    private val mutableError = SingleLiveEvent<String?>()
    val error: LiveData<String?> = mutableError

    init {
        initialize()
    }

    private fun initialize() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            val bucket = homeRepository.getBucket(targetBucket.bucketId)
            // The listing is keyed by the fetched bucket's parent category, id and type, not by
            // targetBucket itself, so it follows what the server returned for
            // targetBucket.bucketId.
            val bucketItems = homeRepository.fetchBucketListing(
                app.applicationContext,
                bucket.parentCategoryName,
                bucket.parentCategoryId,
                bucket.id,
                bucket.type,
                Job()
            )
            mutableUiState.update {
                // Positional copy: bucket and listing fill the first two properties of the state,
                // and the rest keep their current values.
                it.copy(bucket, bucketItems)
            }
        }
    }

    /**
     * True once the repository call returns without throwing, false on any caught exception;
     * cancellation only logs and posts no error. postValue is used because this may run off the
     * main thread.
     */
    suspend fun performFollow(targetId: String, follow: Boolean): Boolean {
        return try {
            if (follow) {
                relationshipRepository.followUser(listOf(targetId), true)
            } else {
                relationshipRepository.unfollowUser(targetId)
            }
            true
        } catch (e: CancellationException) {
            Log.errorWithThrowable(getTag(this), "following:$follow user $targetId cancelled", e)
            // cancelled, do nothing
            false
        } catch (e: ValrezaApiErrorException) {
            Log.errorWithThrowable(getTag(this), "following:$follow user $targetId failed, api", e)
            mutableError.postValue(e.apiError?.desc)
            false
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(this), "following:$follow user $targetId failed", e)
            mutableError.postValue(null)
            ValrezaSentry.capture(e)
            false
        }
    }

    fun refresh() {
        // Acts on whatever state is current, so before loading finishes it reaches the default
        // state.
        uiState.value.refreshBucketItemList()
    }
}
