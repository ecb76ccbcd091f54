/*
 * Shows a live notice in a bottom sheet of fixed height, with an optional translation below it
 * and, when editable, an options menu. The companion's show puts the texts and the edit flag in
 * the arguments bundle. It refuses a second dialog while the shared dialogShowing flag is set, and
 * onDismiss clears that flag. onCreate reads the arguments back, and onCreateView binds them to
 * the views. A back press or bad arguments submit a null result, while a chosen Edit or Delete
 * menu item is submitted as the result.
 */
package to.valreza.android.ui.live

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.LiveNoticeDialogFragmentBinding
import to.valreza.android.R
import to.valreza.android.model.LiveNoticeEditMenuItem
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaPopupMenu
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunchWithStart

class LiveNoticeDialogFragment : ValrezaBottomSheetDialogFragment<LiveNoticeEditMenuItem>(null) {

    companion object {
        private const val TAG = "LiveNotice"
        private const val KEY_NOTICE_TEXT = "$TAG.noticeText"
        private const val KEY_NOTICE_TRANSLATION_TEXT = "$TAG.noticeTranslationText"
        private const val KEY_IS_EDITABLE = "$TAG.isEditable"

        fun show(
            fragmentManager: FragmentManager,
            noticeText: String,
            isEditable: Boolean = false,
            noticeTranslationText: String? = null
        ): LiveNoticeDialogFragment? {
            // Locking the companion object makes the check of dialogShowing and the later set run
            // as one step for concurrent callers.
            synchronized(this) {
                // Callers get null when a notice dialog is already open, so they can tell that
                // nothing new was shown.
                return if (!dialogShowing) {
                    LiveNoticeDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString(KEY_NOTICE_TEXT, noticeText)
                            // A null translation is stored as is, so getString returns null later
                            // and the translation view stays hidden.
                            putString(KEY_NOTICE_TRANSLATION_TEXT, noticeTranslationText)
                            putBoolean(KEY_IS_EDITABLE, isEditable)
                        }
                        show(fragmentManager, TAG)
                        dialogShowing = true
                    }
                } else {
                    null
                }
            }
        }

        // Keeps a second notice dialog from opening while one is still shown
        private var dialogShowing = false
    }

    private lateinit var noticeText: String
    private var noticeTranslationText: String? = null
    private var isEditable: Boolean = false

    private var _binding: LiveNoticeDialogFragmentBinding? = null

    private val binding: LiveNoticeDialogFragmentBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // A missing text raises an error, which the catch below logs before submitting a null
            // result.
            noticeText = arguments?.getString(KEY_NOTICE_TEXT) ?: error("invalid noticeText")
            noticeTranslationText = arguments?.getString(KEY_NOTICE_TRANSLATION_TEXT)
            // getBoolean yields false for a missing key, so this error path is only reached when
            // arguments itself is null.
            isEditable = arguments?.getBoolean(KEY_IS_EDITABLE) ?: error("invalid isEditable")
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "initialize failed", e)
            submitResult(null)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, so the next show call may open a dialog again.
        dialogShowing = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return object : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {
            // Back press submits a null result instead of the default cancel handling.
            override fun onBackPressed() {
                submitResult(null)
            }
        }.apply {
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                // 375 dp is converted to pixels and used as both peek height and fixed sheet
                // height, so the sheet opens expanded at that size and cannot be swiped away
                // because it is not hideable.
                val height = ValrezaGlide.dpToPx(requireContext(), 375F).toInt()
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                    BottomSheetBehavior.from(bottomSheet).apply {
                        peekHeight = height
                        state = BottomSheetBehavior.STATE_EXPANDED
                        isFitToContents = true
                        isHideable = false
                    }
                    bottomSheet.layoutParams.height = height
                    bottomSheet.requestLayout()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The views are inflated through an AppTheme wrapper, so they use the app theme rather
        // than the bottom sheet dialog theme.
        _binding = LiveNoticeDialogFragmentBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
        ).apply {
            lifecycleOwner = viewLifecycleOwner

            // Inside this apply block, noticeText and noticeTranslationText mean the binding's
            // views, so the fragment's fields need the this@ qualifier.
            val hasNoticeTranslationText = this@LiveNoticeDialogFragment.noticeTranslationText != null
            noticeText.apply {
                text = this@LiveNoticeDialogFragment.noticeText
                movementMethod = ScrollingMovementMethod.getInstance()
                // With a translation present, the original text is dimmed to gray70 and the
                // translation takes gray90.
                setTextColor(context.getColor(if (hasNoticeTranslationText) R.color.gray70 else R.color.gray90))
            }
            noticeTranslationText.apply {
                visibility = if (hasNoticeTranslationText) View.VISIBLE else View.GONE
                if (hasNoticeTranslationText) {
                    text = this@LiveNoticeDialogFragment.noticeTranslationText
                    movementMethod = ScrollingMovementMethod.getInstance()
                    setTextColor(context.getColor(R.color.gray90))
                }
            }
            optionsButton.visibility = if (isEditable) View.VISIBLE else View.GONE
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.optionsButton.setOnClickListener { v ->
            viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
                val context = requireContext()
                val menu = ValrezaPopupMenu(
                    context,
                    viewLifecycleOwner,
                    listOf(
                        LiveNoticeEditMenuItem.Edit.build(context),
                        LiveNoticeEditMenuItem.Delete.build(context)
                    ),
                    v
                ).also {
                    it.show()
                }
                // A null selection, meaning the menu closed with no choice, leaves the dialog open
                // with no result.
                val item = menu.awaitSelection()
                if (item != null) {
                    submitResult(item)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding lets the destroyed view be released; the binding getter would throw
        // if it were used after this.
        _binding = null
    }
}
