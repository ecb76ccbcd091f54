/*
 * Holds the divider row of the plan select list. It wraps the inflated divider binding, whose root
 * becomes the item view, and binds no data. TAG is a fixed name for this holder type.
 */
package to.valreza.android.ui.membership.select_dialog

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemMembershipPlanSelectListDividerBinding
import to.valreza.android.model.MembershipPlanSelectListItem

class MembershipPlanSelectListDividerViewHolder(
    lifecycleOwner: LifecycleOwner,
    val binding: ItemMembershipPlanSelectListDividerBinding,
) : MembershipPlanSelectListBaseViewHolder<MembershipPlanSelectListItem.Divider>(lifecycleOwner, binding.root) {
    // ----------------------------------- static fields ------------------------------------------

    companion object {
        const val TAG = "MemSelectListDividerVH"
    }
}
