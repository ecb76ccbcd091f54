/*
 * Shows a bottom sheet of selectable options read from an OptionBottomDialogInput argument. It
 * reports the picked item through submitResult, or null on back press or a setup failure. The
 * companion show puts the input into the arguments and sets a shared isDialogShowing flag so only
 * one instance is on screen; onDismiss clears that flag. onCreate parses the input, onViewCreated
 * fills in the title and option list, and onDialogShown sizes the sheet to the measured content
 * height once the dialog appears.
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
import app.databinding.DialogFragmentOptionBottomSheetBinding
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import to.valreza.android.R
import to.valreza.android.ui.model.dialog.OptionBottomDialogInput
import to.valreza.android.ui.model.dialog.OptionBottomDialogListItem
import to.valreza.android.utils.Log
import unnamed.DialogText

open class OptionBottomDialogFragment : ValrezaBottomSheetDialogFragment<OptionBottomDialogListItem>(null) {
    private lateinit var binding: DialogFragmentOptionBottomSheetBinding
    /**
     * Assigned in onCreate from the ARG_INPUT parcelable, and read in onViewCreated for the title
     * and option list.
     */
    private lateinit var input: OptionBottomDialogInput

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments and a missing parcelable both produce null. requireNotNull turns that
        // into an exception that is caught below, so the failure is logged and a null result is
        // submitted.
        try {
            requireNotNull(arguments?.let {
                BundleCompat.getParcelable(it, ARG_INPUT, OptionBottomDialogInput::class.java)
            }) { "input is null" }.apply {
                input = this
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "failed to get input", e)
            submitResult(null)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {
            // Does not call super, so a back press only submits a null result and skips the
            // dialog's own cancel handling.
            override fun onBackPressed() {
                submitResult(null)
            }
        }.apply {
            setOnShowListener(::onDialogShown)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DialogFragmentOptionBottomSheetBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))).also {
            binding = it
            it.lifecycleOwner = viewLifecycleOwner
        }.root

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isDialogShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = input.title
        title?.let {
            binding.dialogTitle.apply {
                visibility = View.VISIBLE
                // A TextString is shown as is, a TextRes is resolved with getString, and any other
                // subtype shows an empty string; a null title leaves the view as the layout
                // defines it.
                text = when (it) {
                    is DialogText.TextString -> it.title
                    is DialogText.TextRes -> getString(it.title)
                    else -> ""
                }
            }
        }
        binding.dialogButtons.adapter = OptionBottomSheetDialogAdapter(this, object : OptionBottomDialogListener {
            override fun onItemSelected(item: OptionBottomDialogListItem) {
                submitResult(item)
            }
        }).apply {
            submitList(input.list)
        }
    }

    private fun onDialogShown(dialog: DialogInterface) {
        // Takes the fragment view's measured height. The view is null when the fragment has none,
        // and in that case the dialog resolves with null.
        val viewHeight = view?.measuredHeight
        if (viewHeight == null) {
            Log.error(TAG, "failed to measure dialog height")
            submitResult(null)
            return
        }
        // design_bottom_sheet is the Material sheet container; when it cannot be found, no
        // resizing happens.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // Fitting to contents, with a peek height equal to the content height, lets the
            // collapsed state show everything. For example, a 480 px view gives a 480 px peek and
            // a 480 px sheet.
            dialog.behavior.apply {
                isFitToContents = true
                peekHeight = viewHeight
            }
            bottomSheet.layoutParams.height = viewHeight
            bottomSheet.requestLayout()
        }
    }

    companion object {
        private const val TAG = "OptionBottomDialog"

        private const val ARG_INPUT = "${TAG}.input"

        /**
         * 싱글톤 다이얼로그를 표시합니다.
         */
        fun show(fragmentManager: FragmentManager, input: OptionBottomDialogInput): OptionBottomDialogFragment? =
            synchronized(this) {
                Log.debug(TAG, "dialog isShowing: $isDialogShowing")
                if (isDialogShowing) return null
                OptionBottomDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_INPUT, input)
                    }
                }.also {
                    it.show(fragmentManager, TAG)
                    isDialogShowing = true
                }
            }

        /**
         * Shared by all instances; set right after show and cleared in onDismiss.
         */
        private var isDialogShowing = false
    }
}
