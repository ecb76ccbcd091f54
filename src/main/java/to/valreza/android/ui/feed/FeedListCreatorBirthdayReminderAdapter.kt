/*
 * Adapts a list of creator birthday reminders for a RecyclerView, tied to a LifecycleOwner, which
 * is passed to each view holder together with the intent listener and the adapter itself. Callers
 * replace the list through submitList, which notifies the rows changed, inserted or removed.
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
     * Compares only the counts against the previous items: the rows both lists hold are notified as
     * changed, and the extra rows of the longer list as inserted or removed at its end.
     */
    fun submitUiState(itemList: List<FeedListCreatorBirthdayReminderItem>) = submitList(itemList)

    fun submitList(itemList: List<FeedListCreatorBirthdayReminderItem>) {
        val oldCount = items.size
        items = itemList
        notifyItemRangeChanged(0, minOf(oldCount, itemList.size))
        if (itemList.size > oldCount) {
            notifyItemRangeInserted(oldCount, itemList.size - oldCount)
        } else {
            notifyItemRangeRemoved(itemList.size, oldCount - itemList.size)
        }
    }

}
