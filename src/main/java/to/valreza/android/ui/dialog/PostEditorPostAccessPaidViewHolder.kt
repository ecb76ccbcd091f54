/*
 * Binds a plan row for the paid access option using the same membership selection layout: a title,
 * a red or unselected check depending on accessibility, and a disabled label. It differs from the
 * membership holder only in reporting taps through OnPaidPostPlanClickListener.onItemClick.
 */
package to.valreza.android.ui.dialog

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostEditorPostAccessMembershipSelectionBinding
import to.valreza.android.R
import to.valreza.android.model.PostAccessConfigMembershipPlanListItem
import to.valreza.android.utils.LifecycleViewHolder

internal class PostEditorPostAccessPaidViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemPostEditorPostAccessMembershipSelectionBinding,
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    fun bind(item: PostAccessConfigMembershipPlanListItem, eventListener: OnPaidPostPlanClickListener) {
        binding.planName.text = item.plan.title
        binding.checkIcon.run {
            // A red filled check marks an accessible item; otherwise the check is shown
            // unselected.
            if (item.isAccessible) {
                setImageResource(R.drawable.ic_check_circled_red_filled)
            } else {
                setImageResource(R.drawable.ic_check_circled_unselected)
            }
        }
        binding.disabledLabel.isVisible = item.plan.isDisabled
        binding.root.setOnClickListener { eventListener.onItemClick(item) }
    }
}
