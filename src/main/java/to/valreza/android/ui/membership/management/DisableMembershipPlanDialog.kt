/*
 * Asks the creator to confirm disabling a membership plan: confirm reports ACCEPT, cancel reports
 * DECLINE, and closing it any other way reports CLOSE.
 */
package to.valreza.android.ui.membership.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogFragmentMembershipPlanDisableConfirmBinding
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.ValrezaDialogFragment

class DisableMembershipPlanDialog :
    ValrezaDialogFragment<ConfirmDialogResultType>(ConfirmDialogResultType.CLOSE) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentMembershipPlanDisableConfirmBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener { submitResult(ConfirmDialogResultType.ACCEPT) }
        binding.cancelButton.setOnClickListener { submitResult(ConfirmDialogResultType.DECLINE) }
        return binding.root
    }
}
