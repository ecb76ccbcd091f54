/*
 * Shows a placeholder line for replies that are deleted or hidden and collapses the row for every
 * other reply state. Nested replies are indented further than top-level ones through the content
 * layout's start margin.
 */
package to.valreza.android.ui.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemReplyNotVisibleBinding
import to.valreza.android.R
import to.valreza.android.model.ReplyListItem
import to.valreza.android.model.ReplyState
import to.valreza.android.utils.ValrezaGlide

class PostDetailNotVisibleReplyViewHolder constructor(
    lifecycleOwner: LifecycleOwner,
    adapter: ReplyListAdapter,
    private val binding: ItemReplyNotVisibleBinding
) :
    PostDetailReplyListViewHolder(lifecycleOwner, adapter, binding.root) {
    override fun bindReplyItem(
        vm: PostDetailViewModel,
        item: ReplyListItem,
        position: Int,
        eventListener: FeedReplyListener
    ) {
        val context: Context = binding.root.context
        // A non-null parentReplyId marks a reply to another reply.
        val isChild = item.parentReplyId != null

        // Replies to another reply are indented further
        binding.contentLayout.apply {
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // 56dp for a nested reply and 16dp for a top-level one, converted to pixels and
                // truncated to Int.
                marginStart =
                    ValrezaGlide.dpToPx(context, if (isChild) 56.0f else 16.0f)
                        .toInt()
            }
        }
        val state = item.reply.state
        if (state is ReplyState.Deleted) {
            // Set explicitly because a recycled view may still be GONE from an earlier bind.
            binding.root.visibility = View.VISIBLE
            binding.content.text = context.getString(R.string.post_reply_desc_deleted)
        } else if (state is ReplyState.Hidden) {
            binding.root.visibility = View.VISIBLE
            binding.content.text = context.getString(R.string.post_reply_desc_hidden)
        } else {
            // Any state other than Deleted or Hidden hides the whole row, and clearing the text
            // keeps a recycled view from carrying stale text.
            binding.root.visibility = View.GONE
            binding.content.text = ""
        }
    }
}
