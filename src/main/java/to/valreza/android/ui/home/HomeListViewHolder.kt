/*
 * Open base class for home list view holders. It passes the lifecycle owner, adapter and view
 * unchanged to ListGroupViewHolder.
 */
package to.valreza.android.ui.home

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.utils.ListGroupViewHolder

open class HomeListViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: RecyclerView.Adapter<out HomeListViewHolder>,
    itemView: View
) :
    ListGroupViewHolder(lifecycleOwner, adapter, itemView)
