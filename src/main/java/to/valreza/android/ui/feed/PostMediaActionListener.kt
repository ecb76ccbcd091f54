/*
 * Subset of the feed listener's callbacks for post media, lacking refresh, author-post and chat
 * actions.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostLinkTypeMediaPlayerData

interface PostMediaActionListener {
    fun openPost(postId: String)
    fun onDismiss()
    fun onConfirm()
    fun openProfile(targetUid: String) = onClickCertify(targetUid)
    fun onClickCertify(targetUid: String)
    fun onLinkClick(link: String)
    fun openMediaPlayer(data: PostLinkTypeMediaPlayerData)
}
