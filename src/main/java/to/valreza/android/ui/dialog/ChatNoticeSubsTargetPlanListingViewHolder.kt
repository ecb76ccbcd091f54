/*
 * Row holder that shows one plan title as a bullet-list entry.
 */
package to.valreza.android.ui.dialog

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemChatNoticeSubsTargetPlanBinding
import to.valreza.android.utils.LifecycleViewHolder

class ChatNoticeSubsTargetPlanListingViewHolder(
    lifecycleOwner: LifecycleOwner,
    val binding: ItemChatNoticeSubsTargetPlanBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    fun setPlanTitle(planTitle: String?) {
        // A null title is shown as the text "null" after the bullet, because string templates
        // print nulls.
        binding.planTitle.text = "\u2022 $planTitle"
    }

}
