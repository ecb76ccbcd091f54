/*
 * Feeds a paged RecyclerView with two kinds of rows: posts and a recommendation block. The diff
 * callback tells rows apart by kind, and posts also by their id. getItemViewType maps each item to
 * one of two view type constants. onCreateViewHolder turns that constant into the matching holder
 * with its inflated binding. bindItem then passes the item, cast to its subtype, into that holder
 * together with the view model and the event listener.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemFeedRecommendBinding
import app.databinding.PostListItemBinding
import to.valreza.android.ui.model.post.feed.FeedItemUi
import to.valreza.android.ui.model.post.feed.FeedUiIntent
import to.valreza.android.ui.model.post.feed.FeedUnlockUiIntentListener
import to.valreza.android.utils.LifecyclePagedListAdapter

@StabilityInferred(parameters = 0)
class FeedAdapter(
  private val lifecycleOwner: LifecycleOwner,
  private val vm: FeedViewModel,
  private val eventListener: PostFeedActionListener,
  private val unlockUiIntentListener: FeedUnlockUiIntentListener,
  private val onIntent: (FeedUiIntent) -> Unit,
) : LifecyclePagedListAdapter<FeedItemUi, FeedPagedListViewHolder<*>>(
  object : DiffUtil.ItemCallback<FeedItemUi>() {
    override fun areContentsTheSame(
      oldItem: FeedItemUi,
      newItem: FeedItemUi
    ): Boolean {
      // Content is compared with `==`, so a post whose fields change but whose id stays the same
      // is rebound rather than replaced.
      return oldItem == newItem
    }

    override fun areItemsTheSame(
      oldItem: FeedItemUi,
      newItem: FeedItemUi
    ): Boolean {
      // Two posts are the same row when their post ids match. Any two Recommends entries are
      // always treated as the same row, so the block is updated in place. A post and a Recommends
      // entry are never the same row.
      if (oldItem is FeedItemUi.Post && newItem is FeedItemUi.Post) {
        return oldItem.item.post.id == newItem.item.post.id
      }
      return oldItem is FeedItemUi.Recommends && newItem is FeedItemUi.Recommends
    }
  }
) {

  companion object {
    const val VIEW_TYPE_POST = 1
    const val VIEW_TYPE_RECOMMEND = 2
  }

  override fun onViewRecycled(holder: FeedPagedListViewHolder<*>) {
    super.onViewRecycled(holder)
    // After the base recycle handling, the holder's no-argument bind is called.
    holder.bind()
  }

  override fun getItemViewType(position: Int): Int {
    // Anything that is neither a Post nor a Recommends item falls back to the post view type.
    return when (getItem(position)) {
      is FeedItemUi.Post -> VIEW_TYPE_POST
      is FeedItemUi.Recommends -> VIEW_TYPE_RECOMMEND
      else -> VIEW_TYPE_POST
    }
  }

  override fun bindItem(holder: FeedPagedListViewHolder<*>, position: Int) {
    val item = getItem(position)

    // The holder's class decides the cast. This relies on onCreateViewHolder having built the
    // holder from the same view type that getItemViewType returned for this position.
    if (holder is FeedPagedListPostViewHolder) {
      holder.bind(vm, item as FeedItemUi.Post, eventListener)
    } else if (holder is FeedPagedListRecommendViewHolder) {
      holder.bind(vm, item as FeedItemUi.Recommends, eventListener)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedPagedListViewHolder<*> {
    val holder: FeedPagedListViewHolder<*> = when (viewType) {
      VIEW_TYPE_POST -> FeedPagedListPostViewHolder(
        lifecycleOwner,
        this,
        PostListItemBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ),
        unlockUiIntentListener,
        onIntent
      )
      // Unlike the post holder, the recommendation holder also gets the view model when it is
      // created.
      VIEW_TYPE_RECOMMEND -> FeedPagedListRecommendViewHolder(
        lifecycleOwner,
        this,
        ItemFeedRecommendBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ),
        vm,
        onIntent
      )
      else -> error("invalid viewType, type: $viewType")
    }
    return holder
  }
}
