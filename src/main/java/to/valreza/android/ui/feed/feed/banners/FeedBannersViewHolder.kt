/*
 * Shared base for banner view holders, letting FeedBannersAdapter create and bind every banner
 * kind through one type.
 */
package to.valreza.android.ui.feed.feed.banners

import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.ui.feed.FeedListViewHolder

abstract class FeedBannersViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: FeedBannersAdapter,
    itemView: View,
) : FeedListViewHolder(lifecycleOwner, adapter, itemView)
