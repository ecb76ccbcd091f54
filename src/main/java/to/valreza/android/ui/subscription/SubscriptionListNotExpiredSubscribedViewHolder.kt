/*
 * Binds one list row for a subscription that is still active, filling in the target's profile, the
 * current plan's title and paid price, the renewal or expiry date, and profile, chat and
 * change-plan taps. The change button is wired inside an observer on the view model's screening
 * info, with this holder as lifecycle owner, so its visibility and click behaviour follow the
 * latest screening value. A notice about the next plan appears only when a next plan exists and
 * differs from the current one. Profile and chat taps start activities built by IntentUtils.
 */
package to.valreza.android.ui.subscription

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import app.databinding.SubscriptionItemBinding
import to.valreza.android.R
import to.valreza.android.model.MembershipPlanCurrency
import to.valreza.android.model.MembershipPlanPrice
import to.valreza.android.model.SubscriptionListItem
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide

@StabilityInferred(parameters = 0)
class SubscriptionListNotExpiredSubscribedViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: SubscriptionItemBinding
) : SubscriptionPagedListViewHolder(lifecycleOwner, binding.root) {

    override fun bind(
        vm: SubscriptionListViewModel,
        item: SubscriptionListItem,
        position: Int,
        eventListener: SubscriptionListEventListener
    ) {
        val context = binding.root.context

        // The listener is set inside the observer, so each click uses the most recent screening
        // info. The tracking call runs on every click, even when the item click is skipped because
        // the screening info is not authentic.
        vm.screeningInfo.observe(this) { screeningInfo ->
            binding.changeSubscriptionButton.apply {
                setOnClickListener {
                    if (screeningInfo.isAuthentic) {
                        eventListener.onItemClick(item)
                    }

                    vm.trackClickMyMembershipSubsTabResubs(
                        item.targetUid,
                        item.membershipPlanId
                    )
                }
                visibility = if (screeningInfo.isAuthentic) View.VISIBLE else View.GONE
            }
        }

        ValrezaGlide.loadImage(binding.profileImage, item.targetProfileUrl)
        binding.name.text = item.targetName
        binding.username.text =
            context.resources.getString(R.string.usernameFormat, item.targetUsername)
        binding.profileLayout.setOnClickListener {
            openTargetProfile(item, context, it)
        }

        // Hidden first, so the notice is visible only when the check below passes for this item.
        binding.nextRenewInfo.visibility = View.GONE

        binding.planName.text = item.membershipPlan.title
        // When of() returns null for the stored currency, USD is used, and the fee is formatted in
        // that currency.
        val subscribedCurrency =
            MembershipPlanCurrency.of(item.subscribedCurrency) ?: MembershipPlanCurrency.USD
        val subscriptionFee = MembershipPlanPrice(
            subscribedCurrency,
            item.subscribedFee
        )
        binding.planPrice.text = subscriptionFee.toFormattedString(context, true)

        val nextMembershipPlan = item.nextMembershipPlan
        // A null next plan, or one whose id matches the current plan's, leaves the notice hidden.
        // For example, equal ids of 5 and 5 show nothing.
        if (nextMembershipPlan != null && nextMembershipPlan.id != item.membershipPlan.id) {
            binding.nextRenewInfo.visibility = View.VISIBLE

            // Formatted price of the next plan with all whitespace stripped
            val upgradeFee = nextMembershipPlan.priceInPlanCurrency.toFormattedString(context)
                .filterNot { it.isWhitespace() }
            // The formatted string is parsed as HTML, so any markup it contains renders as styled
            // text rather than literal tags.
            binding.nextRenewInfo.text = HtmlCompat.fromHtml(
                context.getString(
                    R.string.subs_subscription_list_item_renew_info,
                    nextMembershipPlan.title,
                    upgradeFee
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        binding.renewDate.text = dateFormatter.format(item.expiresOn)
        // Only an explicit true selects the "expired on" label. Both false and null fall through
        // to the "renewed on" label.
        binding.renewLabel.text = if (item.paidByOnetimePaymentMethod == true) {
            context.getString(R.string.subs_subscriber_list_item_expired_on_label)
        } else {
            context.getString(R.string.subs_subscriber_list_item_renewed_on_label)
        }

        binding.chatButton.setOnClickListener {
            openTargetChat(context, item, it)
        }
    }

    companion object {
        const val TAG = "SubsListNotExpiredSubsVH"

        private fun openTargetProfile(
            item: SubscriptionListItem,
            context: Context,
            view: View
        ) {
            // The profile opens only when isTargetCeleb is known, because the intent builder needs
            // it. A null value makes the tap do nothing.
            val isTargetCeleb = item.isTargetCeleb()
            if (isTargetCeleb != null) {
                context.startActivity(
                    IntentUtils.getInstance().getProfileIntentForUser(
                        context,
                        isTargetCeleb,
                        item.targetUid
                    )
                )
            }
        }

        private fun openTargetChat(
            context: Context,
            item: SubscriptionListItem,
            view: View
        ) {
            // Chat opens with only the target uid, with no check on the item's other fields.
            context.startActivity(
                IntentUtils.getInstance().getChatIntent(
                    context,
                    item.targetUid
                )
            )
        }
    }
}
