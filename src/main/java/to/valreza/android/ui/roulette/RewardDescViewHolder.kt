/*
 * Binds one reward description row of the roulette reward list by giving the item to its
 * data-binding layout, then setting the title by hand so that a sold-out reward can show a
 * struck-through title.
 */
package to.valreza.android.ui.roulette

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import androidx.lifecycle.LifecycleOwner
import app.databinding.RouletteRewardDescBinding
import to.valreza.android.ui.model.roulette.rewardList.RouletteRewardListItem

class RewardDescViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: RouletteRewardDescBinding
) : RouletteRewardListViewHolder(lifecycleOwner, binding.root) {

    fun bind(item: RouletteRewardListItem.RewardDesc) {
        binding.rewardDesc = item
        // Runs the pending binding now, before the title is set below, so the manual title text is
        // applied last.
        binding.executePendingBindings()

        // Sold-out rewards show their title struck through
        if (item.isSoldout) {
            val spannable = SpannableString(item.title)
            spannable.setSpan(
                StrikethroughSpan(),
                0,
                spannable.length,
                0
            )
            binding.title.text = spannable
        } else {
            binding.title.text = item.title
        }
    }

    companion object {
        const val TAG = "RouletteRewardDescVH"
    }

}
