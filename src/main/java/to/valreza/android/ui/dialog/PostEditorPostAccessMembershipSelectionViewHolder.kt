/*
 * Binds one membership plan row in the post editor's access selection. The row shows the plan
 * title and a filled red check when the item is accessible, or an unselected check otherwise. A
 * disabled label appears for disabled plans, and tapping the row passes the item to
 * onPlanSelected.
 */
package to.valreza.android.ui.dialog

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostEditorPostAccessMembershipSelectionBinding
import to.valreza.android.R
import to.valreza.android.model.PostAccessConfigMembershipPlanListItem
import to.valreza.android.utils.LifecycleViewHolder

internal class PostEditorPostAccessMembershipSelectionViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemPostEditorPostAccessMembershipSelectionBinding,
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    fun bind(item: PostAccessConfigMembershipPlanListItem, eventListener: OnMembershipPlanClickListener) {
        binding.planName.text = item.plan.title
        binding.checkIcon.run {
            if (item.isAccessible) {
                setImageResource(R.drawable.ic_check_circled_red_filled)
            } else {
                setImageResource(R.drawable.ic_check_circled_unselected)
            }
        }
        // The label is shown only for a disabled plan; the row stays tappable either way.
        binding.disabledLabel.isVisible = item.plan.isDisabled
        binding.root.setOnClickListener { eventListener.onPlanSelected(item) }
    }
}
