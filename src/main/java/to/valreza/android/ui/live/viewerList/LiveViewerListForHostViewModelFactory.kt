/*
 * Builds a LiveViewerListForHostTabViewModel for any requested class from the fragment's
 * application, liveId, target and listType.
 */
package to.valreza.android.ui.live.viewerList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LiveViewerListForHostViewModelFactory(
    private val fragment: LiveViewerListForHostTabFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // requireActivity throws while the fragment is detached, so create must run only after
        // attachment.
        val application = fragment.requireActivity().application
        val liveId = fragment.liveId
        val listType = fragment.listType
        val target = fragment.target
        // The constructor takes target before listType. Because the cast is unchecked, a
        // mismatched request fails at the caller.
        return LiveViewerListForHostTabViewModel(application, liveId, target, listType) as T
    }
}
