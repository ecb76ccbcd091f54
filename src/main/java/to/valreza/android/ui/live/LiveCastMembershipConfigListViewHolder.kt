/*
 * Binds one membership plan row in the live cast configuration list, showing the title, a disabled
 * label, the formatted subscriber count and the checked state taken from the item. A tap on the
 * row is passed to the view model as a selection by plan id; this holder sets the check box only
 * in bind.
 */
package to.valreza.android.ui.live

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemLiveCastMembershipConfigListBinding
import to.valreza.android.model.LiveCastMembershipConfigListItem
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.formatInt

class LiveCastMembershipConfigListViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemLiveCastMembershipConfigListBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    fun bind(
        vm: LiveCastMembershipConfigViewModel,
        item: LiveCastMembershipConfigListItem
    ) {
        binding.planName.text = item.membershipPlanData.membershipPlan.title
        // Only the Disabled state shows the label; every other state hides it, which also clears a
        // label left from a previous item when the holder is reused.
        if (item.membershipPlanData.membershipPlan.state is MembershipPlanState.Disabled) {
            binding.disabledLabel.visibility = View.VISIBLE
        } else {
            binding.disabledLabel.visibility = View.GONE
        }
        binding.subscribersCount.text =
            item.membershipPlanData.subscriberCount.formatInt()

        binding.checkBox.isChecked = item.isChecked

        binding.root.setOnClickListener {
            vm.onSelected(item.membershipPlanData.membershipPlan.id)
        }
    }

    companion object {
        const val TAG = "LiveCastMemConfigVH"
    }
}
