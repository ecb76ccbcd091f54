/*
 * Bottom sheet a viewer opens from the watcher counter of a live stream: the paged list of the
 * people watching it, under a title with the watcher count. show() passes the live ID and the
 * count shown on the counter; LiveViewerListViewModel loads the list for that live ID.
 */
package to.valreza.android.ui.live.viewerList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.DialogFragmentLiveViewerListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LiveViewerListDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the dialog, which can outlive its view,
     * keeps no reference to a destroyed view.
     */
    private var binding: DialogFragmentLiveViewerListBinding? = null

    /**
     * Built lazily on first access, which is in onCreateView, and then kept across configuration
     * changes. The factory reads the arguments that show put in.
     */
    private val viewModel: LiveViewerListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because the factory ignores modelClass and always builds
             * LiveViewerListViewModel. A missing live ID throws IllegalArgumentException, while a
             * missing count becomes an empty string.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LiveViewerListViewModel(
                    requireActivity().application,
                    requireNotNull(arguments?.getString(ARG_LIVE_ID)) { "invalid liveId" },
                    arguments?.getString(ARG_WATCHER_COUNT) ?: ""
                ) as T
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogFragmentLiveViewerListBinding.inflate(inflater, container, false)
        this.binding = binding
        // With the view lifecycle owner set, LiveData bound in the layout updates only while this
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val adapter = LiveViewerListAdapter(viewLifecycleOwner)
        binding.viewerList.adapter = adapter
        // Each list the view model emits replaces the adapter's list. The observer ends with the
        // view, so a recreated view registers a fresh one.
        viewModel.watcherListItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TAG = "LiveViewerListDialog"
        const val ARG_LIVE_ID = "$TAG.liveId"
        const val ARG_WATCHER_COUNT = "$TAG.watcherCount"

        /**
         * Returns the dialog after showing it. The values travel as arguments, so the framework
         * can rebuild the dialog from them after recreation without show being called again.
         */
        fun show(fragmentManager: FragmentManager, liveId: String, watcherCount: String): LiveViewerListDialogFragment =
            LiveViewerListDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_LIVE_ID, liveId)
                    putString(ARG_WATCHER_COUNT, watcherCount)
                }
            }.also { it.show(fragmentManager, TAG) }
    }
}
