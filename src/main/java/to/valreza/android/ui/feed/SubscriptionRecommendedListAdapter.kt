/*
 * Shows recommended subscription entries in a RecyclerView and can hide them all without
 * discarding the data. The adapter keeps the latest list and a visibility flag. Both setVisible
 * and submitList compute a DiffUtil diff between what was shown and what will be shown, then
 * dispatch it so the rows update. Each bound row receives the view model, its item and the
 * selection listener.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.RecommendedCelebItemBinding
import to.valreza.android.model.SubscriptionRecommendedListItem
import to.valreza.android.utils.LifecycleAdapter

@StabilityInferred(parameters = 0)
class SubscriptionRecommendedListAdapter(
  private val lifecycleOwner: LifecycleOwner,
  private val viewModel: FeedViewModel,
  private val listener: SubscriptionRecommendedListener,
) : LifecycleAdapter<FeedSubscriptionRecommendedListViewHolder>() {
  /**
   * Starts false, so nothing appears until setVisible(true) is called, even after submitList.
   */
  private var visible: Boolean = false

  private var items: List<SubscriptionRecommendedListItem> = listOf()

  /**
   * Reports zero rows while hidden, even if items is not empty. For example, 5 stored items give a
   * count of 0 until the adapter is visible.
   */
  override fun getItemCount(): Int = if (visible) {
    items.size
  } else {
    0
  }

  override fun bindItem(holder: FeedSubscriptionRecommendedListViewHolder, position: Int) {
    val item = items[position]

    holder.bind(viewModel, item, listener)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedSubscriptionRecommendedListViewHolder {
    val itemBinding = RecommendedCelebItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    return FeedSubscriptionRecommendedListViewHolder(
      lifecycleOwner,
      this,
      itemBinding,
      intentListener = viewModel
    )
  }

  // While hidden the adapter exposes an empty list, so toggling diffs between the shown lists
  fun setVisible(isVisible: Boolean) {
    // Both lists are worked out before the flag changes, because the old list depends on the
    // previous visibility.
    val oldList = if (this.visible) this.items else listOf()
    val newList = if (isVisible) this.items else listOf()

    // The flag is updated before dispatching so that getItemCount already matches the new list
    // when the changes are applied.
    this.visible = isVisible

    val diffResult = DiffUtil.calculateDiff(
      SubscriptionRecommendedDiffCallback(
        oldList,
        newList
      )
    )

    diffResult.dispatchUpdatesTo(this)
  }

  fun submitList(list: List<SubscriptionRecommendedListItem>) {
    // While hidden, both sides are empty, so the diff is empty and the list is only stored for the
    // next setVisible(true).
    val oldList = if (this.visible) this.items else listOf()
    val newList = if (this.visible) list else listOf()

    // Items are replaced before dispatching, because the rows rebound by the dispatch read from
    // items.
    this.items = list

    val diffResult = DiffUtil.calculateDiff(
      SubscriptionRecommendedDiffCallback(
        oldList,
        newList
      )
    )

    diffResult.dispatchUpdatesTo(this)
  }

  @StabilityInferred(parameters = 0)
  private class SubscriptionRecommendedDiffCallback(
    private val oldList: List<SubscriptionRecommendedListItem>,
    private val newList: List<SubscriptionRecommendedListItem>,
  ) : DiffUtil.Callback() {
    /**
     * Called only for rows already matched by uid. A change in picture URL, name, description or
     * follow state causes a rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldItem = oldList[oldItemPosition]
      val newItem = newList[newItemPosition]

      return (
        oldItem.celeb.safeProfileUrl == newItem.celeb.safeProfileUrl &&
          oldItem.celeb.name == newItem.celeb.name &&
          oldItem.celeb.description == newItem.celeb.description &&
          oldItem.isFollowing == newItem.isFollowing
        )
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldItem = oldList[oldItemPosition]
      val newItem = newList[newItemPosition]

      return oldItem.celeb.uid == newItem.celeb.uid
    }

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size
  }

  companion object {
    const val TAG = "FeedSubsRecommendedListAdt"
  }
}
