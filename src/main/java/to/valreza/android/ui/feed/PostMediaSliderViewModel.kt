/*
 * Loads one post by its id as soon as the view model is created and exposes it to a media slider
 * screen. A single coroutine fetches the post detail, turns each attachment into a slider item
 * carrying the post id and the post's watermark, then fetches the author's profile. The text,
 * blank flag, date and author name LiveData are all mapped from those two sources. Caption
 * expansion is separate UI state that starts expanded.
 */
package to.valreza.android.ui.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import to.valreza.android.model.PostDetailItem
import to.valreza.android.model.PostMediaSliderListItem
import to.valreza.android.model.Profile
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class PostMediaSliderViewModel(
    app: Application,
    val postId: String,
) : AndroidViewModel(app) {

    companion object {
        const val TAG = "PostMediaSliderVM"
    }

    private val repo = ValrezaRepository.getInstance()
    private val feedRepository = repo.feedRepository
    private val profileRepository = repo.profileRepository
    private val dateTimeFormatter = DateUtils.getInstance().getFullDateFormatter()

    private val _postDetail = MutableLiveData<PostDetailItem?>(null)
    val postDetail: LiveData<PostDetailItem?> = _postDetail

    private val _mediaItems = MutableLiveData<List<PostMediaSliderListItem>>(emptyList())
    val mediaItems: LiveData<List<PostMediaSliderListItem>> = _mediaItems

    private val _authorProfile = MutableLiveData<Profile?>(null)
    /**
     * Empty string until the profile arrives, or when the profile is null or has no name.
     */
    val authorName = _authorProfile.map { it?.name.orEmpty() }

    val postTextContent = postDetail.map { it?.post?.content.orEmpty() }
    val isPostTextContentNotBlank = postTextContent.map { it.isNotBlank() }
    /**
     * Formatted with the shared full date formatter, or an empty string while no post is loaded or
     * the post has no creation time.
     */
    val postCreatedAt = postDetail.map {
        val createdAt = it?.post?.createdAt
        if (createdAt != null) {
            dateTimeFormatter.format(createdAt)
        } else {
            ""
        }
    }

    private val _captionExpanded = MutableLiveData(true)
    val captionExpanded: LiveData<Boolean> = _captionExpanded

    /**
     * Publishes post detail, then media items, then the author profile, so a failing profile
     * request still leaves the post and its slides visible. A failing post request leaves all
     * three at their initial null or empty values.
     */
    private suspend fun loadData() {
        val postDetailItem = feedRepository.getPost(postId)
        _postDetail.value = postDetailItem
        val post = postDetailItem.post

        _mediaItems.value = post.attachments.map {
            PostMediaSliderListItem(
                postId = post.id,
                media = it,
                watermark = postDetailItem.watermark,
            )
        }

        _authorProfile.value = profileRepository.getProfileSuspend(post.authorUid)
    }

    init {
        viewModelScope.valrezaLaunch {
            try {
                loadData()
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to initialize", e)
            }
        }
    }

    fun toggleCaptionExpanded() {
        // A null value counts as collapsed, so null becomes true and true becomes false.
        _captionExpanded.value = _captionExpanded.value != true
    }

    fun collapseCaption() {
        if (_captionExpanded.value == true) {
            toggleCaptionExpanded()
        }
    }

    class Factory(
        private val app: Application,
        private val postId: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PostMediaSliderViewModel(
                app = app,
                postId = postId,
            ) as T
        }
    }

}
