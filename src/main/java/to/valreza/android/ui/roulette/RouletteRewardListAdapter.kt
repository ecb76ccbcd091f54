/*
 * Displays a mixed list of roulette descriptions and reward descriptions. Each item's subclass
 * picks a layout resource id as its view type. onCreateViewHolder maps that id to a binding and a
 * holder, and onBindViewHolder casts the item to match the holder. submitList replaces the whole
 * list and redraws every row, with no diffing.
 */
package to.valreza.android.ui.roulette

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.RouletteDescBinding
import app.databinding.RouletteRewardDescBinding
import to.valreza.android.R
import to.valreza.android.ui.model.roulette.rewardList.RouletteRewardListItem
import to.valreza.android.utils.LifecycleAdapter

class RouletteRewardListAdapter(
  private val lifecycleOwner: LifecycleOwner
) : LifecycleAdapter<RouletteRewardListViewHolder>() {

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * Layout ids double as view type numbers. A new item subclass needs a branch here and a matching
   * branch in onCreateViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is RouletteRewardListItem.RouletteDesc ->
        R.layout.item_roulette_reward_list_roulette_desc

      is RouletteRewardListItem.RewardDesc ->
        R.layout.item_roulette_reward_list_reward_desc
    }
  }

  override fun bindItem(holder: RouletteRewardListViewHolder, position: Int) {
    val item = items[position]
    // These casts rely on the item type and the holder type being paired by view type. A mismatch
    // would throw ClassCastException.
    if (holder is RouletteDescViewHolder) {
      holder.bind(item as RouletteRewardListItem.RouletteDesc)
    } else if (holder is RewardDescViewHolder) {
      holder.bind(item as RouletteRewardListItem.RewardDesc)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouletteRewardListViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      R.layout.item_roulette_reward_list_roulette_desc ->
        RouletteDescViewHolder(
          lifecycleOwner,
          RouletteDescBinding.inflate(inflater, parent, false)
        )

      R.layout.item_roulette_reward_list_reward_desc ->
        RewardDescViewHolder(
          lifecycleOwner,
          RouletteRewardDescBinding.inflateView(inflater, parent, false)
        )

      else -> {
        // Reached only for a view type that getItemViewType never returns.
        throw IllegalStateException("invalid viewType, viewType: $viewType")
      }
    }
  }

  private var items: List<RouletteRewardListItem> = listOf()

  fun submitList(list: List<RouletteRewardListItem>) {
    items = list
    notifyDataSetChanged()
  }

  companion object {
    private const val TAG = "RouletteRewardListAdt"
  }
}
