/*
 * Binds the roulette description row of the reward list by handing the item to its data-binding
 * layout and running the binding at once, so that the row shows the new item right away.
 */
package to.valreza.android.ui.roulette

import androidx.lifecycle.LifecycleOwner
import app.databinding.RouletteDescBinding
import to.valreza.android.ui.model.roulette.rewardList.RouletteRewardListItem

class RouletteDescViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: RouletteDescBinding
) : RouletteRewardListViewHolder(lifecycleOwner, binding.root) {

    fun bind(item: RouletteRewardListItem.RouletteDesc) {
        binding.item = item
        binding.executePendingBindings()
    }

    companion object {
        const val TAG = "RouletteDescVH"
    }

}
