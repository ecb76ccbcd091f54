/*
 * Fills the two reply preview slots of a post row from the post's replies, using a map from author
 * uid to Profile to build each line's author-styled text.
 */
package to.valreza.android.ui.feed

import android.content.Context
import android.view.View
import android.widget.TextView
import app.databinding.PostListItemBinding
import to.valreza.android.model.Post
import to.valreza.android.model.Profile

/**
 * // 답글 미리보기 렌더링 (최대 2개)
 */
internal class DrawReplyLambda(
    private val post: Post,
    private val binding: PostListItemBinding,
    private val context: Context,
) : (Map<String, Profile>) -> Unit {

    override fun invoke(p1: Map<String, Profile>) {
        bindReplies(p1)
    }

    fun bindReplies(map: Map<String, Profile>) {
        post.replies.forEachIndexed { index, reply ->
            val slot = when (index) {
                0 -> binding.replySlot0
                1 -> binding.replySlot1
                else -> null
            }
            // Replies past the second have no slot and are skipped; a reply whose author is
            // missing from the map leaves its slot untouched, so it keeps whatever text and
            // visibility it already had.
            if (slot != null) {
                val profile = map[reply.authorUid]
                if (profile != null) {
                    slot.setText(
                        FeedSpannableBuilder.buildAuthorSpannable(
                            context, profile.name, profile.isCeleb, null, reply.content
                        ), TextView.BufferType.SPANNABLE
                    )
                    slot.visibility = View.VISIBLE
                }
            }
        }
    }
}
