/*
 * Renders one purchasable heart package as a row in a half-screen billing list, filling in the
 * heart count, price, tiered icon, badge and bonus text from a DetailBillingItem. bind runs every
 * time a recycled row is reused, so each badge branch sets the visibility of all three badges
 * itself. Taps anywhere on the row go through the overlay to the shared
 * ChargeDialogIntentListener.
 */
package to.valreza.android.ui.billing

import androidx.core.view.isVisible
import app.databinding.ItemBillingForHalfScreenBinding
import to.valreza.android.R
import to.valreza.android.model.DetailBillingItem
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogIntentListener
import to.valreza.android.utils.LocaleUtil

class HalfScreenViewHolder(
    val binding: ItemBillingForHalfScreenBinding
) : BillingItemViewHolder(binding.root) {
    override fun bind(item: DetailBillingItem, position: Int, intentListener: ChargeDialogIntentListener) {
        val context = binding.root.context
        binding.run {
            // Formats with the grouping separator of the default locale, so 12000 hearts shows as
            // 12,000 in an English locale.
            heartsText.text = String.format("%,d", item.hearts)
            purchaseButton.text = item.price
            heartsIcon.setImageResource(getHeartIconRes(item.hearts))

            // A new listener is attached on each bind and captures this item, so a recycled row
            // reports the package it now shows.
            clickOverlay.setOnClickListener { intentListener.onBillingItemClick(item) }

            // The three known badge types each show exactly one badge; any other value, including
            // null, hides all three.
            when (item.item.badgeType) {
                "best" -> {
                    badgeBest.isVisible = true
                    badgeSale.isVisible = false
                    badgeFirstX2.isVisible = false

                    purchaseButton.background = context.getDrawable(R.drawable.bg_button_round_black)
                    bonusHeartsText.setTextColor(context.getColor(R.color.billingSaleColor))
                }
                "bonus" -> {
                    badgeBest.isVisible = false
                    badgeSale.isVisible = true
                    badgeFirstX2.isVisible = false

                    purchaseButton.background = context.getDrawable(R.drawable.bg_button_round_black)
                    bonusHeartsText.setTextColor(context.getColor(R.color.billingSaleColor))
                }
                "2xOnFirstDeposit" -> {
                    badgeBest.isVisible = false
                    badgeSale.isVisible = false
                    badgeFirstX2.isVisible = true

                    purchaseButton.background = context.getDrawable(R.drawable.bg_button_round_gradient)
                    bonusHeartsText.setTextColor(context.getColor(R.color.billingEventColor))
                    // The badge label depends on language: the Korean string when
                    // LocaleUtil.isKorean is true, the English one otherwise.
                    badgeFirstX2.text = context.getString(
                        if (LocaleUtil.isKorean()) R.string.iap_item_badge_first_x2_ko
                        else R.string.iap_item_badge_first_x2_en
                    )
                }
                else -> {
                    badgeBest.isVisible = false
                    badgeSale.isVisible = false
                    badgeFirstX2.isVisible = false
                }
            }

            val extraBonusHearts = item.item.extra?.freeHearts
            // Missing, zero or negative free hearts hide the bonus text; 50 free hearts shows
            // "+50".
            if (extraBonusHearts != null && extraBonusHearts > 0) {
                bonusHeartsText.text = "+$extraBonusHearts"
                bonusHeartsText.isVisible = true
            } else {
                bonusHeartsText.isVisible = false
            }
        }
    }

    /**
     * Returns the first tier whose inclusive upper bound covers the count: 10 gives
     * placeholder_heart1, 75 gives placeholder_heart1_100, and anything above 1000 gives
     * placeholder_heart1_3000.
     */
    fun getHeartIconRes(hearts: Int): Int {
        return when {
            hearts<=10 -> R.drawable.placeholder_heart1
            hearts<=50 -> R.drawable.placeholder_heart1_30
            hearts<=100 -> R.drawable.placeholder_heart1_100
            hearts<=500 -> R.drawable.placeholder_heart1_300
            hearts<=1000 -> R.drawable.placeholder_heart1_1000
            else -> R.drawable.placeholder_heart1_3000
        }
    }
}
