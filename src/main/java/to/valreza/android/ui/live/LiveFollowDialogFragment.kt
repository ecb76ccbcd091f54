/*
 * Shows a bottom sheet asking the user to follow, with the body text built from a name passed in
 * the fragment arguments. The button dismisses with CONFIRM and back dismisses with a null result.
 * `onCreate` reads the name before `onViewCreated` formats it into the body. If the name is
 * missing, the dialog dismisses with null instead. The companion's `show` stores the name, shows
 * the fragment and sets a flag that `onDismiss` clears, so only one instance is up at a time.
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
import app.databinding.DialogFragmentLiveFollowBinding
import to.valreza.android.R
import to.valreza.android.ui.dialog.AlertDialogResultType
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.Log

class LiveFollowDialogFragment : ValrezaBottomSheetDialogFragment<AlertDialogResultType>(null) {

    private var binding: DialogFragmentLiveFollowBinding? = null
    /**
     * Throws if read before `onCreateView` has set binding.
     */
    private val safeBinding get() = binding!!
    private lateinit var celebName: String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press reports a null result rather than only cancelling.
        val dialog = object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {
            override fun onBackPressed() {
                submitResult(null)
            }
        }
        // Runs once the dialog is on screen, when the sheet view can be found and resized.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            // Fixed sheet height of 288 dp in pixels; the same value goes to the behavior and to
            // the view's own layout params.
            val height = ValrezaGlide.dpToPx(requireContext(), 288f).toInt()
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = height
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.skipCollapsed = true
                // The view's height is also set directly and relaid out, so the sheet itself takes
                // the fixed height.
                bottomSheet.layoutParams.height = height
                bottomSheet.requestLayout()
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated through a theme wrapper so the layout's attributes resolve against the app
        // theme rather than the dialog theme.
        binding =
            DialogFragmentLiveFollowBinding.inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(
                        context,
                        R.style.AppTheme
                    )
                )
            )
        return safeBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // A missing argument throws here and is caught below, ending in a null-result dismiss.
            celebName =
                arguments?.getString(CELEB_NAME_ARG) ?: throw IllegalStateException("invalid celebName")
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "initialize failed", e)
            submitResult(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the single-instance flag so a later `show` call can open a new dialog.
        isShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        safeBinding.liveFollowDialogTitle.setText(getString(R.string.live_observer_follow_dialog_title))
        safeBinding.liveFollowDialogBody.setText(
            getString(
                R.string.live_observer_follow_dialog_body,
                celebName
            )
        )
        safeBinding.liveFollowDialogButton.setOnClickListener {
            submitResult(AlertDialogResultType.CONFIRM)
        }
    }

    companion object {
        const val TAG = "LiveFollowDialog"
        const val CELEB_NAME_ARG = "$TAG.celebName"

        // Prevents more than one instance from being shown at a time
        private var isShowing = false
        fun show(fragmentManager: FragmentManager, celebName: String): LiveFollowDialogFragment? =
            synchronized(this) {
                if (!isShowing) {
                    LiveFollowDialogFragment().also {
                        it.arguments = Bundle().apply {
                            putString(CELEB_NAME_ARG, celebName)
                        }
                        it.show(fragmentManager, TAG)
                        // The flag stays set until `onDismiss`; until then every call returns null
                        // and shows nothing.
                        isShowing = true
                    }
                } else null
            }
    }
}
