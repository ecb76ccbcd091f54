/*
 * Bottom sheet that lists, page by page, the birthday gifts the user received, under a button
 * that asks the caller to play the birthday animation. The gifts come from
 * ReceivedBirthdayGiftDialogViewModel, which Hilt supplies through HiltBirthdayDialogFragment. The
 * play button submits PlayBirthdayAnimation and the close button submits null. The sheet opens
 * fully expanded and cannot be dragged away; newInstance shows at most one at a time.
 */
package to.valreza.android.ui.dialog.birthday

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import to.valreza.android.R
import to.valreza.android.data.model.gift.ReceivedBirthdayGiftDialogResult

@AndroidEntryPoint
class ReceivedBirthdayGiftDialogFragment :
    HiltBirthdayDialogFragment<ReceivedBirthdayGiftDialogResult>(null) {

    private val viewModel by viewModels<ReceivedBirthdayGiftDialogViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BirthdayBottomSheetDialog(requireContext()).apply {
            setOnShowListener { dialogInterface ->
                val sheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet) ?: return@setOnShowListener
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isHideable = false
                    skipCollapsed = true
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ReceivedBirthdayGiftDialogScreen(
                    giftItems = viewModel.pagingData.collectAsLazyPagingItems(),
                    onPlayAnimationButtonClicked = {
                        submitResult(ReceivedBirthdayGiftDialogResult.PlayBirthdayAnimation)
                    },
                    onCloseButtonClicked = { submitResult(null) }
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    companion object {
        const val TAG = "ReceivedBirthdayGift"
        private var isShowing = false

        /**
         * Shows the sheet and returns it, or returns null when one is already showing.
         */
        fun newInstance(fragmentManager: FragmentManager): ReceivedBirthdayGiftDialogFragment? {
            synchronized(this) {
                if (isShowing) return null
                isShowing = true
            }
            return ReceivedBirthdayGiftDialogFragment().apply { show(fragmentManager, TAG) }
        }
    }
}
