/*
 * Callbacks from feed posts to their host: opening posts, profiles, chats and media, plus dismiss,
 * confirm and refresh.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostLinkTypeMediaPlayerData

interface PostFeedActionListener {
    fun openPost(postId: String)
    fun onDismiss()
    fun onConfirm()
    fun openProfile(targetUid: String)
    fun openMediaPlayer(data: PostLinkTypeMediaPlayerData)
    fun openAuthorPost(authorUid: String, postId: String)
    fun onRefresh()
    fun openChat(targetUid: String)
}
