/*
 * Paged adapter for post rows. Each holder is created with the shared lifecycle owner, the adapter
 * itself, an inflated row binding and the unlock and intent callbacks, then bound through the view
 * model and event listener. Diffing treats two rows as the same post when their post ids match,
 * and redraws them only when the whole UI models differ.
 */
package to.valreza.android.ui.feed.wall.postList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.PostListItemBinding
import to.valreza.android.ui.feed.PostListViewModel
import to.valreza.android.ui.model.post.wall.PostListItemUi
import to.valreza.android.ui.model.post.wall.PostListUiIntent
import to.valreza.android.ui.model.post.wall.PostListUnlockUiIntentListener
import to.valreza.android.utils.LifecyclePagedListAdapter

class PostListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: PostListViewModel,
    private val unlockUiIntentListener: PostListUnlockUiIntentListener,
    private val eventListener: PostListEventListener,
    private val onIntent: (PostListUiIntent) -> Unit,
) : LifecyclePagedListAdapter<PostListItemUi.Post, PostPagedListViewHolder>(object : DiffUtil.ItemCallback<PostListItemUi.Post>() {
    override fun areItemsTheSame(oldItem: PostListItemUi.Post, newItem: PostListItemUi.Post): Boolean {
        return oldItem.item.post.id == newItem.item.post.id
    }

    override fun areContentsTheSame(oldItem: PostListItemUi.Post, newItem: PostListItemUi.Post): Boolean {
        return oldItem == newItem
    }
}) {
    companion object {
        const val TAG = "PostListAdapter"
    }

    override fun onViewRecycled(holder: PostPagedListViewHolder) {
        super.onViewRecycled(holder)
        // Drops the holder's scroll listener when its view is recycled, so a reused holder does
        // not keep the previous row's listener.
        holder.clearScrollListener()
    }

    override fun bindItem(holder: PostPagedListViewHolder, position: Int) {
        // Skips binding when getItem returns null for the position.
        this.getItem(position)?.let { item ->
            holder.bind(vm, item, eventListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostPagedListViewHolder {
        return PostPagedListViewHolder(
            lifecycleOwner,
            this,
            PostListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            unlockUiIntentListener,
            onIntent
        )
    }
}
