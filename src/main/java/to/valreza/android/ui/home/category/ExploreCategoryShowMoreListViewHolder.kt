/*
 * Base holder for "show more" rows: bind does nothing here, so each subclass overrides it for its
 * own BucketItem type and shares the LifecycleOwner passed to LifecycleViewHolder.
 */
package to.valreza.android.ui.home.category

import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.model.BucketItem
import to.valreza.android.utils.LifecycleViewHolder

/**
 * 「もっとみる」のアイテムリスト holder
 */
open class ExploreCategoryShowMoreListViewHolder(
    lifecycleOwner: LifecycleOwner,
    itemView: View
) : LifecycleViewHolder(lifecycleOwner, itemView) {
    open fun bind(
        item: BucketItem,
        vm: ExploreCategoryShowMoreViewModel,
        eventListener: ExploreCategoryClickListener
    ) {}
}
