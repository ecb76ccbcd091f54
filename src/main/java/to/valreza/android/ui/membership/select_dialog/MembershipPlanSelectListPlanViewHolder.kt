/*
 * Fills one membership plan card in the plan selection list from a plan item and the shared dialog
 * view model, and sends taps back to that view model. bind sets the title, price, description,
 * chat and post-access benefits and the selection styling. It then wires two live sources: a price
 * flow collected in the owner's lifecycle scope, and a combined translatable/translation-state
 * LiveData observed by the holder. A collapsed description uses a layout listener to report
 * whether a more button is needed, and releaseLayout must run on recycle to detach it. Expansion,
 * selection and translation state live in the view model and arrive through the item or LiveData.
 */
package to.valreza.android.ui.membership.select_dialog

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import kotlinx.coroutines.flow.onEach
import to.valreza.android.R
import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanSelectListItem
import to.valreza.android.model.MembershipPostAccessOption
import to.valreza.android.model.TranslationState
import to.valreza.android.ui.common.LayoutedTextView
import to.valreza.android.utils.valrezaLaunchIn
import app.databinding.PostMembershipPlanItemBinding
import androidx.core.content.ContextCompat

class MembershipPlanSelectListPlanViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: PostMembershipPlanItemBinding,
) : MembershipPlanSelectListBaseViewHolder<MembershipPlanSelectListItem.Plan>(
    lifecycleOwner,
    binding.root
) {
    fun bind(vm: MembershipPlanSelectDialogViewModel, item: MembershipPlanSelectListItem.Plan) {
        val context = binding.root.context
        val plan = item.plan
        binding.planTitle.text = plan.title

        // Each emitted price replaces the price label, so later price updates redraw the text
        // while the owner's scope is active.
        plan.getDisplayPriceV2(lifecycleScope)
            .onEach { price ->
                binding.planPriceText.text = context.getString(R.string.mem_plan_design_plan_price_format_v2, price.toFormattedString(context))
            }
            .valrezaLaunchIn(lifecycleScope)

        val descriptionView = binding.description
        // A null or blank description hides the view instead of showing empty space.
        if (!plan.description.isNullOrBlank()) {
            descriptionView.text = plan.description
            descriptionView.visibility = View.VISIBLE
        } else {
            descriptionView.visibility = View.GONE
        }
        binding.moreButton.visibility = if (item.isMoreButtonVisible) View.VISIBLE else View.GONE
        // Expanded items show every line and drop the layout listener, so the more-button check
        // below runs only for collapsed, two-line descriptions.
        if (item.isExpanded) {
            descriptionView.setMaxLines(Int.MAX_VALUE)
            descriptionView.clearOnLayoutListener()
        } else {
            descriptionView.setMaxLines(2)
            descriptionView.setOnLayoutListener(object : LayoutedTextView.OnLayoutListener {
                override fun onLayout(textView: TextView) {
                    // More is needed when the layout is at the two-line cap and its last line is
                    // ellipsized, and a null layout counts as zero ellipsized characters. For
                    // example, five lines of text collapsed to two gives a lineCount of at least 2
                    // against maxLines 2 and a positive ellipsis count, so needMore is true.
                    val needMore = textView.lineCount >= textView.maxLines && textView.layout?.getEllipsisCount(textView.lineCount - 1) ?: 0 > 0
                    // Only a change from the item's current flag is sent, so layout passes that
                    // agree with it cause no view model call.
                    if (item.isMoreButtonVisible != needMore) {
                        vm.setMoreButtonVisible(plan.id, needMore)
                    }
                }
            })
        }

        // Paid and free chat both show the benefit row with different text, and not-allowed hides
        // it.
        when (val chatCondition = plan.dmCondition) {
            is DmCondition.Paid -> {
                binding.chatBenefitText.text = context.getString(R.string.mem_plan_list_item_benefit_paid_chat)
                binding.chatBenefitLayout.visibility = View.VISIBLE
            }
            is DmCondition.Free -> {
                binding.chatBenefitText.text = context.getString(R.string.mem_plan_list_item_benefit_free_chat)
                binding.chatBenefitLayout.visibility = View.VISIBLE
            }
            is DmCondition.NotAllowed -> binding.chatBenefitLayout.visibility = View.GONE
            else -> Unit
        }

        binding.postAccessBenefitText.text = context.getString(
            when (plan.postAccessOption) {
                is MembershipPostAccessOption.All -> R.string.mem_plan_design_post_setting_access_all
                is MembershipPostAccessOption.Recent30Days -> R.string.mem_plan_design_post_setting_access_30_days
            }
        )

        binding.subscribedButton.visibility = if (item.isSelected) View.VISIBLE else View.GONE

        binding.root.apply {
            setBackground(
                if (item.isSelected) {
                    ContextCompat.getDrawable(context, R.drawable.bg_item_membership_plan_list_subscribed)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.bg_item_membership_plan_list)
                }
            )
            setOnClickListener { onSubscribeClick(vm, plan, it) }
        }
        binding.moreButton.setOnClickListener { onMoreClick(vm, plan, it) }

        // A plan without description text is never translatable, whatever the view model reports.
        val isTranslatable = vm.isTranslatable.map { translatable ->
            translatable && !plan.description.isNullOrBlank()
        }
        val translationState = vm.getTranslationState(plan.id)
        // Pairs the translatable flag with the plan's current translation state
        val joinedState = MediatorLiveData<Pair<Boolean, TranslationState>>()
        joinedState.addSource(PlanStateJoinedLiveData(listOf(isTranslatable, translationState))) { joined ->
            @Suppress("UNCHECKED_CAST")
            joinedState.value = joined as Pair<Boolean, TranslationState>
        }
        // Runs with the holder as lifecycle owner. When translatable, exactly one of the three
        // indicators is visible, and none are otherwise.
        joinedState.observe(this) { (translatable, state) ->
            binding.translateButton.visibility =
                if (translatable && state is TranslationState.NotTranslated) View.VISIBLE else View.GONE
            binding.translating.visibility =
                if (translatable && state is TranslationState.Translating) View.VISIBLE else View.GONE
            binding.translated.visibility =
                if (translatable && state is TranslationState.Translated) View.VISIBLE else View.GONE

            binding.descriptionTranslated.apply {
                if (translatable && state is TranslationState.Translated) {
                    // Translated text appears only on an expanded card. A collapsed card asks the
                    // view model to expand the plan and keeps the translation hidden meanwhile.
                    if (item.isExpanded) {
                        text = state.content.orEmpty()
                        visibility = View.VISIBLE
                    } else {
                        vm.expandPlan(plan.id)
                        visibility = View.GONE
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }

        binding.translateButton.setOnClickListener { onDescriptionClick(plan, vm, it) }
    }

    /**
     * Called by the adapter on recycle so a reused view stops reporting more-button state for the
     * plan it last showed.
     */
    fun releaseLayout() {
        binding.description.clearOnLayoutListener()
    }

    private fun onSubscribeClick(vm: MembershipPlanSelectDialogViewModel, plan: MembershipPlan, v: View) {
        vm.selectPlan(plan.id)
    }
    private fun onMoreClick(vm: MembershipPlanSelectDialogViewModel, plan: MembershipPlan, v: View) {
        vm.expandPlan(plan.id)
    }
    /**
     * Blank or missing descriptions send nothing to translate.
     */
    private fun onDescriptionClick(plan: MembershipPlan, vm: MembershipPlanSelectDialogViewModel, v: View) {
        if (!plan.description.isNullOrBlank()) {
            vm.translate(plan.id, plan.description)
        }
    }

    companion object {
        const val TAG = "MemSelectListPlanVH"
    }
}
