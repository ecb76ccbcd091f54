/*
 * Base holder for explore-category profile rows: it keeps the lifecycle owner public and leaves
 * rendering to subclasses that override bind.
 */
package to.valreza.android.ui.home.category

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.model.BucketItem
import to.valreza.android.utils.ListGroupViewHolder

open class ExploreCategoryProfileListViewHolder(
    val lifecycleOwner: LifecycleOwner,
    adapter: RecyclerView.Adapter<out ExploreCategoryProfileListViewHolder>,
    itemView: View,
) : ListGroupViewHolder(lifecycleOwner, adapter, itemView) {

    // Subclasses bind their own item type; the base does nothing.
    open fun bind(bucketItem: BucketItem, eventListener: ExploreCategoryShowMoreListener) {
    }
}
