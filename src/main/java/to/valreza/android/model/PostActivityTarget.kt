/*
 * Lists, as a closed set of Parcelable cases, the destinations a post-related screen can be opened
 * with, so a when over them must cover each one.
 */
package to.valreza.android.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import to.valreza.android.ui.model.post.wall.PostListTab

sealed class PostActivityTarget : Parcelable {
    @Parcelize
    data class PostList(
        val targetUid: String,
        val targetTab : PostListTab = PostListTab.POST
    ) : PostActivityTarget()

    /**
     * Only postId is required; every other field defaults to null or false.
     */
    @Parcelize
    data class PostDetail(
        val postId: String,
        val replyId : String? = null,
        val isBackPressedDestinationPostList : Boolean = false,
        val from : PostDetailFrom? = null,
        val isFromPostList : Boolean = false
    ) : PostActivityTarget()

    @Parcelize
    data class StoreProductDetail(
        val targetUid: String,
        val productId: String
    ) : PostActivityTarget()
}
