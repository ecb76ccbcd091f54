/*
 * Callback for closing a reply view and for liking or tapping a reply.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.ReplyListItem

interface FeedReplyListener {
    fun onClose()
    fun onReplyLike(replyItem: ReplyListItem)
    fun onReplyClick(replyItem: ReplyListItem)

}
