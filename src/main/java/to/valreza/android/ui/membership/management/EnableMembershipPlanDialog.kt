/*
 * Asks the creator to confirm enabling a membership plan again: confirm reports ACCEPT, cancel
 * reports DECLINE, and closing it any other way reports CLOSE.
 */
package to.valreza.android.ui.membership.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogFragmentMembershipPlanEnableConfirmBinding
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.ValrezaDialogFragment

class EnableMembershipPlanDialog :
    ValrezaDialogFragment<ConfirmDialogResultType>(ConfirmDialogResultType.CLOSE) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentMembershipPlanEnableConfirmBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener { submitResult(ConfirmDialogResultType.ACCEPT) }
        binding.cancelButton.setOnClickListener { submitResult(ConfirmDialogResultType.DECLINE) }
        return binding.root
    }
}
