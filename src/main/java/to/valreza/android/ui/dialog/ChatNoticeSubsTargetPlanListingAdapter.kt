/*
 * Shows a read-only list of plan titles, one row per string, with no click handling. submitList
 * swaps in the whole list and redraws every row. onBindHolder hands the string at that position to
 * the view holder. Each holder gets the lifecycle owner that was given to the adapter.
 */
package to.valreza.android.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemChatNoticeSubsTargetPlanBinding
import to.valreza.android.utils.LifecycleAdapter

class ChatNoticeSubsTargetPlanListingAdapter(
    private val lifecycleOwner: LifecycleOwner,
) : LifecycleAdapter<ChatNoticeSubsTargetPlanListingViewHolder>() {
    /**
     * Replaced as a whole by submitList. An empty list shows no rows.
     */
    private var items: List<String> = emptyList()

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatNoticeSubsTargetPlanListingViewHolder {
        val binding = ItemChatNoticeSubsTargetPlanBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false)

        return ChatNoticeSubsTargetPlanListingViewHolder(lifecycleOwner, binding)
    }

    override fun bindItem(holder: ChatNoticeSubsTargetPlanListingViewHolder, position: Int) {
        holder.setPlanTitle(items[position])
    }

    fun submitList(items: List<String>) {
        this.items = items

        // Redraws every row, so a change in list size or contents needs no per-item bookkeeping.
        notifyDataSetChanged()
    }
}
