/*
 * Fills one row of the other-plans list from a MembershipPlanDetailOtherMembershipPlanUiState:
 * title, chat benefit, post access benefit and formatted price. All texts are built with the row's
 * own context. Tapping the row's button opens the detail activity for that plan, using an intent
 * from IntentUtils keyed by the plan id.
 */
package to.valreza.android.ui.membership

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemMembershipPlanDetailOtherPlanListBinding
import to.valreza.android.ui.model.subscription.membershipDetail.MembershipPlanDetailOtherMembershipPlanUiState
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.LifecycleViewHolder

class MembershipPlanDetailOtherPlanListViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemMembershipPlanDetailOtherPlanListBinding,
) : LifecycleViewHolder(lifecycleOwner, binding.root) {


    fun bind(item: MembershipPlanDetailOtherMembershipPlanUiState) {

        val context = binding.root.context

        binding.title.text = item.title
        val chatBenefitDescription = item.getChatBenefitDescription(context)
        binding.chatBenefitText.text = run {
            chatBenefitDescription ?: ""
        }
        // The chat benefit layout shows only when a description exists. Otherwise its text is set
        // to empty, so a recycled holder keeps no stale text from an earlier item.
        binding.chatBenefitLayout.isVisible = chatBenefitDescription != null
        binding.postAccessBenefitText.text = item.getPostAccessBenefitDescription(context)
        binding.priceLayout.text = item.buildFormattedMembershipPlanPrice(context)

        binding.button.setOnClickListener {
            startPlanDetail(context, item, it)
        }

    }


    companion object {

        private const val TAG = "MembershipPlanDetailOtherPlanListVH"


        fun startPlanDetail(context: Context, item: MembershipPlanDetailOtherMembershipPlanUiState, view: View) {
            context.startActivity(IntentUtils.getInstance().getMembershipDetailIntent(context, item.membershipPlan.id))
        }

    }

}
