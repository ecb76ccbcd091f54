/*
 * Bottom sheet listing the gifts given during one live stream to its host: the paged gift
 * history and, above it, the total received, both loaded by LiveGiftHistoryViewModel for the live
 * ID and owner uid passed to show(). A load failure is shown as a toast.
 */
package to.valreza.android.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding.DialogLiveGiftHistoryBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows one stream's gift history in a bottom sheet. show() stores the live ID and owner uid in
 * the arguments, and onCreate reads them back before any view exists. onCreateView then binds the
 * view model to the layout and feeds its three LiveData streams into the widgets: pages go to the
 * list adapter, the total goes to the counter, and each error message becomes a toast. The binding
 * is kept only while the view exists.
 */
class LiveGiftHistoryDialogFragment : BottomSheetDialogFragment() {

    /**
     * 생방송 ID
     */
    lateinit var liveId: String
    /**
     * 생방송 진행자 uid
     */
    lateinit var ownerUid: String

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: DialogLiveGiftHistoryBinding? = null

    /**
     * Created lazily on first access, which is in onCreateView, so liveId and ownerUid are already
     * set by then.
     */
    private val viewModel: LiveGiftHistoryViewModel by viewModels {
        LiveGiftHistoryViewModelFactory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException with the given message if the fragment was created
        // without these arguments, for example not through show().
        liveId = requireNotNull(arguments?.getString(ARG_LIVE_ID)) { "invalid liveId" }
        ownerUid = requireNotNull(arguments?.getString(ARG_OWNER_UID)) { "invalid ownerUid" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogLiveGiftHistoryBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val adapter = LiveGiftHistoryAdapter(viewLifecycleOwner, viewModel)
        binding.giftList.adapter = adapter
        // The observers are tied to viewLifecycleOwner, so they are removed with the view and do
        // not pile up when it is recreated.
        viewModel.pagedList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.donationTotal.observe(viewLifecycleOwner) { total ->
            binding.totalDonationCount.text = total.toString()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TAG = "LiveGiftHistoryDialog"
        /**
         * The keys are prefixed with TAG, e.g. "LiveGiftHistoryDialog.liveId".
         */
        const val ARG_LIVE_ID = "$TAG.liveId"
        const val ARG_OWNER_UID = "$TAG.ownerUid"

        fun show(fragmentManager: FragmentManager, liveId: String, ownerUid: String): LiveGiftHistoryDialogFragment =
            LiveGiftHistoryDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_LIVE_ID, liveId)
                    putString(ARG_OWNER_UID, ownerUid)
                }
            }.also { it.show(fragmentManager, TAG) }
    }
}
