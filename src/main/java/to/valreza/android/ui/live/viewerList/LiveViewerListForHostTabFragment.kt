/*
 * One page of the host's audience sheet: the paged list of one kind of viewer (watchers,
 * observers, subscribers or unsubscribers) of a live stream, under a one-row description of that
 * kind. newInstance packs the live ID, stream target and list type into arguments, and onCreate
 * unpacks them into the fields LiveViewerListForHostViewModelFactory reads. A ban chosen from a
 * row's menu goes to the sheet's own view model, which the page shares with its parent dialog.
 */
package to.valreza.android.ui.live.viewerList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import app.databinding.FragmentLiveViewerListForHostTabBinding
import to.valreza.android.model.LiveStreamTarget

class LiveViewerListForHostTabFragment : Fragment() {

    /**
     * 생방송 ID
     */
    lateinit var liveId: String
    /**
     * 라이브 송출 사용자 구분
     */
    lateinit var target: LiveStreamTarget
    /**
     * 이 페이지의 리스트 타입
     */
    lateinit var listType: LiveViewerListForHostType

    private var binding: FragmentLiveViewerListForHostTabBinding? = null

    private val viewModel: LiveViewerListForHostTabViewModel by viewModels {
        LiveViewerListForHostViewModelFactory(this)
    }

    /**
     * Created by the parent LiveViewerListForHostDialogFragment before its pager adds this page.
     */
    private val hostViewModel: LiveViewerListForHostViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveId = requireNotNull(arguments?.getString(ARG_LIVE_ID)) { "invalid liveId" }
        target = requireNotNull(arguments?.getParcelable(ARG_LIVE_TARGET)) { "invalid liveTarget" }
        listType = requireNotNull(arguments?.getSerializable(ARG_LIST_TYPE) as? LiveViewerListForHostType) {
            "invalid listType"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLiveViewerListForHostTabBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val listAdapter = LiveViewerListAdapter(viewLifecycleOwner) { item, menuItem ->
            hostViewModel.banLiveStreamWatcher(liveId, item.uid, menuItem)
        }
        binding.viewerList.adapter = ConcatAdapter(
            LiveViewerListDescAdapter(viewLifecycleOwner, listType),
            listAdapter
        )
        viewModel.pagedList.observe(viewLifecycleOwner) { listAdapter.submitList(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TAG = "LiveViewerListForHostTab"
        const val ARG_LIVE_ID = "$TAG.liveId"
        const val ARG_LIVE_TARGET = "$TAG.liveTarget"
        const val ARG_LIST_TYPE = "$TAG.listType"

        fun newInstance(
            liveId: String,
            target: LiveStreamTarget,
            listType: LiveViewerListForHostType
        ): LiveViewerListForHostTabFragment = LiveViewerListForHostTabFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_LIVE_ID, liveId)
                putParcelable(ARG_LIVE_TARGET, target)
                putSerializable(ARG_LIST_TYPE, listType)
            }
        }
    }
}
