/*
 * Binds one row of the blocked-accounts list: profile image, names and a block-status label. The
 * status for each uid lives in the view model's blockedStatuses map, so a row that is recycled and
 * bound again shows the latest toggle. Tapping the label opens the bottom-sheet dialog for the
 * opposite action and awaits its result in the holder's lifecycle scope. Only an ACCEPT result
 * writes the new status to the map, repaints the label and sends a message through the listener.
 */
package to.valreza.android.ui.setting.block

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.ItemBlockSettingBinding
import kotlinx.coroutines.Dispatchers
import to.valreza.android.R
import to.valreza.android.model.BlockedListItem
import to.valreza.android.ui.dialog.BlockConfirmBottomSheetDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.UnblockConfirmBottomSheetDialogFragment
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.valrezaLaunch

class BlockSettingViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val supportFragmentManager: FragmentManager,
    private val eventListener: BlockEventListener,
    private val binding: ItemBlockSettingBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {
    fun bind(item: BlockedListItem, vm: BlockSettingViewModel) {
        val context = binding.root.context
        ValrezaGlide.loadProfileImage(
            binding.profileImage,
            item.profileUrl
        )
        // Hands the row's uid and celeb flag to the listener when the image is tapped.
        binding.profileImage.setOnClickListener {
            eventListener.onBlockToggled(
                item.uid,
                item.isCeleb
            )
        }
        binding.displayName.text = item.displayName
        binding.username.text = item.username
        // A uid missing from the map is shown as BLOCKED, because every row in this list starts
        // out blocked.
        updateIndicator(context, vm.blockedStatuses[item.uid]
            ?: BlockedStatus.BLOCKED)

        binding.blockIndicator.setOnClickListener {
            // The status is read at tap time, not bind time, so earlier toggles on this row count.
            // A missing entry falls to the else branch and opens the unblock dialog, which matches
            // the BLOCKED default above.
            val currentBlockStatus = vm.blockedStatuses[item.uid]
            lifecycleScope.valrezaLaunch(Dispatchers.Main) {
                if (currentBlockStatus === BlockedStatus.UNBLOCKED) {
                    // If show returns null, the safe call makes the result null, the ACCEPT check
                    // fails, and nothing changes.
                    BlockConfirmBottomSheetDialogFragment.show(
                        supportFragmentManager, item.uid, item.displayName
                    )?.awaitResult().apply {
                        if (this == ConfirmDialogResultType.ACCEPT) {
                            // The map is written before the label is repainted, so a later rebind
                            // of this row shows the same state.
                            vm.blockedStatuses[item.uid] = BlockedStatus.BLOCKED
                            updateIndicator(context, BlockedStatus.BLOCKED)
                            eventListener.showMessage(context.getString(R.string.block_snackbar_text_simple))
                        }
                    }
                } else {
                    UnblockConfirmBottomSheetDialogFragment.show(
                        supportFragmentManager, item.uid, item.displayName
                    )?.awaitResult().apply {
                        if (this == ConfirmDialogResultType.ACCEPT) {
                            vm.blockedStatuses[item.uid] = BlockedStatus.UNBLOCKED
                            updateIndicator(context, BlockedStatus.UNBLOCKED)
                            eventListener.showMessage(context.getString(R.string.unblock_snackbar_text))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only BLOCKED and UNBLOCKED change the label's text and colour; any other status leaves it as
     * it is.
     */
    private fun updateIndicator(context: Context, currentStatus: BlockedStatus) {
        when (currentStatus) {
            BlockedStatus.BLOCKED -> {
                binding.isBlocked.text =
                    context.getString(R.string.block_setting_indicator_blocked)
                binding.isBlocked.setTextColor(context.getColor(R.color.lightRed))
            }
            BlockedStatus.UNBLOCKED -> {
                binding.isBlocked.text =
                    context.getString(R.string.block_setting_indicator_unblock)
                binding.isBlocked.setTextColor(context.getColor(R.color.gray90))
            }
            else -> {}
        }
        // A new layout pass is requested because the label's text, and so its width, may have
        // changed.
        binding.isBlocked.requestLayout()
    }
}
