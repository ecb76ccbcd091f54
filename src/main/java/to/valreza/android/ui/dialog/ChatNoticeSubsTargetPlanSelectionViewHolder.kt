/*
 * Binds one selectable plan row: it fills in the name, the subscriber count and a check icon, and
 * passes taps to the given listener.
 */
package to.valreza.android.ui.dialog

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemChatNoticeSubsTargetPlanSelectionBinding
import to.valreza.android.R
import to.valreza.android.model.ChatNoticeSubsPlanSelectionItem
import to.valreza.android.utils.LifecycleViewHolder

class ChatNoticeSubsTargetPlanSelectionViewHolder(
    lifecycleOwner: LifecycleOwner,
    val binding: ItemChatNoticeSubsTargetPlanSelectionBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    fun bind(item: ChatNoticeSubsPlanSelectionItem, eventListener: PlanSelectionListener) {

        binding.planName.text = item.title

        binding.planSubsCount.text = item.subsCount.toString()

        val checkIcon = binding.checkIcon
        // The check state comes only from item.isAccessible: a filled icon when true, the
        // unselected icon otherwise.
        if (item.isAccessible) {
            checkIcon.setImageResource(R.drawable.ic_check_circled_red_filled)
        } else {
            checkIcon.setImageResource(R.drawable.ic_check_circled_unselected)
        }

        // Each bind replaces the click listener, so a recycled holder reports only the item it was
        // last bound to.
        binding.root.setOnClickListener {
            eventListener.onPlanClicked(item)
        }
    }

}
