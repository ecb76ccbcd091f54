/*
 * Fills one owner-facing membership plan row from a PostListMembershipPlanListOwnerItem and routes
 * its clicks to a PostListMembershipPlanListOwnerEventListener. bind sets status, subscriber
 * count, price, description, benefits and the options button in one pass, ending with
 * executePendingBindings. While the row is collapsed, a layout listener on the description checks
 * whether its last visible line is ellipsized and reports any change through the view model. The
 * options button opens a popup in the holder's lifecycleScope, and its only entry launches a
 * membership share link.
 */
package to.valreza.android.ui.feed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.MembershipPlanListOwnerBinding
import kotlinx.coroutines.flow.onEach
import to.valreza.android.R
import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanMenuItem
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.model.MembershipPostAccessOption
import to.valreza.android.model.PostListMembershipPlanListOwnerItem
import to.valreza.android.ui.common.LayoutedTextView
import to.valreza.android.utils.ActivityIntents
import to.valreza.android.utils.ValrezaPopupMenu
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn

internal class PostListMembershipPlanListForOwnerViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: PostListMembershipPlanListOwnerAdapter,
    private val binding: MembershipPlanListOwnerBinding
) : PostListViewHolder(lifecycleOwner, adapter, binding.root) {

    companion object {
        const val TAG = "PostListMemOwnerVH"
    }

    fun bind(
        vm: PostListViewModel,
        item: PostListMembershipPlanListOwnerItem,
        eventListener: PostListMembershipPlanListOwnerEventListener
    ) {
        // The holder itself is the binding's lifecycle owner, so data-bound views follow this
        // holder's lifecycle.
        binding.lifecycleOwner = this

        binding.item = item
        val res = binding.root.context
        val plan = item.plan

        // Status
        binding.status.text = when (plan.state) {
            is MembershipPlanState.Enabled -> 
                res.getString(R.string.mem_plan_list_item_status_enabled,
                    dateFormatter.format((plan.state as MembershipPlanState.Enabled).lastEnabledOn))
            is MembershipPlanState.Disabled -> 
                (plan.state as MembershipPlanState.Disabled).lastDisabledOn?.let {
                    // A disabled plan may have no disable date, so it falls back to the undated
                    // status text.
                    res.getString(R.string.mem_plan_list_item_status_disabled_dated, dateFormatter.format(it))
                } ?: res.getString(R.string.mem_plan_list_item_status_disabled_v2)
            is MembershipPlanState.Deleted -> 
                res.getString(R.string.mem_plan_list_item_status_deleted,
                    dateFormatter.format((plan.state as MembershipPlanState.Deleted).lastDeletedOn))
        }

        // Subscribers count
        val countText = SpannableStringBuilder("${item.subscribersCount} ${resources.getString(R.string.mem_plan_list_item_subscribers_count_label)}")
        // The underline covers the whole string, but the bold span covers only the number's
        // digits: with a count of 12, "12 " plus the label is underlined while only indices 0 to 2
        // ("12") are bold.
        countText.setSpan(UnderlineSpan(), 0, countText.length, 0)
        countText.setSpan(StyleSpan(Typeface.BOLD), 0, item.subscribersCount.toString().length, 0)
        binding.subscribersCount.text = countText
        binding.subscribersCount.setOnClickListener { eventListener.onItemTitleClicked(plan.id, plan.title) }

        // Plan title and price
        binding.planTitle.text = plan.title
        // Each price the flow emits rewrites the price text, so the row updates without another
        // bind.
        plan.getDisplayPriceV2(lifecycleScope).onEach {
            binding.planPriceText.text = res.getString(R.string.mem_plan_design_plan_price_format_v2, it.toFormattedString(res))
        }.valrezaLaunchIn(lifecycleScope)

        // Description
        if (plan.description?.isNotBlank() == true) {
            binding.description.run {
                text = plan.description
                isVisible = true
            }
        } else {
            binding.description.isVisible = false
        }

        // More button and description expansion
        binding.moreButton.isVisible = item.isMoreButtonVisible
        // Expanded rows drop the line limit and the listener; collapsed rows keep two lines and
        // let the listener judge whether the more button is needed.
        if (item.isExpanded) {
            binding.description.maxLines = Int.MAX_VALUE
            binding.description.clearOnLayoutListener()
        } else {
            binding.description.maxLines = 2
            binding.description.setOnLayoutListener(MoreButtonLayoutListener(item, vm, plan))
        }

        // Benefits
        when (plan.dmCondition) {
            is DmCondition.Paid -> {
                binding.chatBenefitText.text = res.getString(R.string.mem_plan_list_item_benefit_paid_chat)
                binding.chatBenefitLayout.isVisible = true
            }
            is DmCondition.Free -> {
                binding.chatBenefitText.text = res.getString(R.string.mem_plan_list_item_benefit_free_chat)
                binding.chatBenefitLayout.isVisible = true
            }
            is DmCondition.NotAllowed -> {
                binding.chatBenefitLayout.isVisible = false
            }
        }

        binding.postAccessBenefitText.text = res.getString(
            when (plan.postAccessOption) {
                is MembershipPostAccessOption.All -> R.string.mem_plan_design_post_setting_access_all
                is MembershipPostAccessOption.Recent30Days -> R.string.mem_plan_design_post_setting_access_30_days
            }
        )

        // The more button opens the plan through onItemClicked, while the subscriber count uses
        // onItemTitleClicked with the plan title.
        binding.moreButton.setOnClickListener { eventListener.onItemClicked(plan.id) }

        // Options menu
        binding.optionsButton.isVisible = plan.state is MembershipPlanState.Enabled
        // Only enabled plans show this button, so the menu is reached only for enabled plans.
        binding.optionsButton.setOnClickListener { showOptionsMenu(res, plan) }

        // Disabled layout overlay
        binding.disabledLayout.isVisible = plan.state !is MembershipPlanState.Enabled

        // Applies pending binding changes now rather than on the next frame, so the recycled row
        // shows this item's values at once.
        binding.executePendingBindings()
    }

    /**
     * Removes the description's layout listener, so later layouts no longer update the more
     * button.
     */
    fun relayoutDescription() {
        binding.description.clearOnLayoutListener()
    }

    private fun showOptionsMenu(context: Context, plan: MembershipPlan) {
        lifecycleScope.valrezaLaunch {
            val availableMenu = listOf(MembershipPlanMenuItem.Share.build(context))
            val popupMenu = ValrezaPopupMenu(context, this@PostListMembershipPlanListForOwnerViewHolder, availableMenu, binding.optionsButton)
            popupMenu.show()
            // A null selection ends the coroutine without acting, and nothing runs if the menu is
            // closed without a choice.
            val selected = popupMenu.awaitSelection() ?: return@valrezaLaunch
            when (selected) {
                is MembershipPlanMenuItem.Share -> {
                    val intent = ActivityIntents.intentFor(ValrezaUrl.getInstance().buildMembershipUrl(plan.id))
                    context.startActivity(intent)
                }
            }
        }
    }

    private class MoreButtonLayoutListener(
        private val item: PostListMembershipPlanListOwnerItem,
        private val vm: PostListViewModel,
        private val plan: MembershipPlan
    ) : LayoutedTextView.OnLayoutListener {
        override fun onLayout(view: TextView) {
            // True only when the text fills at least maxLines lines and the last line has
            // ellipsized characters: with maxLines 2, two lines and 15 cut characters on line
            // index 1, the result is true. A missing layout counts as zero, giving false.
            val lastLineHasEllipsis = view.lineCount >= view.maxLines && (view.layout?.getEllipsisCount(view.lineCount - 1) ?: 0) > 0
            // The view model is called only when the computed state differs from the item's flag,
            // so repeated layout passes with an unchanged state do nothing.
            if (item.isMoreButtonVisible != lastLineHasEllipsis) {
                vm.setItemVisible(plan.id, lastLineHasEllipsis)
            }
        }
    }
}
