/*
 * Asks the creator to confirm deleting one membership plan. Its view model loads the plan's
 * subscriber count, shown under the title, and enables the delete button once the creator ticks
 * the agree box. Delete reports ACCEPT, cancel reports DECLINE, an error is shown as a toast and
 * reports DECLINE, and closing it any other way reports CLOSE. show opens at most one at a time
 * and returns null while one is open.
 */
package to.valreza.android.ui.membership.management

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.databinding.DialogFragmentMembershipPlanDeleteConfirmBinding
import to.valreza.android.R
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.ValrezaDialogFragment

class MembershipPlanDeleteConfirmDialogFragment :
    ValrezaDialogFragment<ConfirmDialogResultType>(ConfirmDialogResultType.CLOSE) {

    private val viewModel by viewModels<MembershipPlanDeleteConfirmDialogViewModel> {
        viewModelFactory {
            initializer {
                MembershipPlanDeleteConfirmDialogViewModel(
                    requireActivity().application,
                    requireArguments().getString(ARG_MEMBERSHIP_PLAN_ID).orEmpty()
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentMembershipPlanDeleteConfirmBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.deleteButton.setOnClickListener { submitResult(ConfirmDialogResultType.ACCEPT) }
        binding.cancelButton.setOnClickListener { submitResult(ConfirmDialogResultType.DECLINE) }
        viewModel.subscribersCount.observe(viewLifecycleOwner) { count ->
            binding.description.text = count?.let { getString(R.string.mem_plan_delete_confirm_dialog_subscribers, it) }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message ?: getString(R.string.default_error_message), Toast.LENGTH_SHORT).show()
            submitResult(ConfirmDialogResultType.DECLINE)
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    companion object {
        const val TAG = "MemPlanDelConfirmDialog"
        private const val ARG_MEMBERSHIP_PLAN_ID = "membershipPlanId"
        private var isShowing = false

        fun show(fragmentManager: FragmentManager, membershipPlanId: String): MembershipPlanDeleteConfirmDialogFragment? {
            synchronized(this) {
                if (isShowing) return null
                isShowing = true
            }
            return MembershipPlanDeleteConfirmDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_MEMBERSHIP_PLAN_ID, membershipPlanId) }
                show(fragmentManager, TAG)
            }
        }
    }
}
