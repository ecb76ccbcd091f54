/*
 * Shows one page of gifts as a three-column grid. newInstance stores the list in the arguments
 * bundle, onCreateView reads it back and inflates the binding, and onActivityCreated then fetches
 * the activity-scoped view model and fills the grid, so both must have run in that order. A tap on
 * a gift goes through the listener, which logs an event before recording the selection in the
 * shared view model.
 */
package to.valreza.android.ui.chatroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ItemDmSendGiftViewpagerBinding
import to.valreza.android.model.Gift
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.InAppEventTracker

class DmSendGiftItemFragment : Fragment() {

    companion object {
        const val TAG = "DmSendGiftItem"
        const val ARG_GIFTS = "dm_send_gift_item.fragment.gifts"
        const val SPAN_COUNT = 3

        @JvmStatic
        fun newInstance(gifts: List<Gift>): DmSendGiftItemFragment {
            val fragment = DmSendGiftItemFragment()
            val arg = Bundle()
            // Copied into an ArrayList because the bundle accepts only that type for parcelable
            // lists.
            arg.putParcelableArrayList(ARG_GIFTS, ArrayList(gifts))
            fragment.arguments = arg

            return fragment
        }
    }

    private var _binding: ItemDmSendGiftViewpagerBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private lateinit var vm: DmSendGiftViewModel
    private lateinit var gifts: ArrayList<Gift>
    private val dmSendGiftItemListener = object : GiftSelectListener {
        override fun onGiftSelected(giftId: String) {
            InAppEventTracker.trackEvent {
                // The comparison with true turns a null result into false.
                chatGiftSelectName(ValrezaRepository.getInstance().staticHolder.flag == true)
            }
            vm.selectGift(giftId)
        }
    }

    private fun setupRecycler() {
        val ctx = requireContext()
        val giftAdapter = DmSendGiftGiftAdapter(
            viewLifecycleOwner,
            ctx,
            dmSendGiftItemListener,
            vm.selectedGift
        )
        binding.giftList.run {
            // With three columns, seven gifts fill three rows, the last holding one.
            layoutManager = GridLayoutManager(ctx, SPAN_COUNT)
            adapter = giftAdapter
        }
        giftAdapter.submitList(gifts)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so every page gets the same instance and shares one selection.
        vm =
            ViewModelProvider(requireActivity()).get(DmSendGiftViewModel::class.java)
        setupRecycler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing list leaves the grid empty instead of failing.
        gifts = requireArguments().getParcelableArrayList(ARG_GIFTS) ?: ArrayList()
        _binding = ItemDmSendGiftViewpagerBinding.inflate(inflater, container, false)
        return binding.root
    }

}
