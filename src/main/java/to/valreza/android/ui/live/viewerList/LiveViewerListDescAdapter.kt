/*
 * Single-row adapter that shows a description for one viewer-list type. It always reports one item
 * and inflates an ItemLiveViewerListDescBinding holder. It binds that holder with the list type
 * fixed at construction.
 */
package to.valreza.android.ui.live.viewerList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemLiveViewerListDescBinding
import to.valreza.android.utils.LifecycleAdapter

@StabilityInferred(parameters = 0)
class LiveViewerListDescAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val listType: LiveViewerListForHostType,
) : LifecycleAdapter<LiveViewerListDescViewHolder>() {

    companion object {
        const val TAG = "LiveViewerListDescAdt"
    }

    /**
     * There is exactly one row whatever the data, so binding ignores the position.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveViewerListDescViewHolder =
        ItemLiveViewerListDescBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
            LiveViewerListDescViewHolder(lifecycleOwner, this, binding)
        }

    override fun bindItem(holder: LiveViewerListDescViewHolder, position: Int) {
        holder.bindListType(listType)
    }
}
