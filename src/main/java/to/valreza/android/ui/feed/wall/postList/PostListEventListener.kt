/*
 * Callbacks a post list row raises for taps on a post, unlock, retry, post detail with an optional
 * reply, a media link, a profile and a like count.
 */
package to.valreza.android.ui.feed.wall.postList

import to.valreza.android.model.PostLinkTypeMediaPlayerData

interface PostListEventListener {
    fun onPostClicked(postId: String)
    fun onUnlockClicked()
    fun onRetryClicked()
    fun onClickGoToPostDetail(postId: String, replyId: String? = null)
    fun onMediaLinkClicked(data: PostLinkTypeMediaPlayerData)
    fun onClickGoToProfile(targetUid: String, postId: String)
    fun onLikeCountClicked(postId: String)
}
