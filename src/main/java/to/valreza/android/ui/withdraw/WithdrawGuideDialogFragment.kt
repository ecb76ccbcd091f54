/*
 * Shows the withdraw guide as a bottom sheet that closes only through its confirm button. The
 * dialog ignores back presses and does not cancel on outside taps, and once shown it is sized to
 * the fragment view's measured height. The view binding is created in onCreateView and read
 * through requireBinding by later callbacks; confirming submits CONFIRM, while a missing view
 * during sizing submits a null result.
 */
package to.valreza.android.ui.withdraw

import android.content.DialogInterface
import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.WithdrawGuideBinding
import to.valreza.android.R
import to.valreza.android.ui.dialog.AlertDialogResultType
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.utils.Log

class WithdrawGuideDialogFragment
    : ValrezaBottomSheetDialogFragment<AlertDialogResultType>(null) {

    private var binding: WithdrawGuideBinding? = null

    // Throws if called before onCreateView has set the binding.
    fun requireBinding(): WithdrawGuideBinding = binding!!

    //region Fragment configuration
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return WithdrawGuideBottomSheetDialog(context).apply {
            setOnShowListener {
                // Sizing is deferred to the show callback, so the sheet takes its height from the
                // fragment view rather than being sized before the dialog appears.
                setupBottomSheetHeight(this@WithdrawGuideDialogFragment, it)
            }
            setCanceledOnTouchOutside(false)
        }
    }
    //endregion

    //region View creation
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WithdrawGuideBinding.inflate(inflater,  container,  false)

        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().apply {
            confirmButton.apply {
                setOnClickListener { onConfirmClicked(this@WithdrawGuideDialogFragment, it) }
            }
        }
    }
    //endregion

    companion object {
        const val TAG = "WithdrawGuide"

        //region Event handling
        private fun onConfirmClicked(fragment: WithdrawGuideDialogFragment, view: View) {
            fragment.submitResult(AlertDialogResultType.CONFIRM)
        }
        //endregion

        //region View management
        private fun setupBottomSheetHeight(
            fragment: WithdrawGuideDialogFragment,
            di: DialogInterface
        ) {
            // Find view height, return early on failure
            val viewHeight = fragment.view?.measuredHeight
            // A missing fragment view is reported as a null result, and the sheet's height is left
            // unchanged.
            if (viewHeight == null) {
                Log.debug(TAG, "failed to measure dialog height")
                fragment.submitResult(null)
                return
            }

            // Set the desired height
            (di as BottomSheetDialog).apply {
                // Both the peek height and the layout height are set to the view's height, so the
                // sheet opens at the full height of its content; if the sheet view is not found,
                // nothing is changed.
                findViewById<View>(R.id.design_bottom_sheet)?.apply {
                    behavior.apply {
                        peekHeight = viewHeight
                    }
                    layoutParams.height = viewHeight
                    requestLayout()
                }
            }
        }
        //endregion

    }
}
