/*
 * Binds one paid membership plan row: a status line with formatted dates, an underlined subscriber
 * count, a price taken from a flow, a description that collapses behind a "more" button, chat and
 * post-access benefit labels, an options popup menu and an optional guide tooltip. bind fills
 * every view from a PaidPlan item. It sends taps either to the MembershipPlanListener (details,
 * edit) or to the onIntent callback (expand, tooltip dismissal). The holder is itself the
 * lifecycle owner, and its lifecycleScope runs both the price collection and the menu coroutine.
 * recycle should run before reuse so that the tooltip and the description layout listener from the
 * previous bind do not carry over.
 */
package to.valreza.android.ui.membership.management

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.MembershipPlanPaidItemBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.format.DateTimeFormatter
import to.valreza.android.R
import to.valreza.android.component.ValrezaTooltip
import to.valreza.android.component.ValrezaTooltipDirection
import to.valreza.android.component.TooltipBackground
import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanListItem
import to.valreza.android.model.MembershipPlanMenuItem
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.model.MembershipPostAccessOption
import to.valreza.android.ui.common.LayoutedTextView
import to.valreza.android.ui.model.membership.management.home.MembershipPlanManagementHomeUiIntent
import to.valreza.android.utils.ActivityIntents
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.ValrezaPopupMenu
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn

class MembershipPlanListPaidViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: MembershipPlanPaidItemBinding
) : MembershipPlanListBaseViewHolder<MembershipPlanListItem.PaidPlan>(lifecycleOwner, binding.root) {

    companion object {
        /**
         * Sends a subscriber-count tap to the listener as a details request, using the plan's id
         * and title.
         */
        private fun onPlanClick(
            eventListener: MembershipPlanListener,
            plan: MembershipPlan,
            view: View
        ) {
            eventListener.onPlanDetailsRequested(planId = plan.id, planTitle = plan.title)
        }

        /**
         * Changes nothing in the view itself; the row only expands when a later bind receives an
         * item whose isExpanded is true.
         */
        private fun onExpandClick(
            onIntent: (MembershipPlanManagementHomeUiIntent) -> Unit,
            plan: MembershipPlan,
            view: View
        ) {
            onIntent(MembershipPlanManagementHomeUiIntent.OnClickItemExpand(plan.id))
        }

        private fun showOptionsMenu(
            lifecycleOwner: LifecycleOwner,
            context: Context,
            plan: MembershipPlan,
            holder: MembershipPlanListPaidViewHolder,
            eventListener: MembershipPlanListener,
            view: View
        ) {
            // Runs in a coroutine because awaitSelection suspends until the user picks an entry.
            // Edit is always offered, and Share is added only for Enabled plans.
            lifecycleOwner.lifecycleScope.valrezaLaunch {
                val menuItems = mutableListOf<MembershipPlanMenuItem>(
                    MembershipPlanMenuItem.Edit.build(context)
                )
                // Only enabled plans can be shared
                if (plan.state is MembershipPlanState.Enabled) {
                    menuItems.add(MembershipPlanMenuItem.Share.build(context))
                }

                // The menu is anchored to the options button of the holder that was passed in.
                val menu = ValrezaPopupMenu(context, lifecycleOwner, menuItems, holder.binding.optionsButton)
                menu.show()

                val item = menu.awaitSelection()
                when (item) {
                    is MembershipPlanMenuItem.Edit -> {
                        // A plan with no currency gets a toast saying it cannot be edited instead
                        // of opening the editor.
                        if (plan.currency == null) {
                            Toaster.show(context.getString(R.string.mem_plan_desgin_plan_not_editable))
                        } else {
                            eventListener.onPlanClicked(plan.id)
                        }
                    }
                    is MembershipPlanMenuItem.Share -> {
                        // Share opens the membership URL built from the plan id through a web
                        // intent.
                        val intent =
                            ActivityIntents.webIntent(ValrezaUrl.getInstance().buildMembershipUrl(plan.id))
                        context.startActivity(intent)
                    }
                    // The menu was dismissed without a choice.
                    null -> Unit
                }
            }
        }
    }

    /**
     * One shared full-date formatter is used for the enabled, disabled and deleted dates.
     */
    private val dateFormatter: DateTimeFormatter = DateUtils.getInstance().getFullDateFormatter()

    /**
     * Holds the tooltip from the latest bind so that a rebind or recycle can dismiss it.
     */
    private var tooltip: ValrezaTooltip? = null

    private var priceJob: Job? = null

    fun bind(
        item: MembershipPlanListItem.PaidPlan,
        eventListener: MembershipPlanListener,
        onIntent: (MembershipPlanManagementHomeUiIntent) -> Unit
    ) {
        // Making the holder the binding's lifecycle owner lets LiveData expressions in the layout
        // update while the holder's lifecycle is active.
        binding.lifecycleOwner = this
        binding.paidPlan = item

        val context = binding.root.context
        val plan = item.plan

        // Enabled and Deleted always show their date. Disabled shows the dated text only when
        // lastDisabledOn is non-null and otherwise shows the undated text.
        binding.status.text = when (val state = plan.state) {
            is MembershipPlanState.Enabled -> context.getString(
                R.string.mem_plan_list_item_status_enabled,
                dateFormatter.format(state.lastEnabledOn)
            )
            is MembershipPlanState.Disabled -> {
                val lastDisabledOn = state.lastDisabledOn
                if (lastDisabledOn != null) {
                    context.getString(
                        R.string.mem_plan_list_item_status_disabled_dated,
                        dateFormatter.format(lastDisabledOn)
                    ) ?: context.getString(R.string.mem_plan_list_item_status_disabled_v2)
                } else {
                    context.getString(R.string.mem_plan_list_item_status_disabled_v2)
                }
            }
            is MembershipPlanState.Deleted -> context.getString(
                R.string.mem_plan_list_item_status_deleted,
                dateFormatter.format(state.lastDeletedOn)
            )
        }

        // Underline the whole label and make the count bold
        binding.subscribersCount.text = buildString {
            append(item.subscribersCount.toString())
            append(" ")
            append(resources.getString(R.string.mem_plan_list_item_subscribers_count_label))
        }.let {
            SpannableStringBuilder(it).also { sb ->
                sb.setSpan(UnderlineSpan(), 0, sb.length, 0)
                // For a count of 1500 the bold span ends at index 4, the length of "1500", so the
                // space and the label stay regular while the underline covers everything.
                sb.setSpan(StyleSpan(Typeface.BOLD), 0, item.subscribersCount.toString().length, 0)
            }
        }
        binding.subscribersCount.setOnClickListener { onPlanClick(eventListener, plan, it) }

        binding.planTitle.text = plan.title

        // Each price emitted by the flow rewrites the price text, formatted through the v2 price
        // string and collected in the holder's lifecycleScope.
        priceJob?.cancel()
        priceJob = plan.getDisplayPriceV2(lifecycleScope).onEach { price ->
            binding.planPriceText.text =
                context.getString(R.string.mem_plan_design_plan_price_format_v2, price.toFormattedString(context))
        }.valrezaLaunchIn(lifecycleScope)

        val descriptionView = binding.description
        // A null or blank description hides the view; the line-limit logic below still runs on it
        // either way.
        if (plan.description.isNullOrBlank()) {
            descriptionView.visibility = View.GONE
        } else {
            descriptionView.text = plan.description
            descriptionView.visibility = View.VISIBLE
        }
        // When expanded, the layout listener is removed so that a listener left from a collapsed
        // bind cannot show the "more" button again.
        if (item.isExpanded) {
            descriptionView.maxLines = Int.MAX_VALUE
            descriptionView.clearOnLayoutListener()
            binding.moreButton.visibility = View.GONE
        } else {
            descriptionView.maxLines = 2
            // Show the "more" button only when the collapsed description is ellipsized
            descriptionView.setOnLayoutListener(object : LayoutedTextView.OnLayoutListener {
                override fun onLayout(view: TextView) {
                    // With maxLines 2, longer text lays out as 2 lines with an ellipsis on the
                    // last one, so the button shows. Text that fits exactly in 2 lines has an
                    // ellipsis count of 0 and keeps it hidden. A null layout counts as no
                    // ellipsis.
                    val isOverMaxLines = view.lineCount >= view.maxLines &&
                            (view.layout?.getEllipsisCount(view.lineCount - 1) ?: 0) > 0

                    binding.moreButton.visibility =
                        if (isOverMaxLines) View.VISIBLE else View.GONE
                }
            })
        }

        // NotAllowed hides the whole chat benefit row, while Paid and Free show it with their own
        // labels.
        when (plan.dmCondition) {
            is DmCondition.Paid -> {
                binding.chatBenefitText.text = context.getString(R.string.mem_plan_list_item_benefit_paid_chat)
                binding.chatBenefitLayout.isVisible = true
            }
            is DmCondition.Free -> {
                binding.chatBenefitText.text = context.getString(R.string.mem_plan_list_item_benefit_free_chat)
                binding.chatBenefitLayout.isVisible = true
            }
            is DmCondition.NotAllowed -> binding.chatBenefitLayout.isVisible = false
        }
        // The post-access label picks the all-posts string or the 30-day string from the plan's
        // option.
        binding.postAccessBenefitText.text = context.getString(
            when (plan.postAccessOption) {
                is MembershipPostAccessOption.All -> R.string.mem_plan_design_post_setting_access_all
                is MembershipPostAccessOption.Recent30Days -> R.string.mem_plan_design_post_setting_access_30_days
            }
        )

        binding.moreButton.setOnClickListener { onExpandClick(onIntent, plan, it) }
        // The holder is passed twice: once as the lifecycle owner whose scope runs the menu, and
        // once as the holder whose options button anchors it.
        binding.optionsButton.setOnClickListener { showOptionsMenu(this, context, plan, this, eventListener, it) }

        // Any state other than Enabled, meaning Disabled or Deleted, shows the disabled layout.
        binding.disabledLayout.isVisible = plan.state !is MembershipPlanState.Enabled

        // Dismissing first keeps rebinds from stacking tooltips; if the new item has no tooltip,
        // the dismissed one stays referenced until recycle.
        tooltip?.dismiss()
        if (item.isTooltipVisible) {
            // Shows a cancelable tooltip below the options button; tapping it sends
            // OnDismissEditableGuideTooltip through onIntent.
            tooltip = ValrezaTooltip(
                context,
                lifecycleOwner = this,
                text = context.getString(R.string.membership_plan_management_home_editable_guide_tooltip_title),
                anchorView = binding.optionsButton,
                direction = ValrezaTooltipDirection.BOTTOM,
                dismissOnTouchOutside = true,
                background = TooltipBackground(
                    R.drawable.bg_tooltip_explore_post_search,
                    R.color.explore_post_search_tooltip_point
                ),
                onClickListener = { tooltip -> tooltip.dismiss() },
                onDismiss = { onIntent(MembershipPlanManagementHomeUiIntent.OnDismissEditableGuideTooltip) }
            ).also { it.show() }
        }

        // Applies pending binding changes such as paidPlan right away, so the row has its final
        // values before measurement rather than on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Releases the per-bind extras: the tooltip is dismissed and cleared, and the description's
     * layout listener is removed so that a later layout pass does not run the previous item's
     * callback.
     */
    fun recycle() {
        tooltip?.dismiss()
        tooltip = null
        priceJob?.cancel()
        priceJob = null

        binding.description.clearOnLayoutListener()
    }
}
