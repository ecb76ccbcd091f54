/*
 * Forwards the lifecycle owner, adapter and item view to ListGroupViewHolder; the out-projected
 * adapter type accepts any adapter of FeedListViewHolder subtypes, such as FeedListAdapter.
 */
package to.valreza.android.ui.feed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.utils.ListGroupViewHolder

open class FeedListViewHolder(
  lifecycleOwner: LifecycleOwner,
  adapter: RecyclerView.Adapter<out FeedListViewHolder>,
  itemView: View,
) : ListGroupViewHolder(
  lifecycleOwner, adapter, itemView
)
