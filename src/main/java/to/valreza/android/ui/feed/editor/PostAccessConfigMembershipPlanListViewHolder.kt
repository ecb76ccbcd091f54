/*
 * Binds one membership plan row in the post access settings. It shows the plan title, styles the
 * row, text colour and check icon by whether the item is accessible, and shows a label for
 * disabled plans. A tap passes the whole item to the listener, which decides what changes, and the
 * holder keeps no state of its own.
 */
package to.valreza.android.ui.feed.editor

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostAccessConfigMembershipPlanListBinding
import to.valreza.android.R
import to.valreza.android.model.PostAccessConfigMembershipPlanListItem
import to.valreza.android.utils.LifecycleViewHolder
import androidx.core.content.ContextCompat

class PostAccessConfigMembershipPlanListViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemPostAccessConfigMembershipPlanListBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    companion object {
        private const val TAG = "PaConfigMemListVH"
    }

    fun bind(item: PostAccessConfigMembershipPlanListItem, eventListener: PostAccessConfigMembershipPlanListener) {
        val root = binding.root
        binding.title.text = item.plan.title
        // isSelected follows the same flag as the colour and icon below, so any state-based
        // drawable on the root stays in step with them.
        root.isSelected = item.isAccessible
        if (item.isAccessible) {
            binding.title.setTextColor(ContextCompat.getColor(root.context, R.color.newColorBlack87))
            binding.accesibleIcon.setImageResource(R.drawable.ic_check_circled_red_filled)
        } else {
            binding.title.setTextColor(ContextCompat.getColor(root.context, R.color.newColorBlack30))
            binding.accesibleIcon.setImageResource(R.drawable.ic_check_circled_unselected)
        }
        // This label depends only on plan.isDisabled and not on isAccessible, so a disabled plan
        // can still be drawn as accessible.
        binding.disabledLabel.visibility = if (item.plan.isDisabled) View.VISIBLE else View.GONE
        root.setOnClickListener {
            eventListener.onPlanClick(item)
        }
    }
}
