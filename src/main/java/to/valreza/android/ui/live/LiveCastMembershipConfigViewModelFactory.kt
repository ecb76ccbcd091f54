/*
 * Builds the membership config view model for its dialog, taking the application from the
 * fragment's activity and the plans and the initially selected plan id from the fragment's
 * arguments.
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
        val application = fragment.requireActivity().application
        val args = fragment.requireArguments()
        return LiveCastMembershipConfigViewModel(
            application,
            args.getParcelableArrayList<LiveConfigMembershipPlanData>(LiveCastMembershipConfigDialogFragment.ARG_MEMBERSHIP_PLANS).orEmpty(),
            args.getString(LiveCastMembershipConfigDialogFragment.ARG_INITIAL_SELECTED_PLAN_ID),
        ) as T
    }
}
