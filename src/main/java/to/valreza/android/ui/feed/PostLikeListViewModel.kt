/*
 * Loads the users who liked one post and exposes them as LiveData for a list screen. On creation,
 * loadData fetches the like records, then the profiles for their uids, then the follow state of
 * the celebrity profiles. It publishes one Fan or Celeb item per like. A loading flag brackets
 * each load and is joined with the items to derive the empty-state flag. Follow and unfollow calls
 * go straight to the relationship repository.
 */
package to.valreza.android.ui.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import to.valreza.android.model.PostLikeListItem
import to.valreza.android.repo.FeedRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.RelationshipRepository
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class PostLikeListViewModel(app: Application, private val postId: String) : AndroidViewModel(app) {

    private val valrezaRepository = ValrezaRepository.getInstance()
    private val feedRepository: FeedRepository = valrezaRepository.feedRepository
    private val profileRepository: ProfileRepository = valrezaRepository.profileRepository
    private val relationshipRepository: RelationshipRepository = valrezaRepository.relationshipRepository

    val loading = MutableLiveData(false)

    private val likeItems: MutableLiveData<List<PostLikeListItem>> = MutableLiveData(emptyList())
    val items: LiveData<List<PostLikeListItem>> = likeItems

    // Joins the items with the loading flag; empty only when not loading and no items
    @Suppress("UNCHECKED_CAST")
    val isListEmpty: LiveData<Boolean> = MediatorLiveData<Pair<List<PostLikeListItem>, Boolean>>().apply {
        addSource(ItemsWithLoadingJoin(listOf(items, loading))) {
            // The join yields a loosely typed pair, so it is cast here to let the map below
            // destructure it as items and loading flag.
            value = it as Pair<List<PostLikeListItem>, Boolean>?
        }
    }.map { (likes, loading) -> !loading && likes.isEmpty() }

    init {
        loadData()
    }

    fun loadData() {
        // Set before the launch so the empty flag stays false while the request runs.
        loading.value = true
        viewModelScope.valrezaLaunch {
            try {
                val likeList = feedRepository.getPostLikeList(postId)
                val uids : List<String> = likeList.map { it.uid }
                val userMap = profileRepository.getProfileMap(uids)
                // Only celebrity profiles need a follow check, so fan uids are left out of the
                // bulk call.
                val celebs = userMap.values.mapNotNull { if (it?.isCeleb == true) it.uid else null }
                val celebMap = relationshipRepository.checkFollowingBulk(celebs)
                // Likes with no profile in userMap are dropped, and a celeb missing from celebMap
                // counts as not followed. For example, likes a, b and c, with profiles only for a
                // (a celeb) and c, give two items.
                likeItems.value = likeList.mapNotNull { like ->
                    userMap[like.uid]?.let { user ->
                        if (user.isCeleb) {
                            PostLikeListItem.Celeb(like.uid, user, celebMap[like.uid] ?: false)
                        } else {
                            PostLikeListItem.Fan(like.uid, user)
                        }
                    }
                }
            } catch (e: Exception) {
                // On failure the previous items stay in place, and finally still clears loading so
                // the empty flag updates.
                Log.errorWithThrowable(TAG, "failed to load data", e)
            } finally {
                loading.value = false
            }
        }
    }
    suspend fun loadRelationship(uid: String) {
        relationshipRepository.followUser(listOf(uid))
    }
    suspend fun updateRelationship(uid: String) {
        relationshipRepository.unfollowUser(uid)
    }

    /**
     * Values arrive in source order, so index 0 is the items list and index 1 the loading flag.
     */
    class ItemsWithLoadingJoin(sources: List<LiveData<*>>) : JoinedLiveData<Pair<List<PostLikeListItem>, Boolean?>>(sources) {
        @Suppress("UNCHECKED_CAST")
        override fun combine(values: List<Any?>): Pair<List<PostLikeListItem>, Boolean?> {
            return values[0] as List<PostLikeListItem> to values[1] as Boolean?
        }

    }
    companion object {
        const val TAG = "PostLikeListVM"
    }
}
