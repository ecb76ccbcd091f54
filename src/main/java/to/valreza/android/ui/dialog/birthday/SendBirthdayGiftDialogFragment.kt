/*
 * Shows a bottom sheet where the user picks a birthday gift, adjusts its count and sends it to the
 * user whose id comes in the fragment arguments. The Compose screen passes every action to
 * SendBirthdayGiftDialogViewModel, which sends back one-shot UI events. While the fragment is
 * started, it collects each event, clears it, then dismisses, reports a result through
 * submitResult, or runs the not-enough-hearts purchase flow and retries the send. A companion
 * flag is set on show and cleared on dismiss, so showIfNotShown never stacks a second sheet.
 */
package to.valreza.android.ui.dialog.birthday

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import to.valreza.android.R
import to.valreza.android.data.model.gift.SendBirthdayGiftDialogResult
import to.valreza.android.repo.PurchaseRepository
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.ui.model.birthday.SendBirthdayGiftDialogUiEvent
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.Log

class SendBirthdayGiftDialogFragment : ValrezaBottomSheetDialogFragment<SendBirthdayGiftDialogResult>() {
    // region target-uid
    private val viewModel by viewModels<SendBirthdayGiftDialogViewModel>()
    /**
     * Read from TARGET_KEY in onCreate and reused for every send, including the retry after a
     * heart purchase.
     */
    private lateinit var targetUid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet restored from saved state is showing again, although onDismiss cleared the
        // flag when the old one was stopped.
        if (savedInstanceState != null) sheetShowing = true

        try {
            // A missing argument throws here, so the catch below closes the dialog with a null
            // result.
            this.targetUid = arguments?.getString(TARGET_KEY) ?: throw IllegalArgumentException("invalid targetUid")
        } catch (e: Exception) {
            Log.debug(TAG, "SendBirthdayGiftDialog error")
            submitResult(null)
        }
    }
    // endregion

    // region dialog creation
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Anonymous subclass so that back goes through submitResult(null), giving the caller a
        // null result instead of a plain cancel.
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {
            override fun onBackPressed() {
                submitResult(null)
            }
        }.apply {
            // Runs after the dialog is shown, when the design_bottom_sheet view exists to attach
            // the behavior to.
            setOnShowListener { dialogInterface: DialogInterface ->
                val sheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)

                if (sheet != null) {
                    // Opens fully, skips the collapsed state and cannot be dragged away, so only
                    // back or the screen's close action ends it.
                    BottomSheetBehavior.from(sheet).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        isHideable = false
                        skipCollapsed = true
                    }

                    sheet.requestLayout()
                }
            }
        }
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal path lands here, which frees showIfNotShown to open a new sheet.
        sheetShowing = false
    }
    // endregion

    // region view creation
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, which can end
            // before the fragment does.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SendBirthdayGiftDialogScreen(
                    uiState = viewModel.uiState.collectAsState().value,
                    onGiftItemSelected = { viewModel.selectGift(it) },
                    onPlusButtonClicked = { viewModel.incrementSelectedItemCount() },
                    onMinusButtonClicked = { viewModel.decrementSelectedItemCount() },
                    onSendButtonClicked = { viewModel.sendGift(targetUid) },
                    onCloseButtonClicked = { viewModel.closeDialog() }
                )
            }
        }
    }
    // endregion

    // region initialization & event collection
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts each time the fragment reaches STARTED and is cancelled when it stops.
        lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { value: SendBirthdayGiftDialogUiEvent? ->
                    if (value != null) {
                        // The event stays in uiEvent until cleared, so clearing it first keeps a
                        // restarted collector from handling it twice.
                        viewModel.clearUiEvent()

                        when (value) {
                            is SendBirthdayGiftDialogUiEvent.CloseDialog -> dismiss()
                            is SendBirthdayGiftDialogUiEvent.CloseDialogWithError -> submitResult(SendBirthdayGiftDialogResult.Failed(value.message))
                            is SendBirthdayGiftDialogUiEvent.ProcessNotEnoughHearts -> processNotEnoughHearts()
                            is SendBirthdayGiftDialogUiEvent.SendGiftSucceeded -> submitResult(SendBirthdayGiftDialogResult.Succeeded)
                        }
                    }
                }
            }
        }
    }
    // endregion

    // region event handling
    private fun processNotEnoughHearts() {
        // Bound to the view lifecycle, so the purchase flow is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            val purchaseRepository = PurchaseRepository.getInstance()
            // A true result resends the gift to the same target. A false result leaves the sheet
            // open with nothing sent.
            val withPurchase = purchaseRepository.onNotEnoughHearts(requireActivity(), skipConfirmDialog = false)

            if (withPurchase) {
                viewModel.sendGift(targetUid)
            }
        }
    }
    // endregion

    companion object {
        const val TARGET_KEY = "SendBirthdayGift.target"
        const val TAG = "SendBirthdayGift"
        /**
         * Process-wide flag shared by all instances. It is read and set under the companion's lock
         * but cleared in onDismiss without it.
         */
        private var sheetShowing: Boolean = false

        fun showIfNotShown(fragmentManager: FragmentManager, targetUid: String): SendBirthdayGiftDialogFragment? {
            // The check and the set happen under one lock, so two concurrent calls cannot both
            // open a sheet. Null means one was already showing.
            synchronized(this) {
                if (!sheetShowing) {
                    val fragment = SendBirthdayGiftDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString(TARGET_KEY, targetUid)
                        }
                    }

                    fragment.show(fragmentManager, TAG)
                    sheetShowing = true

                    return fragment
                }
            }
            return null
        }
    }
}
