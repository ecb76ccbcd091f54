/*
 * Binds one subscriber row: the subscriber's name and profile image, the membership plan with its
 * subscribed price, optional subscription dates and, for members who have not expired, a donation
 * summary. bind is the only entry point. It reads everything from the SubscriberListItem and
 * writes it into the generated binding. On every call it sets each optional row to shown or
 * hidden, so a rebound holder keeps nothing from a previous item. Tapping the profile area or the
 * chat button starts a profile activity through IntentUtils, using the two companion helpers.
 */
package to.valreza.android.ui.subscription

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.R
import to.valreza.android.model.MembershipPlanCurrency
import to.valreza.android.model.MembershipPlanPrice
import to.valreza.android.model.SubscriberListItem
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide
import app.databinding.ItemSubscriberListBinding
import to.valreza.android.utils.formatInt
import to.valreza.android.utils.formatNumberAuto

class SubscriberPagedListViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemSubscriberListBinding,
) : LifecycleViewHolder(lifecycleOwner, binding.root) {
    /**
     * One full-date formatter per holder, reused for the first-subscribed, expired and renewed
     * dates below.
     */
    val dateFormatter = DateUtils.getInstance().getFullDateFormatter()

    fun bind(
        item: SubscriberListItem,
        eventListener: SubscriberEventListener,
    ) {
        val context = binding.root.context
        binding.nameText.text = item.name
        binding.usernameText.text =
            context.getString(R.string.usernameFormat, item.username)
        ValrezaGlide.loadImage(binding.profileImage, item.profileUrl)
        binding.membershipPlanTitle.text = item.membershipPlan.title
        // The heart icon beside the price is always hidden in this row, whatever the plan.
        binding.membershipPlanPriceHeartIcon.setVisibility(View.GONE)
        // Falls back to USD when MembershipPlanCurrency.of yields null for the item's
        // subscribedCurrency, so the price is always built with some currency.
        val currency =
            item.subscribedCurrency.run { MembershipPlanCurrency.of(this) }
                ?: MembershipPlanCurrency.USD
        val price =
            MembershipPlanPrice(currency, item.subscribedFee)
        // The amount is formatted without the currency symbol, so only the formatted amount
        // appears.
        binding.membershipPlanPrice.text =
            price.toFormattedString(
                context = context,
                withSymbol = false
            )
        val firstSubscribedOn = item.firstSubscribedOn
        val firstSubscribedOnLayout = binding.firstSubscribedOnLayout
        // Each date row is shown only when its date is non-null and hidden otherwise; the else
        // branch matters because bind can run again on the same views for a different item.
        if (firstSubscribedOn != null) {
            binding.firstSubscribedOn.text =
                dateFormatter.format(firstSubscribedOn)
            firstSubscribedOnLayout.setVisibility(View.VISIBLE)
        } else {
            firstSubscribedOnLayout.setVisibility(View.GONE)
        }
        val expiredOn = item.expiredOn
        val expiredOnLayout = binding.expiredOnLayout
        if (expiredOn != null) {
            binding.expiredOn.text = dateFormatter.format(expiredOn)
            expiredOnLayout.setVisibility(View.VISIBLE)
        } else {
            expiredOnLayout.setVisibility(View.GONE)
        }
        val renewedOn = item.renewedOn
        val recentRenewedLayout = binding.recentRenewedLayout
        if (renewedOn != null) {
            binding.recentRenewedText.text =
                dateFormatter.format(renewedOn)
            recentRenewedLayout.setVisibility(View.VISIBLE)
        } else {
            recentRenewedLayout.setVisibility(View.GONE)
        }
        // The container is reset to hidden first. For expired members the block below is skipped,
        // so the child rows keep whatever visibility an earlier bind left, but they stay unseen
        // inside the hidden container.
        binding.totalDonationLayout.setVisibility(View.GONE)
        var showTotalDonation = false
        if (expiredOn == null) {
            // Only display the total donation for active members.
            val totalDonationKrwText = binding.totalDonationKrw
            // A null or exactly zero KRW total hides its row, so only a currency with a nonzero
            // amount appears.
            if (item.krw != null && item.krw != 0.0) {
                totalDonationKrwText.setVisibility(View.VISIBLE)
                totalDonationKrwText.text =
                    context.getString(
                        R.string.format_krw_price_v2,
                        item.krw.formatNumberAuto()
                    )
                showTotalDonation = true
            } else {
                totalDonationKrwText.setVisibility(View.GONE)
            }
            val totalDonationUsdText = binding.totalDonationUsd
            if (item.usd != null && item.usd != 0.0) {
                totalDonationUsdText.setVisibility(View.VISIBLE)
                totalDonationUsdText.text =
                    context.getString(
                        R.string.format_dollar_price_v2,
                        item.usd.formatNumberAuto()
                    )
                showTotalDonation = true
            } else {
                totalDonationUsdText.setVisibility(View.GONE)
            }
            val totalDonationTextLayout = binding.totalDonationTextLayout
            // Hearts take precedence; the fan ranking score is the fallback.
            val hearts = item.hearts ?: item.fanRankingScore
            // The check runs after toInt, so any value that converts to 0 hides the row; for
            // example, hearts null and fanRankingScore 1500 shows 1500.formatInt().
            if (hearts != null && hearts.toInt() != 0) {
                val value = hearts.toInt()
                totalDonationTextLayout.setVisibility(View.VISIBLE)
                binding.totalDonationText.text =
                    value.formatInt()
                showTotalDonation = true
            } else {
                totalDonationTextLayout.setVisibility(View.GONE)
            }
        }
        // The container becomes visible if any one of the KRW, USD or hearts rows was shown; an
        // expired member always ends with it hidden because the flag stays false.
        if (showTotalDonation) {
            binding.totalDonationLayout.setVisibility(View.VISIBLE)
        } else {
            binding.totalDonationLayout.setVisibility(View.GONE)
        }
        // The chat button opens the plain profile for item.uid, while the profile area below
        // chooses its intent using item.isCeleb.
        binding.chatButton.setOnClickListener { openProfile(context, item, it) }
        binding.profileLayout.setOnClickListener {
            openCelebProfile(
                context,
                item,
                it
            )
        }
    }

    companion object {
        const val TAG = "SubscriberPagedListVH"

        private fun openProfile(
            context: Context,
            item: SubscriberListItem,
            view: View
        ) {
            // Launches the profile intent from IntentUtils for the subscriber's uid; the view
            // argument is not read.
            context.startActivity(
                IntentUtils.getInstance()
                    .getProfileIntentForUser(context, item.isCeleb(), item.uid)
            )
        }

        private fun openCelebProfile(
            context: Context,
            item: SubscriberListItem,
            view: View
        ) {
            // Builds the intent with getProfileIntentForUser, passing isCeleb together with the
            // uid.
            context.startActivity(
                IntentUtils.getInstance().getProfileIntentForUser(
                    context,
                    item.isCeleb(),
                    item.uid
                )
            )
        }
    }
}
