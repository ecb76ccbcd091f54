/*
 * Shows a guideline bottom sheet that can only be closed through its confirm button, which
 * dismisses with ACCEPT. `onCreateView` inflates the layout and appends one text row per guideline
 * string to the content list. `onViewCreated` then wires the button. The companion's `show`
 * refuses a second instance while a flag, cleared in `onDismiss`, is set.
 */
package to.valreza.android.ui.live

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.LiveCastGuidelineContentListBinding
import app.databinding.LiveCastGuidelineDialogBinding
import to.valreza.android.R
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment

class LiveCastGuidelineDialogFragment : ValrezaBottomSheetDialogFragment<ConfirmDialogResultType>(null) {

    private var binding: LiveCastGuidelineDialogBinding? = null
    private val safeBinding get() = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogTheme
        ) {
            // Empty override so back does nothing; together with disabling outside touches, the
            // button is the only way out.
            override fun onBackPressed() {
            }
        }
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // The sheet opens fully expanded as soon as it is shown.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.isHideable = false
                behavior.skipCollapsed = true
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            LiveCastGuidelineDialogBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)))

        // Lets binding expressions in the layout observe LiveData for as long as the view lives.
        safeBinding.lifecycleOwner = viewLifecycleOwner

        // Rows are added in this order, one per string, and attachToRoot true puts each straight
        // into contentList.
        listOf(
            R.string.live_cast_guideline_content_01,
            R.string.live_cast_guideline_content_02,
            R.string.live_cast_guideline_content_03,
            R.string.live_cast_guideline_content_04,
            R.string.live_cast_guideline_content_05
        ).forEach {
            LiveCastGuidelineContentListBinding.inflate(
                LayoutInflater.from(context),
                safeBinding.contentList,
                true
            ).apply {
                text.text = getString(it)
            }
        }
        return safeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed; `safeBinding` throws
        // from here on.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the single-instance flag so `show` can open the dialog again.
        isShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        safeBinding.confirmButton.setOnClickListener {
            submitResult(ConfirmDialogResultType.ACCEPT)
        }
    }

    companion object {
        const val TAG = "LiveCastGuideline"

        // Prevents more than one instance from being shown at a time
        private var isShowing = false

        fun show(fragmentManager: FragmentManager): LiveCastGuidelineDialogFragment? =
            synchronized(this) {
                if (!isShowing) {
                    LiveCastGuidelineDialogFragment().also {
                        it.show(fragmentManager, TAG)
                        isShowing = true
                    }
                } else null
            }
    }
}
