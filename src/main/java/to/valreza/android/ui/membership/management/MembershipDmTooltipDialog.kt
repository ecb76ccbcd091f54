/*
 * Shows a tooltip dialog whose only action is an OK button that dismisses it. The view binding
 * lives from onCreateView until onDestroyView. onViewCreated then wires the button through that
 * binding.
 */
package to.valreza.android.ui.membership.management

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.MembershipPlanTooltipBinding
import to.valreza.android.ui.dialog.ValrezaDialogFragment

class MembershipDmTooltipDialog: ValrezaDialogFragment<Unit>(Unit) {
    companion object {
        const val TAG = "MemTooltipDmDialog"
    }

    private var _binding: MembershipPlanTooltipBinding? = null
    /**
     * The !! throws if binding is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the inflated layout's own shape visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MembershipPlanTooltipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy while
        // it outlives its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.okButton.setOnClickListener { dismiss() }
    }
}
