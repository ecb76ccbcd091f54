/*
 * Binds one row of the expired-subscriptions list: the target user, the lapsed plan, its
 * subscribed price and the expiry date, plus a subscribe-again button and profile shortcuts.
 * Besides reading the SubscriptionListItem, bind observes two streams on the view model, with the
 * holder itself as lifecycle owner. screeningInfo controls whether the subscribe-again button is
 * visible and whether its click subscribes, and processingState enables or disables the button.
 * Profile navigation goes through the companion helpers and IntentUtils.
 */
package to.valreza.android.ui.subscription

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.R
import to.valreza.android.model.MembershipPlanCurrency
import to.valreza.android.model.MembershipPlanPrice
import to.valreza.android.model.SubscriptionListItem
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide
import app.databinding.SubscriptionListExpiredBinding

class SubscriptionListExpiredViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: SubscriptionListExpiredBinding
) : SubscriptionPagedListViewHolder(lifecycleOwner, binding.root) {
    override fun bind(
        vm: SubscriptionListViewModel,
        item: SubscriptionListItem,
        position: Int,
        eventListener: SubscriptionListEventListener
    ) {
        val context = binding.root.context
        vm.screeningInfo.apply {
            // Each emission replaces the click listener, so a tap acts on the latest
            // screeningInfo; the button is visible only while isAuthentic is true.
            observe(this@SubscriptionListExpiredViewHolder) { screeningInfo ->
                binding.subscribeAgainButton.apply {
                    setOnClickListener {
                        // The subscribe callback fires only when screening is authentic, but the
                        // resubscribe click is tracked on every tap regardless.
                        if (screeningInfo.isAuthentic) {
                            eventListener.onSubscribeClick(
                                item.targetUid,
                                item.membershipPlanId
                            )
                        }
                        vm.trackClickMyMembershipExpiredTabResubs(
                            item.targetUid,
                            item.membershipPlanId
                        )
                    }
                    isVisible = screeningInfo.isAuthentic
                }
            }
        }
        vm.getProcessingState().apply {
            // While the view model reports processing as true the button is disabled, and it is
            // re-enabled when processing turns false.
            observe(this@SubscriptionListExpiredViewHolder) { processing ->
                binding.subscribeAgainButton.apply {
                    isEnabled = !processing
                }
            }
        }
        ValrezaGlide.loadImage(binding.profileImage, item.targetProfileUrl)
        binding.name.text = item.targetName
        binding.username.text =
            context.resources.getString(R.string.usernameFormat, item.targetUsername)
        binding.profileLayout.setOnClickListener { openTargetCelebProfile(item, context, it) }
        binding.planName.text = item.membershipPlan.title
        // Falls back to USD when MembershipPlanCurrency.of returns null, matching the subscriber
        // row.
        binding.planPrice.text = MembershipPlanPrice(
            MembershipPlanCurrency.of(item.subscribedCurrency)
                ?: MembershipPlanCurrency.USD,
            item.subscribedFee
        ).toFormattedString(context, true)
        // dateFormatter is not declared here, so it comes from the base holder; expiresOn is
        // formatted without a null check, unlike the optional dates in the subscriber row.
        binding.expiredDate.text = dateFormatter.format(item.expiresOn)
        binding.chatButton.setOnClickListener { openTargetProfile(context, item, it) }
    }

    companion object {
        const val TAG = "SubsListExpiredVH"

        private fun openTargetCelebProfile(
            item: SubscriptionListItem,
            context: Context,
            view: View
        ) {
            // When isTargetCeleb is null nothing is launched, so a tap on the profile area does
            // nothing for that item.
            item.isTargetCeleb()?.let {
                context.startActivity(
                    IntentUtils.getInstance().getProfileIntentForUser(
                        context,
                        it,
                        item.targetUid
                    )
                )
            }
        }

        private fun openTargetProfile(
            context: Context,
            item: SubscriptionListItem,
            view: View
        ) {
            // Opens the profile of targetUid, a creator; this is what the chat button in bind
            // triggers.
            context.startActivity(
                IntentUtils.getInstance()
                    .getProfileIntentForUser(context, isCeleb = true, uid = item.targetUid)
            )
        }
    }
}
