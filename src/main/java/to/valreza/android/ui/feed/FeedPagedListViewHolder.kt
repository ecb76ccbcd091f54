/*
 * Base feed view holder typed by the FeedItemUi subtype it shows. The parameterless bind runs when
 * the row is recycled and calls unbind, which a subclass overrides to release what it attached.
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
    /** Called by the adapter when the row is recycled; by default it runs unbind. */
    open fun bind() = unbind()

    open fun unbind() {}
}
