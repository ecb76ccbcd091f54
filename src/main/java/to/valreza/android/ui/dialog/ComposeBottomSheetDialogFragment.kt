/*
 * Hosts Compose content in a Material bottom sheet dialog whose behaviour comes from four public
 * flags. The flags are read at different moments, so they must be set before the dialog is
 * created, as newInstance does. onCreateDialog reads cancelableOnTouchOutside, the show listener
 * reads expanded and draggable, and onStart reads extendToStatusBar. Every dismissal posts an
 * empty Bundle under DISMISS_RESULT_KEY.
 */
package to.valreza.android.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.ComposeFrameFillWidthBinding
import to.valreza.android.R

open class ComposeBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: ComposeFrameFillWidthBinding? = null

    /**
     * Throws when read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    val binding: ComposeFrameFillWidthBinding
        get() = _binding!!

    var expanded = false

    var extendToStatusBar = false

    var draggable = true

    // Opens the sheet at its half-height stop instead of fully expanded (read by the show listener).
    var isHalfExpanded = false

    var cancelableOnTouchOutside = true

    override fun getTheme() = R.style.ComposeBottomSheetDialogStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { onShowSetupBottomSheet(this@ComposeBottomSheetDialogFragment, it) }
            setCanceledOnTouchOutside(cancelableOnTouchOutside)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeFrameFillWidthBinding.inflate(inflater, container, false).also { _binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including the one forced in onStop, so the key alone signals
        // that the sheet closed; the Bundle carries no data.
        setFragmentResult(DISMISS_RESULT_KEY, Bundle())
    }

    override fun onStart() {
        super.onStart()
        if (extendToStatusBar) {
            (dialog as BottomSheetDialog?)?.run {
                // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen insets, so the
                // sheet can reach under the status bar.
                window?.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The sheet never survives the host stopping, for example when it goes to the background;
        // the state-loss variant avoids throwing when state is already saved.
        dismissAllowingStateLoss()
    }

    companion object {

        const val DISMISS_RESULT_KEY = "onDismiss"

        /**
         * cancelableOnTouchOutside is not a parameter and stays true unless it is set on the
         * instance before the dialog is created.
         */
        fun newInstance(
            isExpanded: Boolean = false,
            extendToStatusBar: Boolean = false,
            isDraggable: Boolean = true
        ): ComposeBottomSheetDialogFragment {
            return ComposeBottomSheetDialogFragment().also {
                it.expanded = isExpanded
                it.extendToStatusBar = extendToStatusBar
                it.draggable = isDraggable
            }
        }

        private fun onShowSetupBottomSheet(fragment: ComposeBottomSheetDialogFragment, dialog: DialogInterface) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<ViewGroup>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).apply {
                    // When expanded is false the state is left alone, so the sheet opens in the
                    // behaviour's default state; a missing design_bottom_sheet skips both
                    // settings.
                    if (fragment.expanded)
                        state = BottomSheetBehavior.STATE_EXPANDED
                    if (fragment.isHalfExpanded) {
                        isFitToContents = false
                        state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }

                    isDraggable = fragment.draggable
                }
            }
        }
    }
}
