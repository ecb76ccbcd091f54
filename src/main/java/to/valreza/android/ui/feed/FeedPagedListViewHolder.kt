/*
 * Base feed view holder typed by the FeedItemUi subtype it shows; every subclass must implement
 * the parameterless bind.
 */
package to.valreza.android.ui.feed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.ui.model.post.feed.FeedItemUi

abstract class FeedPagedListViewHolder<T : FeedItemUi>(
    lifecycleOwner: LifecycleOwner,
    adapter: FeedAdapter,
    itemView: View,
) : FeedListViewHolder(lifecycleOwner, adapter, itemView) {
    abstract fun bind()
}
