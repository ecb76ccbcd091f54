/*
 * Shows a bottom sheet with edit and delete buttons and reports the tapped choice as an
 * EditDeleteBottomSheetDialogType through submitResult. The dialog is an EditDeleteDialog, and its
 * show listener fixes both the peek height and the sheet height at 170 dp. The companion show
 * keeps only one instance on screen through the isDialogShowing flag, which onDismiss clears.
 */
package to.valreza.android.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.DialogEditDeleteBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import to.valreza.android.R
import to.valreza.android.utils.ValrezaGlide

class EditDeleteBottomSheetDialogFragment : ValrezaBottomSheetDialogFragment<EditDeleteBottomSheetDialogType>(null) {
    private lateinit var binding: DialogEditDeleteBottomSheetBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Converted once each time the dialog is created; toInt drops any fractional pixel.
        val peekHeightInPx = ValrezaGlide.dpToPx(requireContext(), 170f).toInt()
        return EditDeleteDialog(requireContext()).apply {
            setOnShowListener {
                applyPeekHeight(peekHeightInPx, it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DialogEditDeleteBottomSheetBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))).also {
            binding = it
        }.root

    /**
     * Clearing the flag here lets the next show call create a new instance.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isDialogShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editButton.setOnClickListener {
            submitResult(EditDeleteBottomSheetDialogType.EDIT)
        }
        binding.deleteButton.setOnClickListener {
            submitResult(EditDeleteBottomSheetDialogType.DELETE)
        }
    }

    companion object {
        private const val TAG = "EditDeleteBottomSheetDialog"

        private var isDialogShowing = false

        private fun applyPeekHeight(peekHeightInPx: Int, dialog: DialogInterface) {
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // Peek height and layout height are set to the same value, so the sheet stays at
                // 170 dp whatever its content.
                dialog.behavior.peekHeight = peekHeightInPx
                bottomSheet.layoutParams.height = peekHeightInPx
                bottomSheet.requestLayout()
            }
        }

        /**
         * 싱글톤 다이얼로그를 표시합니다.
         */
        fun show(fragmentManager: FragmentManager): EditDeleteBottomSheetDialogFragment? =
            synchronized(this) {
                if (isDialogShowing) return null
                EditDeleteBottomSheetDialogFragment().also {
                    it.show(fragmentManager, TAG)
                    isDialogShowing = true
                }
            }
    }
}
