/*
 * Lists ChatNoticeSubsPlanSelectionItem rows. Each row is bound with its item and the one shared
 * PlanSelectionListener, so rows can report choices back. submitList swaps in the whole list and
 * redraws every row. The lifecycle owner given at construction is passed to each holder.
 */
package to.valreza.android.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemChatNoticeSubsTargetPlanSelectionBinding
import to.valreza.android.utils.LifecycleAdapter

class ChatNoticeSubsTargetPlanSelectionAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: PlanSelectionListener,
) : LifecycleAdapter<ChatNoticeSubsTargetPlanSelectionViewHolder>() {
    /**
     * Replaced as a whole by submitList. An empty list shows no rows.
     */
    private var items: List<to.valreza.android.model.ChatNoticeSubsPlanSelectionItem> = emptyList()

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatNoticeSubsTargetPlanSelectionViewHolder {
        val binding: ItemChatNoticeSubsTargetPlanSelectionBinding = ItemChatNoticeSubsTargetPlanSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ChatNoticeSubsTargetPlanSelectionViewHolder(lifecycleOwner, binding)
    }

    override fun bindItem(holder: ChatNoticeSubsTargetPlanSelectionViewHolder, position: Int) {
        // Every row gets the same listener instance, so every pick goes to one place.
        holder.bind(items[position], eventListener)
    }

    fun submitList(items: List<to.valreza.android.model.ChatNoticeSubsPlanSelectionItem>) {
        this.items = items

        // A full redraw rebinds every row, so a change in any item's state shows up without
        // tracking which items changed.
        notifyDataSetChanged()
    }
}
