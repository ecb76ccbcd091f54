/*
 * Shared abstract base for the live viewer-list view holders, passing the lifecycle owner, adapter
 * and item view through to ListGroupViewHolder.
 */
package to.valreza.android.ui.live.viewerList

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.utils.ListGroupViewHolder

abstract class LiveViewerListBaseViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: RecyclerView.Adapter<out LiveViewerListBaseViewHolder>,
    itemView: View
) : ListGroupViewHolder(lifecycleOwner, adapter, itemView)
