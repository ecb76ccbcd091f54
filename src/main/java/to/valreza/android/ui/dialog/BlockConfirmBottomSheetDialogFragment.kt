/*
 * Bottom sheet that asks whether to block a user, named by their display name. Confirming asks
 * BlockConfirmBottomSheetDialogViewModel to block the user and waits: a success submits ACCEPT, a
 * failure shows its message (or the default error) and submits DECLINE. Cancelling submits
 * DECLINE. show opens at most one sheet at a time and returns null while one is open.
 */
package to.valreza.android.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import to.valreza.android.R
import to.valreza.android.ui.component.modalBottomSheet.sheetContent.ConfirmSheetContent

class BlockConfirmBottomSheetDialogFragment :
    ValrezaBottomSheetDialogFragment<ConfirmDialogResultType>(ConfirmDialogResultType.CLOSE) {

    /**
     * Read lazily, once the arguments set by show are present; a missing value becomes an empty
     * string instead of null.
     */
    private val targetUid: String by lazy { requireArguments().getString(ARG_TARGET_UID).orEmpty() }
    private val targetDisplayName: String by lazy { requireArguments().getString(ARG_DISPLAY_NAME).orEmpty() }

    /**
     * The factory hands the view model the application and the target uid. It is scoped to the
     * fragment, so a block request already sent survives a re-created view.
     */
    private val viewModel by viewModels<BlockConfirmBottomSheetDialogViewModel> {
        viewModelFactory {
            initializer { BlockConfirmBottomSheetDialogViewModel(requireActivity().application, targetUid) }
        }
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the ComposeView is detached, so it follows the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Confirm only starts the block request and submits nothing itself. The result
                // comes later from the observers set up in onViewCreated.
                ConfirmSheetContent(
                    title = targetDisplayName,
                    confirmButtonText = getString(R.string.block),
                    cancelButtonText = getString(R.string.cancel),
                    onClickConfirm = { viewModel.blockUser() },
                    onClickCancel = { submitResult(ConfirmDialogResultType.DECLINE) },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an explicit true gives ACCEPT; a false or null value leaves the sheet open.
        viewModel.blockSuccess.observe(viewLifecycleOwner) { success ->
            if (success == true) submitResult(ConfirmDialogResultType.ACCEPT)
        }
        // Any value this LiveData emits, even a null message, counts as a failure. It shows a
        // short toast and then declines.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message ?: getString(R.string.default_error_message), Toast.LENGTH_SHORT).show()
            submitResult(ConfirmDialogResultType.DECLINE)
        }
    }

    /**
     * Every dismissal passes through here, including one that follows a submitted result.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the flag that show set, so the next call to show can open a sheet.
        isShowing = false
    }

    companion object {
        const val TAG = "BlockConfirmBottomSheet"
        private const val ARG_TARGET_UID = "targetUid"
        private const val ARG_DISPLAY_NAME = "displayName"
        /**
         * Shared by all instances of this class and kept only in memory. It is not saved with the
         * fragment state.
         */
        private var isShowing = false

        fun show(fragmentManager: FragmentManager, targetUid: String, displayName: String): BlockConfirmBottomSheetDialogFragment? {
            // The check and the set happen under one lock on the companion object, so two quick
            // calls cannot both get past the check.
            synchronized(this) {
                if (isShowing) return null
                isShowing = true
            }
            return BlockConfirmBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TARGET_UID, targetUid)
                    putString(ARG_DISPLAY_NAME, displayName)
                }
                show(fragmentManager, TAG)
            }
        }
    }
}
