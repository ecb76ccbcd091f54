/*
 * Presents a bottom sheet with two choices, changing the membership plan or unsubscribing, and
 * passes the chosen SubscriptionChangeType to submitResult. Callers go through the companion's
 * show. It builds the fragment with newInstance and a boolean argument, and a shared companion
 * flag blocks a second sheet until onDismiss clears it. onCreate reads that argument before
 * onCreateView uses it to hide the unsubscribe button. Once the dialog is on screen, onDialogShow
 * sizes the sheet to the measured height of the fragment's view.
 */
package to.valreza.android.ui.subscription

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.SubscriptionChangeBinding
import to.valreza.android.R
import to.valreza.android.model.SubscriptionChangeType
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.utils.Log

@StabilityInferred(parameters = 0)
class SubscriptionChangeDialog : ValrezaBottomSheetDialogFragment<SubscriptionChangeType>(null) {
    /**
     * Assigned in onCreateView and read only through the binding getter below.
     */
    private var _binding: SubscriptionChangeBinding? = null

    /**
     * Stays false when no arguments bundle is present, so the unsubscribe button is shown by
     * default.
     */
    private var paidByOneTimePaymentMethod = false

    companion object {
        private const val TAG = "SubsChangeDialog"
        const val ARG_IS_PAID_BY_ONE_TIME_PAYMENT_METHOD = "IS_PAID_BY_ONE_TIME_PAYMENT_METHOD"

        // Keeps more than one dialog from being shown at a time
        private var isShowing = false

        fun newInstance(paidByOneTimePaymentMethod: Boolean) = SubscriptionChangeDialog().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_PAID_BY_ONE_TIME_PAYMENT_METHOD, paidByOneTimePaymentMethod)
            }
        }

        /**
         * Returns the new dialog, or null when one is already open. The check and the set both
         * happen under the companion lock, so two callers can't both see isShowing as false and
         * open two sheets.
         */
        fun show(paidByOneTimePaymentMethod: Boolean, fragmentManager: FragmentManager): SubscriptionChangeDialog? {
            synchronized(SubscriptionChangeDialog) {
                Log.info(TAG, "dialog isShowing: $isShowing")
                if(!isShowing) {
                    val dialog = newInstance(paidByOneTimePaymentMethod)
                    dialog.show(fragmentManager, TAG)
                    isShowing = true
                    return dialog
                }
            }

            return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before onCreateView, which reads the flag to choose the button's
        // visibility.
        arguments?.let {
            paidByOneTimePaymentMethod = it.getBoolean(ARG_IS_PAID_BY_ONE_TIME_PAYMENT_METHOD)
        }
    }

    /**
     * The show listener is attached here because the sheet's height can only be applied after the
     * dialog is shown and the content view has been measured.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return ThemedBottomSheetDialog(context)
            .also { dialog ->
                dialog.setOnShowListener {
                    onDialogShow(it)
                }
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag lets the next call to show open a dialog again.
        isShowing = false
    }

    private fun onDialogShow(di: DialogInterface) {
        // If there is no view to measure, the dialog is dismissed rather than left at an unknown
        // size.
        val height = view?.measuredHeight ?: run {
            Log.debug(TAG, "failed to measure dialog height")
            dismiss()
            return
        }
        val dialog = di as BottomSheetDialog
        // design_bottom_sheet is the Material container around the content. Its layout height and
        // the value passed to z0 are both set to the measured height, for example 600 px, so the
        // sheet takes exactly that size.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            dialog.behavior.peekHeight = height
            bottomSheet.layoutParams.height = height
            bottomSheet.requestLayout()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SubscriptionChangeBinding.inflate(inflater, container, false)

        // Subscriptions paid by a one-time payment method get only the plan-change option.
        binding.unsubscribeButton.visibility = if(paidByOneTimePaymentMethod) View.GONE else View.VISIBLE

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.changeMembershipPlanButton.setOnClickListener {
            onChangeMembershipPlanClick(it)
        }
        binding.unsubscribeButton.setOnClickListener {
            onUnsubscribeClick(it)
        }
    }

    private fun onChangeMembershipPlanClick(v: View) {
        submitResult(SubscriptionChangeType.CHANGE_MEMBERSHIP_PLAN)
    }

    private fun onUnsubscribeClick(v: View) {
        submitResult(SubscriptionChangeType.UNSUBSCRIBE)
    }

    /**
     * Valid only after onCreateView has assigned _binding. Reading it earlier throws a
     * NullPointerException.
     */
    private val binding: SubscriptionChangeBinding
        get() = _binding!!

    /**
     * Applies R.style.BottomSheetDialogTheme to every sheet this fragment creates.
     */
    private class ThemedBottomSheetDialog(context: Context): BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
}
