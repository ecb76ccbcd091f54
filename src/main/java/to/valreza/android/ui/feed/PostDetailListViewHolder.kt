/*
 * Open base for post-detail list holders that adds nothing to ListGroupViewHolder and only narrows
 * the adapter type.
 */
package to.valreza.android.ui.feed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.utils.ListGroupViewHolder

open class PostDetailListViewHolder constructor(
    lifecycleOwner: LifecycleOwner,
    adapter: RecyclerView.Adapter<out PostDetailListViewHolder>,
    itemView: View
) : ListGroupViewHolder(lifecycleOwner, adapter, itemView)
