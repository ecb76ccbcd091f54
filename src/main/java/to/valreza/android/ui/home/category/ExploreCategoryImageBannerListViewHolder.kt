/*
 * Base for banner rows in an explore category: it keeps the lifecycle owner and registers with the
 * banner adapter as a ListGroupViewHolder.
 */
package to.valreza.android.ui.home.category

import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.model.BucketItem
import to.valreza.android.utils.ListGroupViewHolder

open class ExploreCategoryImageBannerListViewHolder(
    val lifecycleOwner: LifecycleOwner,
    adapter: ExploreCategoryImageBannerAdapter,
    itemView: View,
) : ListGroupViewHolder(lifecycleOwner, adapter, itemView) {
    /**
     * The default does nothing, so a subclass that doesn't override this shows an unbound row.
     */
    open fun bindItem(item: BucketItem.BucketBannerItem, eventListener: ExploreCategoryShowMoreListener) {
    }
}
