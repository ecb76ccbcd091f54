/*
 * Paged RecyclerView adapter for viewer rows. It inflates a ItemLiveViewerListBinding for each holder
 * and gives each holder the shared lifecycle owner and the adapter itself. On bind, it passes the
 * item and the optional ban listener to the holder.
 */
package to.valreza.android.ui.live.viewerList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemLiveViewerListBinding
import to.valreza.android.model.LiveViewerListItem
import to.valreza.android.utils.LifecyclePagedListAdapter

@StabilityInferred(parameters = 0)
class LiveViewerListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val banMenuEventListener: BanMenuEventListener? = null
): LifecyclePagedListAdapter<LiveViewerListItem, LiveViewerListViewHolder>(
    object : DiffUtil.ItemCallback<LiveViewerListItem>() {
        override fun areItemsTheSame(oldItem: LiveViewerListItem, newItem: LiveViewerListItem): Boolean {
            return oldItem.profile.safeProfileUrl == newItem.profile.safeProfileUrl &&
                oldItem.profile.name == newItem.profile.name
        }

        override fun areContentsTheSame(oldItem: LiveViewerListItem, newItem: LiveViewerListItem): Boolean {
            return oldItem.uid == newItem.uid
        }
    }
) {
    companion object {
        const val TAG = "LiveViewerListAdt"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveViewerListViewHolder {
        val binding = ItemLiveViewerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LiveViewerListViewHolder(lifecycleOwner, this, binding)
    }

    override fun bindItem(holder: LiveViewerListViewHolder, position: Int) {
        // getItem returns null for a position whose page has not loaded yet; such a holder is not
        // rebound and keeps what it last showed.
        getItem(position)?.let { item ->
            holder.bind(item, banMenuEventListener)
        }
    }
}
