/*
 * Shows a single post in a RecyclerView on the detail screen. submitItem replaces the content with
 * a one-element list and uses DiffUtil to tell the adapter what changed. onCreateViewHolder
 * inflates the post layout and hands the listeners to the holder once. Each bind then passes the
 * view model, the item and the media action listener. When a holder is recycled, its media snap
 * listener is released so it no longer reacts while unbound.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemPostBinding
import to.valreza.android.ui.feed.detail.PostDetailBottomSpaceAdapter
import to.valreza.android.ui.model.post.detail.PostDetailIntentListener
import to.valreza.android.ui.model.post.detail.PostDetailPostUi
import to.valreza.android.ui.model.post.detail.PostDetailUiIntent
import to.valreza.android.ui.model.post.detail.PostDetailUnlockUiIntentListener
import to.valreza.android.utils.LifecycleAdapter

@StabilityInferred(parameters = 0)
class PostDetailAdapter(
  val lifecycleOwner: LifecycleOwner,
  val vm: PostDetailViewModel,
  val eventListener: PostMediaActionListener,
  val intentListener: PostDetailIntentListener,
  val unlockUiIntentListener: PostDetailUnlockUiIntentListener,
  val onIntent: (intent: PostDetailUiIntent) -> Unit,
) : LifecycleAdapter<PostDetailPostViewHolder>() {

  var items: List<PostDetailPostUi> = emptyList()

  override fun getItemCount(): Int {
    return items.size
  }

  override fun bindItem(holder: PostDetailPostViewHolder, position: Int) {
    val item = items[position]
    // Each bind passes the current item together with the shared view model and the media action
    // listener.
    holder.bind(vm, item, eventListener)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostDetailPostViewHolder {
    return PostDetailPostViewHolder(
      lifecycleOwner,
      this,
      ItemPostBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      ),
      intentListener,
      unlockUiIntentListener,
      onIntent
    )
  }

  override fun onViewRecycled(holder: PostDetailPostViewHolder) {
    super.onViewRecycled(holder)
    // Releasing the listener on recycle stops a detached holder from still handling media snap
    // events.
    holder.releaseMediaSnapListener()
  }

  /**
   * Follows the view model's state while the caller's scope runs: each new post UI is submitted,
   * and the bottom space shows or hides with the state's flag.
   */
  suspend fun observeItems(lifecycleOwner: LifecycleOwner, bottomSpaceAdapter: PostDetailBottomSpaceAdapter) {
    vm.uiState.collect {
      submitItem(it.postUi)
      bottomSpaceAdapter.setBottomSpaceVisible(it.isBottomSpaceVisible)
    }
  }

  /**
   * The diff is computed against the old list before `items` is reassigned. `items` is then set
   * before the updates are dispatched, so any rebind this triggers already reads the new item.
   */
  fun submitItem(item: PostDetailPostUi) {
    val list = listOf(item)
    val diff = DiffUtil.calculateDiff(
      ItemDetailDiffCallback(items, newList = list)
    )
    items = list
    diff.dispatchUpdatesTo(this)
  }

  @StabilityInferred(parameters = 0)
  class ItemDetailDiffCallback(
    val oldList: List<PostDetailPostUi>,
    val newList: List<PostDetailPostUi>
  ) : DiffUtil.Callback() {
    /**
     * Every old position counts as the same item as every new one. A changed single post is
     * therefore reported as a content change and rebound in place, rather than removed and
     * inserted again.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return true
    }

    override fun getOldListSize(): Int {
      return oldList.size
    }

    override fun getNewListSize(): Int {
      return newList.size
    }

    /**
     * Contents are compared with `==`. For a data class that is field equality, so an identical
     * resubmission dispatches no change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldItem = oldList[oldItemPosition]
      val newItem = newList[newItemPosition]
      return oldItem == newItem
    }
  }
}
