/*
 * Shows the post editor's media slots in a RecyclerView, turning each item's type into one of
 * three view holders (image, video or add tile). Every holder gets the same listener, so add and
 * remove taps go back to the caller. submitList replaces the whole list and redraws it. When the
 * list grew, it also scrolls to the last position, using the RecyclerView captured on attach.
 */
package to.valreza.android.ui.feed.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemWritePostUploadListImageBinding
import app.databinding.WritePostUploadListAddBinding
import app.databinding.WritePostUploadVideoItemBinding
import to.valreza.android.model.PostEditorUploadListItem
import to.valreza.android.model.WritePostUploadListItemType
import to.valreza.android.utils.LifecycleAdapter

class WritePostMediaAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: WritePostMediaListener
) : LifecycleAdapter<WritePostUploadListItemViewHolder>() {

    constructor(fragment: Fragment, listener: WritePostMediaListener) :
        this(lifecycleOwner = fragment.viewLifecycleOwner, eventListener = listener)

    companion object {
        const val TAG = "WritePostMediaAdapter"
        /**
         * These numbers only need to be distinct: getItemViewType produces them and
         * onCreateViewHolder consumes them, so a new item type needs a branch in both places.
         */
        const val VIEW_TYPE_IMAGE = 1
        const val VIEW_TYPE_VIDEO = 2
        const val VIEW_TYPE_ADD = 3
    }

    /**
     * Set in onAttachedToRecyclerView and null until then; while it is null, submitList skips the
     * scroll.
     */
    private var recyclerView: RecyclerView? = null
    private var items: List<PostEditorUploadListItem.WritePostListItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun bindItem(holder: WritePostUploadListItemViewHolder, position: Int) {
        holder.bind(items[position], position, eventListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WritePostUploadListItemViewHolder {
        // A view type that getItemViewType never produces reaches the else branch and throws
        // instead of returning a holder.
        return when (viewType) {
            VIEW_TYPE_IMAGE -> WritePostUploadListImageViewHolder(
                lifecycleOwner = lifecycleOwner,
                binding = ItemWritePostUploadListImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_VIDEO -> WritePostUploadListVideoViewHolder(
                lifecycleOwner = lifecycleOwner,
                binding = WritePostUploadVideoItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_ADD -> WritePostUploadListAddViewHolder(
                lifecycleOwner = lifecycleOwner,
                binding = WritePostUploadListAddBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("invalid viewType, viewType: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Because this when covers the enum without an else, adding a new item type will not
        // compile until it is mapped here.
        return when (items[position].type) {
            WritePostUploadListItemType.MEDIA_IMAGE -> VIEW_TYPE_IMAGE
            WritePostUploadListItemType.MEDIA_VIDEO -> VIEW_TYPE_VIDEO
            WritePostUploadListItemType.ADD_MEDIA -> VIEW_TYPE_ADD
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun submitList(items: List<PostEditorUploadListItem.WritePostListItem>) {
        // Compared before the assignment, so growth is measured against the previous list: going
        // from 2 items to 3 scrolls to position 2, while 3 to 3 or fewer does not scroll.
        val shouldScroll = items.size > this.items.size
        this.items = items
        // No diff is computed, so every visible holder is rebound on each submit.
        notifyDataSetChanged()

        if (shouldScroll) {
            recyclerView?.scrollToPosition(items.size - 1)
        }
    }
}

typealias UploadListAdapter = WritePostMediaAdapter
