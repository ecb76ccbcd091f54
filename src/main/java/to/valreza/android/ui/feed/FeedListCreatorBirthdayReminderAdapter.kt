/*
 * Adapts a list of creator birthday reminders for a RecyclerView, tied to a LifecycleOwner, which
 * is passed to each view holder together with the intent listener and the adapter itself. Callers
 * replace the list through submitList, which sends change notifications only at position 0.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.data.model.feed.FeedListCreatorBirthdayReminderItem
import to.valreza.android.ui.model.post.feed.FeedUiIntentListener
import to.valreza.android.utils.LifecycleAdapter
import app.databinding.ItemFeedListCreatorBirthdayReminderBinding

@StabilityInferred(parameters = 0)
class FeedListCreatorBirthdayReminderAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val intentListener: FeedUiIntentListener
) :
    LifecycleAdapter<FeedListCreatorBirthdayReminderViewHolder>() {

    /**
     * Read by getItemCount and bindItem, so replacing it without notifying leaves the view out of
     * step with the count.
     */
    var items: List<FeedListCreatorBirthdayReminderItem> = emptyList()
    override fun getItemCount(): Int = items.size

    override fun bindItem(holder: FeedListCreatorBirthdayReminderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedListCreatorBirthdayReminderViewHolder {
        val binding = ItemFeedListCreatorBirthdayReminderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder also receives this adapter and the lifecycle owner, so it can use both after
        // creation.
        return FeedListCreatorBirthdayReminderViewHolder(
            lifecycleOwner,
            this,
            intentListener,
            binding
        )
    }

    /**
     * Sends one insert at 0 for any non-empty list and one removal at 0 for an empty one, without
     * comparing against the previous items; these counts match only a change between no items and
     * exactly one.
     */
    fun submitUiState(itemList: List<FeedListCreatorBirthdayReminderItem>) = submitList(itemList)

    fun submitList(itemList: List<FeedListCreatorBirthdayReminderItem>) {
        items = itemList
        if (!itemList.isEmpty()) {
            notifyItemInserted(0)
        } else {
            notifyItemRemoved(0)
        }
    }

}
