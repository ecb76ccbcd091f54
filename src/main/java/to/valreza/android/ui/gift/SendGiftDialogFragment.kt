/*
 * The gift sheet of a live stream or a chat: the gifts on sale in one tab per category (each a
 * SendGiftTabFragment sharing this sheet's SendGiftViewModel), the selected gift's amount with
 * plus and minus, and send. Send goes through PurchaseRepository.onPurchaseGiftSuspend for the
 * target's user, source and origin, which first asks to charge hearts when the wallet is short;
 * the sheet is busy meanwhile and closes once the gift is sent. HALF opens it at half the screen.
 */
package to.valreza.android.ui.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.SendGiftDialogFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import to.valreza.android.model.Gift
import to.valreza.android.model.SendGiftDialogOption
import to.valreza.android.model.SendGiftDialogSize
import to.valreza.android.model.SendGiftDialogTarget
import to.valreza.android.repo.PurchaseRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class SendGiftDialogFragment : BottomSheetDialogFragment() {

    private val viewModel by viewModels<SendGiftViewModel>()
    /**
     * Held only between onCreateView and onDestroyView. The gifts observer returns early while it
     * is null, so a late emission after the view is gone does nothing.
     */
    private var binding: SendGiftDialogFragmentBinding? = null

    /**
     * Read from the arguments again on every access. When no target was put there, send returns at
     * once and nothing is bought.
     */
    private val target: SendGiftDialogTarget?
        get() = arguments?.getParcelable(KEY_TARGET)

    /**
     * Falls back to a default SendGiftDialogOption when the arguments hold none, so the sheet then
     * opens at that default's size.
     */
    private val option: SendGiftDialogOption
        get() = arguments?.getParcelable(KEY_OPTION) ?: SendGiftDialogOption()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SendGiftDialogFragmentBinding.inflateViewWithRoot(inflater, container, false)
        // The layout binds to the view model, so its data updates only while the view's lifecycle
        // is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.closeButton.setOnClickListener { dismiss() }
        // Plus and minus only tell the view model which way to move; it keeps the selected gift's
        // amount, and send reads that amount back.
        binding.plusButton.setOnClickListener { viewModel.onUpdateAmount(true) }
        binding.minusButton.setOnClickListener { viewModel.onUpdateAmount(false) }
        binding.sendButton.setOnClickListener { send() }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For HALF, the peek height is half the display height, and the collapsed state opens the
        // sheet at that peek rather than expanded. For example, a 2400 px tall display gives a
        // 1200 px peek.
        if (option.size == SendGiftDialogSize.HALF) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                peekHeight = resources.displayMetrics.heightPixels / 2
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        // Each emission of the gift map rebuilds the pager adapter and attaches a new tab
        // mediator.
        viewModel.gifts.observe(viewLifecycleOwner) { gifts ->
            val binding = binding ?: return@observe
            // Sorting once and sharing the list keeps tab position i, its label and its page all
            // on categories[i].
            val categories = gifts.keys.sortedBy { it.order }
            binding.viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = categories.size
                // A category with no entry in the map still gets a tab, showing an empty list.
                override fun createFragment(position: Int): Fragment =
                    SendGiftTabFragment.newInstance(gifts[categories[position]] ?: emptyList<Gift>())
            }
            // Attached after the adapter is set, because the mediator makes one tab for each
            // adapter item.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = categories[position].name
            }.attach()
        }
    }

    private fun send() {
        val target = target ?: return
        val selectedGift = viewModel.selectedGift.value ?: return
        // A selected gift with an amount of zero or less sends nothing.
        if (selectedGift.amount <= 0) return
        // The busy flag goes on before the purchase starts and is cleared at the end, whether the
        // purchase succeeded or failed.
        viewModel.setBusy(true)
        lifecycleScope.valrezaLaunch {
            runCatching {
                PurchaseRepository.getInstance().onPurchaseGiftSuspend(
                    requireActivity(),
                    target.targetUid,
                    selectedGift,
                    target.source,
                    target.origin,
                )
            }.onSuccess {
                // The sheet closes only on success. On failure it stays open with the same
                // selection, so the user can send again.
                dismiss()
            }.onFailure {
                Log.errorWithThrowable(TAG, "sendGift failed", it)
            }
            // Placed after both branches, so busy is cleared after success and after failure
            // alike.
            viewModel.setBusy(false)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment no longer holds views that are being destroyed.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "SendGiftDialog"
        private const val KEY_TARGET = "$TAG.target"
        private const val KEY_OPTION = "$TAG.option"

        /**
         * Null when the fragment manager has already saved its state and can't show the sheet.
         */
        fun show(
            fragmentManager: FragmentManager,
            target: SendGiftDialogTarget,
            option: SendGiftDialogOption = SendGiftDialogOption(),
        ): SendGiftDialogFragment? {
            // Showing a dialog after the manager has saved its state would throw an
            // IllegalStateException, so null is returned instead.
            if (fragmentManager.isStateSaved) return null
            return SendGiftDialogFragment().apply {
                // The arguments are set before show, so target and option can be read once the
                // fragment is attached.
                arguments = bundleOf(KEY_TARGET to target, KEY_OPTION to option)
                show(fragmentManager, TAG)
            }
        }
    }
}
