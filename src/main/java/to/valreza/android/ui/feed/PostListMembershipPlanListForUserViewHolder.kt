/*
 * Binds one membership plan card in a post list. The item and plan set static text, backgrounds
 * and visibility once per bind. LiveData from the view model (unlock state, premium flag,
 * translation flag and per-plan translation state) and a price flow keep buttons and translated
 * text current while the holder's lifecycle is active. Companion handlers send taps to the event
 * listener, to the view model's tracking and translation calls, or to a share popup. The two-line
 * collapse of the description depends on EllipsisChangeListener reporting whether the text is cut,
 * and relayoutDescription detaches that listener.
 */
package to.valreza.android.ui.feed

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import app.databinding.PostMembershipPlanItemBinding
import kotlinx.coroutines.flow.onEach
import to.valreza.android.R
import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanMenuItem
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.model.MembershipPostAccessOption
import to.valreza.android.model.PostListMembershipPlanListUserItem
import to.valreza.android.model.TranslationState
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ActivityIntents
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaPopupMenu
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunchWithStart
import androidx.core.content.ContextCompat

@StabilityInferred(parameters = 0)
internal class PostListMembershipPlanListForUserViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: PostListMembershipPlanListUserAdapter,
    private val binding: PostMembershipPlanItemBinding
) : PostListViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(
        vm: PostListViewModel,
        item: PostListMembershipPlanListUserItem,
        eventListener: PostMediaEventListener
    ) {
        // The holder is the lifecycle owner for binding expressions and for every observer and
        // coroutine started below, so they all follow the holder's lifecycle.
        binding.lifecycleOwner = this
        binding.item = item

        val context = binding.root.context
        val plan = item.plan

        binding.planTitle.text = plan.title

        // Each price emitted by the flow is formatted into the price string, and collection runs
        // in the holder's lifecycleScope.
        plan.getDisplayPriceV2(lifecycleScope)
            .onEach { binding.planPriceText.text = context.getString(R.string.mem_plan_design_plan_price_format_v2, it.toFormattedString(context)) }
            .valrezaLaunchIn(lifecycleScope)

        binding.description.apply {
            // A null or blank description hides the view; otherwise the plan's text is shown.
            if (plan.description.isNullOrBlank().not()) {
                text = plan.description
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        binding.moreButton.visibility = when (item.isMoreButtonVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // Expanded items show every line and drop the layout listener. Collapsed items are capped
        // at two lines and attach an EllipsisChangeListener, which reports after layout whether
        // the last line was ellipsized so the view model can update isMoreButtonVisible.
        binding.description.apply {
            if (item.isExpanded) {
                maxLines = Int.MAX_VALUE
                clearOnLayoutListener()
            } else {
                maxLines = 2
                setOnLayoutListener(
                    EllipsisChangeListener(
                        item = item,
                        vm = vm,
                        plan = plan
                    )
                )
            }
        }

        val dmCondition = plan.dmCondition
        // Paid and Free both show the chat benefit row with different text; NotAllowed hides the
        // row.
        when {
            dmCondition is DmCondition.Paid -> {
                binding.chatBenefitText.text = context.getString(R.string.mem_plan_list_item_benefit_paid_chat)
                binding.chatBenefitLayout.visibility = View.VISIBLE
            }
            dmCondition is DmCondition.Free -> {
                binding.chatBenefitText.text = context.getString(R.string.mem_plan_list_item_benefit_free_chat)
                binding.chatBenefitLayout.visibility = View.VISIBLE
            }
            dmCondition is DmCondition.NotAllowed -> {
                binding.chatBenefitLayout.visibility = View.GONE
            }
        }

        // All maps to the all-posts text and Recent30Days to the 30-day text.
        binding.postAccessBenefitText.text = context.getString(
            when (plan.postAccessOption) {
                is MembershipPostAccessOption.All -> R.string.mem_plan_design_post_setting_access_all
                is MembershipPostAccessOption.Recent30Days -> R.string.mem_plan_design_post_setting_access_30_days
            }
        )

        binding.subscribedButton.apply {
            visibility = when (item.isSelected) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        // Both the background and subscribedButton follow item.isSelected, so a selected card gets
        // the subscribed background and the subscribed badge together.
        binding.root.background = ContextCompat.getDrawable(
            context,
            when (item.isSelected) {
                true -> R.drawable.bg_item_membership_plan_list_subscribed
                false -> R.drawable.bg_item_membership_plan_list
            }
        )

        // moreButton reports only the plan id through onItemSelected, unlike the subscribe
        // buttons, which pass the whole plan to onPlanSelected.
        binding.moreButton.setOnClickListener { onPlanClick(eventListener, plan, it) }

        // Each subscribe button needs both isAuthentic and its own
        // item flag. For example, isAuthentic true with isSubscribeButtonVisible false still
        // hides the subscribe button.
        vm.isAuthentic.observe(this, Observer { isAuthentic ->
            binding.subscribeButton.apply {
                visibility = if (isAuthentic && item.isSubscribeButtonVisible) View.VISIBLE else View.GONE
            }

            binding.subscribeAgainButton.apply {
                visibility = when (isAuthentic && item.isSubscribeAgainButtonVisible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }
        })

        // Premium users still see the subscribe buttons, but both are disabled.
        vm.isPremium.observe(this, Observer { isPremium ->
            binding.subscribeButton.isEnabled = !isPremium
            binding.subscribeAgainButton.isEnabled = !isPremium
        })

        binding.subscribeButton.setOnClickListener { onPlanTap(plan, eventListener, it) }
        binding.subscribeAgainButton.setOnClickListener { onSubscribeAgainClick(plan, eventListener, vm, item, it) }

        // Shown only when the item has a renewal date, formatted with dateFormatter into the
        // renewal string.
        binding.scheduledRenewalDate.apply {
            visibility = if (item.scheduledRenewalDate != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            item.scheduledRenewalDate?.let { renewalDate ->
                text = context.getString(
                    R.string.post_list_membership_plan_scheduled_renewal_date,
                    dateFormatter.format(renewalDate)
                )
            }
        }

        // disabledLayout is shown only for Deleted plans.
        binding.disabledLayout.apply {
            visibility = when (plan.state is MembershipPlanState.Deleted) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        // The translation flag counts only when the plan has a non-blank description, so a blank
        // description hides every translation view.
        val flagLive = vm.getFlagLive().map { flag -> flag && !plan.description.isNullOrBlank() }
        val translationStateLive = vm.getTranslationState(plan.id)
        // joinLiveData pairs the two sources. When the flag is true, each state shows one view:
        // NotTranslated shows translateButton, Translating shows translating, and Translated shows
        // translated. When the flag is false, all three are hidden.
        ValrezaTransformations.joinLiveData(flagLive, translationStateLive)
            .observe(this@PostListMembershipPlanListForUserViewHolder, Observer { (flag, translationState) ->
                binding.translateButton.visibility = when (flag && translationState is TranslationState.NotTranslated) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                binding.translating.visibility = when (flag && translationState is TranslationState.Translating) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                binding.translated.visibility = when (flag && translationState is TranslationState.Translated) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                binding.descriptionTranslated.apply {
                    if (flag && translationState is TranslationState.Translated) {
                        // A collapsed item whose translation is finished asks the view model to
                        // expand the plan and keeps the translated text hidden. Only an expanded
                        // item shows translationState.content, or empty text if it is null.
                        if (item.isExpanded == false) {
                            vm.expandPostBody(plan.id)
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            text = translationState.content.orEmpty()
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            })

        // translateButton starts translation through onDescriptionClick.
        binding.translateButton.setOnClickListener { onDescriptionClick(plan, vm, it) }
        binding.optionsButton.apply {
            // The options (share) button is shown only for Enabled plans.
            when (plan.state) {
                is MembershipPlanState.Enabled -> visibility = View.VISIBLE
                else -> visibility = View.GONE
            }

            setOnClickListener { onShareClick(this@PostListMembershipPlanListForUserViewHolder, context, this@PostListMembershipPlanListForUserViewHolder, plan, it) }
        }
    }

    /**
     * Removes the description's layout listener, so later layouts no longer report ellipsis
     * changes to the view model.
     */
    fun relayoutDescription() {
        binding.description.clearOnLayoutListener()
    }

    companion object {
        const val LOG_TAG = "PostListMemUserVH"

        /**
         * Selection happens only for an Enabled plan, but the resubscribe click is tracked with
         * the plan's uid and id in every case.
         */
        private fun onSubscribeAgainClick(
            plan: MembershipPlan,
            eventListener: PostMediaEventListener,
            vm: PostListViewModel,
            item: PostListMembershipPlanListUserItem,
            view: View
        ) {
            if (plan.state is MembershipPlanState.Enabled) {
                eventListener.onPlanSelected(plan)
            }
            vm.trackClickBrinoVikMembershipResubs(creatorUid = item.plan.uid, membershipPlanId = item.plan.id)
        }

        private fun onDescriptionClick(plan: MembershipPlan, vm: PostListViewModel, view: View) {
            // A null or blank description starts no translation.
            plan.description.takeIf { it.isNullOrBlank().not() }?.let { body ->
                // Launch translating process
                vm.translate(plan.id, body)
            }
        }

        /**
         * Runs in the holder's lifecycleScope. It shows a one-entry Share popup anchored at
         * optionsButton and suspends until the user picks or dismisses. A null result does
         * nothing; any selection opens the plan's membership URL.
         */
        private fun onShareClick(
            lifecycleOwner: PostListMembershipPlanListForUserViewHolder,
            context: Context,
            holder: PostListMembershipPlanListForUserViewHolder,
            plan: MembershipPlan,
            view: View
        ) = lifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            val item = listOf(MembershipPlanMenuItem.Share.build(context))
            val selection = ValrezaPopupMenu(context, lifecycleOwner, item, holder.binding.optionsButton).apply {
                show()
            }.awaitSelection()
            if (selection != null) {
                // Share
                context.startActivity(
                    ActivityIntents.urlIntent(
                        ValrezaUrl.getInstance().buildMembershipUrl(plan.id)
                    )
                )
            }
        }

        private fun onPlanClick(eventListener: PostMediaEventListener, plan: MembershipPlan, view: View) {
            eventListener.onItemSelected(plan.id)
        }

        private fun onPlanTap(
            plan: MembershipPlan,
            eventListener: PostMediaEventListener,
            view: View
        ) {
            // isCeleb is true only when isCreator() returns true, so a null result is
            // tracked as false.
            InAppEventTracker.trackInAppEvent {
                brinoVikSubscribeClickEvent(
                    isCeleb = ValrezaRepository.getInstance().isCreator() == true,
                    celebUid = plan.uid,
                    planId = plan.id
                )
            }

            // Only Enabled plans go on to selection; the click event above is tracked regardless.
            if (plan.state is MembershipPlanState.Enabled) {
                eventListener.onPlanSelected(plan)
            }
        }
    }
}
