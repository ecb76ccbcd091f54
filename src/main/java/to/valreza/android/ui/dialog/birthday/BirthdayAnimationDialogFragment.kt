/*
 * Shows a bottom sheet that plays a birthday animation with a given text, drawn in Compose. show()
 * puts the text in the arguments and onCreate reads it back. onCreateDialog builds the sheet
 * dialog, whose show listener expands it, and onCreateView hosts the composable. The companion
 * flag isShowing stops a second sheet from opening until onDismiss clears it, and failures are
 * reported through submitResult.
 */
package to.valreza.android.ui.dialog.birthday

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import to.valreza.android.R
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment

class BirthdayAnimationDialogFragment : ValrezaBottomSheetDialogFragment<BirthdayAnimationDialogResult>(null) {

    private lateinit var birthdayAnimationText: String

    /**
     * Holds views already found by id so that repeated lookups skip findViewById, and clearViews
     * empties it.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViews() {
        viewCache.clear()
    }

    /**
     * Returns the cached view, or finds it in the current view and caches it. It returns null when
     * there is no view or no match, and misses are not cached.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id]
            ?: view?.findViewById<View>(id)
                ?.also { viewCache[id] = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val giftText = arguments?.getString(ARG_TEXT)
        if (giftText != null) {
            birthdayAnimationText = giftText
        } else {
            // Without a text argument, the fragment reports INIT_ERROR instead of setting the
            // text.
            submitResult(BirthdayAnimationDialogResult.INIT_ERROR)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BirthdayBottomSheetDialog(requireContext()).apply {
            setOnShowListener { configureBottomSheet(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BirthdayAnimationDialogScreen(
                    birthdayAnimationText,
                    { submitResult(BirthdayAnimationDialogResult.COMPOSITION_ERROR) },
                    { dismiss() }
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag lets show() open the sheet again.
        isShowing = false
    }

    private fun configureBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Runs from the show listener. If the sheet view is not found, only the transparent
        // background has been applied.
        val sheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = false
        behavior.skipCollapsed = true
        sheet.requestLayout()
    }

    companion object {
        const val TAG = "BirthdayAnimation"
        const val ARG_TEXT = "${TAG}.text"
        private var isShowing = false

        fun show(fragmentManager: FragmentManager, text: String): BirthdayAnimationDialogFragment? {
            // Locking on the companion makes the check and the set of isShowing one step, so two
            // callers cannot both open a sheet. A null return means one is already showing.
            synchronized(this) {
                if (isShowing) return null
                return BirthdayAnimationDialogFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putString(ARG_TEXT, text)
                        }
                    }
                    .also {
                        it.show(fragmentManager, TAG)
                        isShowing = true
                    }
            }
        }
    }
}
