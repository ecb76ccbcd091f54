/*
 * Binds a creator birthday reminder row by passing the item and the intent listener to its
 * data-binding layout.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemFeedListCreatorBirthdayReminderBinding
import to.valreza.android.data.model.feed.FeedListCreatorBirthdayReminderItem
import to.valreza.android.ui.model.post.feed.FeedUiIntentListener

class FeedListCreatorBirthdayReminderViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: FeedListCreatorBirthdayReminderAdapter,
    private val intentListener: FeedUiIntentListener,
    private val binding: ItemFeedListCreatorBirthdayReminderBinding
) : FeedListViewHolder(lifecycleOwner, adapter, binding.root) {
    /**
     * The layout's binding expressions read both variables, so each bind must set the item and
     * listener together.
     */
    fun bind(item: FeedListCreatorBirthdayReminderItem) {
        binding.item = item
        binding.listener = intentListener
    }
}
