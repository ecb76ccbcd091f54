/*
 * Shows the header row of the plan select list and sets its title from the dialog's view model.
 * The holder keeps no state beyond its binding. The title keeps whatever text the layout gave it
 * until bindTitle is called.
 */
package to.valreza.android.ui.membership.select_dialog

import androidx.lifecycle.LifecycleOwner
import app.databinding.MembershipPlanSelectListHeaderBinding
import to.valreza.android.R
import to.valreza.android.model.MembershipPlanSelectListItem
import to.valreza.android.model.MembershipPlanSubscriptionRequiredData

class MembershipPlanSelectListHeaderViewHolder(
    lifecycleOwner: LifecycleOwner,
    val binding: MembershipPlanSelectListHeaderBinding,
) : MembershipPlanSelectListBaseViewHolder<MembershipPlanSelectListItem.Header>(lifecycleOwner, binding.root) {
    // ----------------------------------- static fields ------------------------------------------

    companion object {
        const val TAG = "MemSelectListHeaderVH"
    }

    // ---------------------------------- public functions ----------------------------------------

    fun bindTitle(
        vm: MembershipPlanSelectDialogViewModel,
    ) {
        // Strings are resolved through the root view's context.
        val context = binding.root.context

        // The when is used as an expression with no else branch, so it must cover every case of
        // subscriptionRequiredData. A new case will not compile until a title is chosen for it.
        // For example, a Messaging value selects the message title string.
        binding.title.text = when (vm.subscriptionRequiredData) {
            is MembershipPlanSubscriptionRequiredData.Post -> context.getString(R.string.mem_select_list_header_title_post)
            is MembershipPlanSubscriptionRequiredData.Messaging -> context.getString(R.string.mem_select_list_header_title_message)
            is MembershipPlanSubscriptionRequiredData.ChangingPlan -> context.getString(R.string.mem_select_list_header_title_changing)
            is MembershipPlanSubscriptionRequiredData.Default -> context.getString(R.string.mem_select_list_header_title_default)
        }
    }
}
