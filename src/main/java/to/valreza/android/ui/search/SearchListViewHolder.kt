/*
 * Shared base view holder for search lists that passes the lifecycle owner, owning adapter and row
 * view straight to ListGroupViewHolder.
 */
package to.valreza.android.ui.search

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.utils.ListGroupViewHolder

open class SearchListViewHolder (
    lifecycleOwner: LifecycleOwner,
    adapter: RecyclerView.Adapter<out SearchListViewHolder>,
    itemView: View
) : ListGroupViewHolder(lifecycleOwner, adapter, itemView)
