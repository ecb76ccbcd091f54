/*
 * Fills up to two reply slots of a post list item with reply text styled by its author, once a map
 * of author profiles keyed by uid is available.
 */
package to.valreza.android.ui.feed.wall.postList

import android.content.Context
import android.view.View
import android.widget.TextView
import app.databinding.PostListItemBinding
import to.valreza.android.model.Post
import to.valreza.android.model.Profile
import to.valreza.android.ui.feed.FeedSpannableBuilder

class BindRepliesLambda(private val post: Post, private val binding: PostListItemBinding, private val context: Context) : (Map<String,Profile?>) -> Unit {
    override fun invoke(profiles: Map<String,Profile?>) {
        // Bind replies if it has
        post.replies.mapIndexed { index, reply ->
            val slot = when (index) {
                0 -> binding.replySlot0
                1 -> binding.replySlot1
                else -> null
            } ?: return@mapIndexed

            // A reply whose author is missing from the map leaves its slot untouched. Visibility
            // is only ever set to VISIBLE here, never back to hidden.
            profiles[reply.authorUid]?.let { replyAuthorProfile ->
                slot.setText(
                    FeedSpannableBuilder.buildAuthorSpannable(
                        context,
                        replyAuthorProfile.name,
                        replyAuthorProfile.isCeleb,
                        null,
                        content = reply.content
                    ), TextView.BufferType.SPANNABLE
                )
                slot.visibility = View.VISIBLE
            }
        }
    }
}
