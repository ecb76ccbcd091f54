/*
 * Shows the explanatory text above a host's viewer list by picking a localized string that matches
 * the list type.
 */
package to.valreza.android.ui.live.viewerList

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemLiveViewerListDescBinding
import to.valreza.android.R

class LiveViewerListDescViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: LiveViewerListDescAdapter,
    private val binding: ItemLiveViewerListDescBinding
) : LiveViewerListBaseViewHolder(lifecycleOwner, adapter, binding.root) {

    companion object {
        private const val TAG = "LiveViewerListDescVH"
    }

    fun bindListType(
        listType: LiveViewerListForHostType
    ) {
        // Strings are resolved through the bound root view's context, so they follow that view's
        // current configuration.
        val context = binding.root.context

        // The when is used as an expression, so it must cover every LiveViewerListForHostType
        // value; adding a new type stops compilation here until a string is chosen for it.
        binding.description.text = when (listType) {
            LiveViewerListForHostType.WATCHER -> context.getString(R.string.live_viewer_list_for_host_watcher_desc)
            LiveViewerListForHostType.OBSERVER -> context.getString(R.string.live_viewer_list_for_host_observer_desc)
            LiveViewerListForHostType.SUBSCRIBER -> context.getString(R.string.live_viewer_list_for_host_subscriber_desc)
            LiveViewerListForHostType.UNSUBSCRIBER -> context.getString(R.string.live_viewer_list_for_host_unsubscriber_desc)
        }
    }
}
