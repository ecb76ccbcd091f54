/*
 * Makes the membership config dialog's view model from the dialog's arguments: the plan list
 * under ARG_MEMBERSHIP_PLANS (empty when missing) and the initially selected plan id under
 * ARG_INITIAL_SELECTED_PLAN_ID.
 */
package to.valreza.android.ui.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import to.valreza.android.model.LiveConfigMembershipPlanData

class LiveCastMembershipConfigViewModelFactory(
    private val fragment: LiveCastMembershipConfigDialogFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val args = fragment.arguments
        return LiveCastMembershipConfigViewModel(
            fragment.requireActivity().application,
            args?.getParcelableArrayList<LiveConfigMembershipPlanData>(LiveCastMembershipConfigDialogFragment.ARG_MEMBERSHIP_PLANS) ?: emptyList(),
            args?.getString(LiveCastMembershipConfigDialogFragment.ARG_INITIAL_SELECTED_PLAN_ID)
        ) as T
    }
}
