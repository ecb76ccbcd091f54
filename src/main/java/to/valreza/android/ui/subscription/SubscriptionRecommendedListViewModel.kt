/*
 * Holds the recommended-subscription list for one screen. Creating the model starts a fetch from
 * the subscription repository. A loading flag brackets each fetch, and a derived flag reports an
 * empty result only once loading has finished. Follow and unfollow requests pass straight through
 * to the relationship repository.
 */
package to.valreza.android.ui.subscription

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import to.valreza.android.model.SubscriptionRecommendedListItem
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.RelationshipRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch

class SubscriptionRecommendedListViewModel(app: Application) : AndroidViewModel(app) {
  private val valrezaRepository = ValrezaRepository.getInstance()
  private val subscriptionRepository = valrezaRepository.subscriptionRepository
  private val relationshipRepository = valrezaRepository.relationshipRepository

  private val recommendedList = MutableLiveData(listOf<SubscriptionRecommendedListItem>())
  val recommendedListData: LiveData<List<SubscriptionRecommendedListItem>> = recommendedList

  private val loadingState = MutableLiveData(false)
  val loadingData: LiveData<Boolean> = loadingState

  /**
   * The pair holds the list first and the loading flag second. The result is true only when
   * loading is false and the list is empty, so the initial empty list during the first fetch gives
   * false.
   */
  val isListEmpty = joinLiveData(recommendedListData, loadingData).map {
    !it.second && it.first.isEmpty()
  }

  init {
    loadData()
  }

  fun loadData() {
    // Set synchronously before the coroutine starts, so observers see loading before any result
    // arrives.
    loadingState.value = true
    viewModelScope.valrezaLaunch {
      // A failed fetch is only logged, so the previous list stays. The finally block still clears
      // the loading flag.
      try {
        syncSubscriptionRecommendedList()
      } catch (e: Exception) {
        Log.errorWithThrowable(getTag(), "failed to load data", e)
      } finally {
        loadingState.value = false
      }
    }
  }

  private suspend fun syncSubscriptionRecommendedList() {
    recommendedList.value = subscriptionRepository.getSubscriptionRecommended()
  }

  /**
   * Suspends, so the caller supplies the coroutine scope. The single uid is wrapped in a
   * one-element list for followUser.
   */
  suspend fun addRelationship(uid: String) {
    relationshipRepository.followUser(listOf(uid))
  }

  suspend fun removeRelationship(uid: String) {
    relationshipRepository.unfollowUser(uid)
  }

  companion object {
    const val TAG = "SubsRecommendedListVM"
  }
}
