/*
 * Presents a single-button tooltip dialog that closes when OK is tapped. The binding field is set
 * in onCreateView and cleared in onDestroyView. The click listener is attached through it in
 * onViewCreated, between those two points.
 */
package to.valreza.android.ui.membership.management

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogFragmentMembershipPlanDesignTooltipPostAccessBinding
import to.valreza.android.ui.dialog.ValrezaDialogFragment

class MembershipPaTooltipDialog: ValrezaDialogFragment<Unit>(Unit) {
    companion object {
        const val TAG = "MemTooltipPaDialog"
    }

    private var _binding: DialogFragmentMembershipPlanDesignTooltipPostAccessBinding? = null
    /**
     * Reading binding outside the onCreateView to onDestroyView window fails on the !!.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window's default background is replaced with transparency so the layout alone
        // defines what is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogFragmentMembershipPlanDesignTooltipPostAccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding releases the view tree once it is destroyed, even if the fragment
        // instance stays around.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.okButton.setOnClickListener { dismiss() }
    }
}
