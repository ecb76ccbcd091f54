/*
 * Shows one tab of gifts as a three-column grid. newInstance stores the gifts in the arguments,
 * onCreate reads them back and takes SendGiftViewModel from the parent fragment so all tabs share
 * one selection, and onViewCreated builds the adapter and submits the list. A tap selects the gift
 * in that shared model and records a tracking event.
 */
package to.valreza.android.ui.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.fragment.app.Fragment
import app.databinding.FragmentSendGiftTabBinding
import to.valreza.android.model.Gift
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.Log

class SendGiftTabFragment : Fragment() {

    private var viewModel: SendGiftViewModel? = null
    private var _binding: FragmentSendGiftTabBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var gifts: List<Gift>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            gifts = arguments?.getParcelableArrayList(ARG_GIFTS) ?: emptyList()
            // Needs a parent fragment; if this or reading the arguments throws, the error is only
            // logged and viewModel stays null.
            viewModel = ViewModelProvider(requireParentFragment()).get(SendGiftViewModel::class.java)
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "initialize failed", e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSendGiftTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    private fun initAdapter() {
        // A null view model from a failed onCreate leaves the grid without an adapter, and
        // returning here also avoids reading gifts, which may never have been set.
        val vm = viewModel ?: return
        GiftListAdapter(
            viewLifecycleOwner,
            vm,
            object : GiftEventListener {
                override fun onGiftClick(gift: Gift) {
                    vm.onSelectGift(gift)
                    InAppEventTracker.trackEvent {
                        // Comparing with true makes any non-true result count as false.
                        chatGiftSelectName(ValrezaRepository.getInstance().staticHolder.flag == true)
                    }
                }
            }
        ).run {
            binding.giftList.also {
                it.layoutManager = GridLayoutManager(context, SPAN_COUNT)
                it.adapter = this
                submitList(gifts)
            }
        }
    }

    companion object {
        const val TAG = "SendGiftTab"
        const val ARG_GIFTS = "SendGiftTab.gifts"
        const val SPAN_COUNT = 3

        fun newInstance(gifts: List<Gift>): SendGiftTabFragment {
            return SendGiftTabFragment().apply {
                arguments = Bundle().apply {
                    // putParcelableArrayList takes an ArrayList, hence the copy of the given list.
                    putParcelableArrayList(
                        ARG_GIFTS,
                        ArrayList(gifts)
                    )
                }
            }
        }
    }
}
