/*
 * Shows the people who liked a post as two kinds of rows, celeb and fan, from a list that
 * submitList replaces wholesale. getItemViewType maps each item's subtype to a view type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder2 casts the item back to
 * that subtype. Celeb rows also get the view model and the event listener, while fan rows get only
 * the item.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostLikeListFanBinding
import app.databinding.PostLikeListCelebBinding
import to.valreza.android.model.PostLikeListItem
import to.valreza.android.utils.LifecycleAdapter

class PostLikeListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: PostLikeListViewModel,
    private val eventListener: PostLikeEventListener,
) : LifecycleAdapter<PostLikeListViewHolder>() {

    companion object {
        private const val TAG = "PostLikeListAdapter"

        private const val VIEW_TYPE_CELEB = 1
        private const val VIEW_TYPE_FAN = 2
    }

    /**
     * Starts empty, so the list shows nothing until submitList is called.
     */
    private var items: List<PostLikeListItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when covers both subtypes, so every item yields 1 or 2, the only values
        // onCreateViewHolder accepts without throwing.
        return when (items[position]) {
            is PostLikeListItem.Celeb -> VIEW_TYPE_CELEB
            is PostLikeListItem.Fan -> VIEW_TYPE_FAN
        }
    }

    override fun bindItem(holder: PostLikeListViewHolder, position: Int) {
        val item = items[position]

        // The casts rely on getItemViewType and onCreateViewHolder pairing celeb items with celeb
        // holders and fan items with fan holders.
        when (holder) {
            is PostLikeListCelebViewHolder ->
                holder.bind(vm, item as PostLikeListItem.Celeb, eventListener)

            is PostLikeListFanViewHolder ->
                holder.bind(item as PostLikeListItem.Fan)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostLikeListViewHolder {
        return when (viewType) {
            VIEW_TYPE_CELEB ->
                PostLikeListCelebViewHolder(
                    lifecycleOwner,
                    binding = PostLikeListCelebBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

            VIEW_TYPE_FAN ->
                PostLikeListFanViewHolder(
                    lifecycleOwner,
                    binding = ItemPostLikeListFanBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

            else -> throw IllegalStateException("invalid viewType, type: $viewType")
        }
    }

    fun submitList(list: List<PostLikeListItem>) {
        // The list reference is stored as given and every row is rebound, with no per-item diff.
        items = list
        notifyDataSetChanged()
    }
}
