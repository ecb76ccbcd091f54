/*
 * Shows RouletteHistoryItem rows, and each row is bound with the same click listener. submitList
 * diffs the current list against the new one, replaces the list, and then sends the changes to the
 * RecyclerView.
 */
package to.valreza.android.ui.roulette

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.RouletteHomeHistoryBinding
import to.valreza.android.data.model.roulette.RouletteHistoryItem
import to.valreza.android.utils.LifecycleAdapter

class RouletteHomeHistoryAdapter(
  private val lifecycleOwner: LifecycleOwner,
  private val eventListener: RouletteHistoryItemListener
): LifecycleAdapter<RouletteHomeHistoryListViewHolder>() {


  override fun getItemCount(): Int {
    return items.size
  }

  override fun bindItem(holder: RouletteHomeHistoryListViewHolder, position: Int) {
    holder.bind(items[position], eventListener)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouletteHomeHistoryListViewHolder {
    return RouletteHomeHistoryListViewHolder(
      lifecycleOwner,
      RouletteHomeHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
  }

  /**
   * Rows are matched by id. A matched row is redrawn only when its rouletteReward differs, so
   * changes to any other field do not rebind it.
   */
  private class RouletteHistoryDiffCallback(
    val oldList: List<RouletteHistoryItem>,
    val newList: List<RouletteHistoryItem>
  ) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
      return oldList.size
    }
    override fun getNewListSize(): Int {
      return newList.size
    }
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldList[oldItemPosition].id == newList[newItemPosition].id
    }
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldList[oldItemPosition].rouletteReward == newList[newItemPosition].rouletteReward
    }
  }

  private var items: List<RouletteHistoryItem> = listOf()

  fun submitList(list: List<RouletteHistoryItem>) {
    // The diff runs on the calling thread against the old items. Those items must be captured
    // before the reassignment below.
    val diffResult = DiffUtil.calculateDiff(RouletteHistoryDiffCallback(items, list))
    items = list
    // Runs after items is replaced, because the notify calls make the RecyclerView read the new
    // list.
    diffResult.dispatchUpdatesTo(this)
  }

  /**
   * The same, then commitCallback once the RecyclerView has the new list.
   */
  fun submitList(list: List<RouletteHistoryItem>, commitCallback: () -> Unit) {
    submitList(list)
    commitCallback()
  }

  companion object {
    private const val TAG = "RouletteHomeHistoryAdt"
  }
}
