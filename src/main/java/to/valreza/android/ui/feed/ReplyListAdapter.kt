/*
 * Lists a post's replies, showing nothing until setVisible(true). It uses three layouts: top-level
 * replies, replies under a parent, and a placeholder for deleted or hidden replies.
 * getItemViewType reads each reply's state and parentReplyId, and onCreateViewHolder maps that
 * type to a holder. bindItem sets the row margins and then passes the holder the view model,
 * reply, position and listener. submitList and setVisible each trigger a full refresh.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemReplyChildBinding
import app.databinding.ItemReplyNotVisibleBinding
import app.databinding.ReplyAncestorBinding
import to.valreza.android.model.ReplyListItem
import to.valreza.android.model.ReplyState
import to.valreza.android.utils.LifecycleAdapter
import to.valreza.android.utils.ValrezaGlide
import kotlin.math.roundToInt

class ReplyListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: PostDetailViewModel,
    private val eventListener: FeedReplyListener
) : LifecycleAdapter<PostDetailReplyListViewHolder>() {

    /**
     * While this is false the list reports zero rows, even if replies is populated.
     */
    var isVisible: Boolean = false

    var replies: List<ReplyListItem> = emptyList()

    override fun getItemCount(): Int {
        return if (isVisible) replies.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        val reply = replies[position]
        // Because the when is used as an expression with no else branch, it must cover every
        // ReplyState, so a new state needs a view type here.
        return when (val state = reply.reply.state) {
            is ReplyState.Visible -> {
                // A reply with no parentReplyId is top-level; any other visible reply is drawn as
                // a child.
                if (reply.parentReplyId == null) {
                    PARENT_VIEW_TYPE
                } else {
                    CHILD_VIEW_TYPE
                }
            }

            is ReplyState.Deleted -> {
                NOT_VISIBLE_VIEW_TYPE
            }

            is ReplyState.Hidden -> {
                NOT_VISIBLE_VIEW_TYPE
            }
        }
    }

    override fun bindItem(holder: PostDetailReplyListViewHolder, position: Int) {
        val context = holder.itemView.context

        // The 32dp bottom gap, in pixels, that only the last reply gets.
        val defaultMinimumMargin = ValrezaGlide.dpToPx(context, 32f).roundToInt()

        //一番最後の要素の下に margin を設定
        val marginBottom = when {
            //コメントの一番最下部
            position == replies.lastIndex -> {
                defaultMinimumMargin
            }

            else -> 0
        }

        // Holders are recycled, so both margins are reset on every bind; otherwise a row that was
        // once last would keep its gap after moving up.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams

        holder.itemView.layoutParams = layoutParams.apply {
            topMargin = 0
            bottomMargin = marginBottom
        }
        holder.bindReplyItem(viewModel, replies[position], position, eventListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostDetailReplyListViewHolder {
        return when (viewType) {
            PARENT_VIEW_TYPE -> {
                PostDetailParentReplyViewHolder(
                    lifecycleOwner,
                    this,
                    ReplyAncestorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            CHILD_VIEW_TYPE -> {
                PostDetailChildReplyViewHolder(
                    lifecycleOwner,
                    this,
                    ItemReplyChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            NOT_VISIBLE_VIEW_TYPE -> {
                PostDetailNotVisibleReplyViewHolder(
                    lifecycleOwner,
                    this,
                    ItemReplyNotVisibleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            else -> {
                error("invalid viewType, viewType: $viewType")
            }
        }
    }

    // The property isVisible already owns the JVM name setVisible.
    @JvmName("setVisibleAndNotify")
    fun setVisible(isReplyTabVisible: Boolean) {
        this.isVisible = isReplyTabVisible
        notifyDataSetChanged()
    }

    fun submitList(replies: List<ReplyListItem>) {
        this.replies = replies
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "ReplyListAdapter"
        private const val PARENT_VIEW_TYPE = 1
        private const val CHILD_VIEW_TYPE = 2
        private const val NOT_VISIBLE_VIEW_TYPE = 3
    }
}
