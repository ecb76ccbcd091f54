/*
 * Fills a full-screen billing row with the heart count, the price, an icon sized by the count, an
 * optional badge and an optional bonus label. A tap anywhere on the overlay reports the item to
 * the listener. The badge and bonus views are set on every bind because holders are recycled.
 */
package to.valreza.android.ui.billing

import android.view.View
import app.databinding.ItemBillingBinding
import to.valreza.android.R
import to.valreza.android.model.DetailBillingItem
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogIntentListener
import to.valreza.android.utils.LocaleUtil

class FullScreenViewHolder(private val binding: ItemBillingBinding) : BillingItemViewHolder(binding.root) {
    override fun bind(item: DetailBillingItem, position: Int, intentListener: ChargeDialogIntentListener) {
        val context = binding.root.context

        // Uses the default locale's grouping separator, so 12000 becomes "12,000" in English.
        binding.textHearts.text = String.format("%,d", item.hearts)
        binding.buttonPurchaseHearts.text = item.price
        binding.iconBillingItem.setImageResource(iconForHearts(item.hearts))
        binding.clickOverlay.setOnClickListener { intentListener.onBillingItemClick(item) }

        val badgeType = item.item.badgeType
        // Hides all badges first, so a recycled row does not keep the badge of the item it showed
        // before.
        binding.badgeBest.visibility = View.GONE
        binding.badgeSale.visibility = View.GONE
        binding.badgeFirstX2.visibility = View.GONE
        // Only these three badge strings do anything. Any other value, or null, leaves every badge
        // hidden.
        when (badgeType) {
            "best" -> {
                binding.badgeBest.visibility = View.VISIBLE
                binding.buttonPurchaseHearts.background = context.getDrawable(R.drawable.bg_button_round_black)
                binding.textBonusHearts.setTextColor(context.getColor(R.color.billingSaleColor))
            }
            "bonus" -> {
                binding.badgeSale.visibility = View.VISIBLE
                binding.buttonPurchaseHearts.background = context.getDrawable(R.drawable.bg_button_round_black)
                binding.textBonusHearts.setTextColor(context.getColor(R.color.billingSaleColor))
            }
            // 첫 결제 보너스
            "2xOnFirstDeposit" -> {
                binding.badgeFirstX2.visibility = View.VISIBLE
                binding.buttonPurchaseHearts.background = context.getDrawable(R.drawable.bg_button_round_gradient)
                binding.textBonusHearts.setTextColor(context.getColor(R.color.billingEventColor))
                // Korean locales get the Korean badge text. Every other locale gets the English
                // text.
                binding.badgeFirstX2.text = if (LocaleUtil.isKorean()) {
                    context.getString(R.string.iap_item_badge_first_x2_ko)
                } else {
                    context.getString(R.string.iap_item_badge_first_x2_en)
                }
            }
        }

        val bonus = item.item.extra?.freeHearts
        binding.textBonusHearts.apply {
            // Shows the label only for a positive bonus, so 20 reads "+20". A null, zero or
            // negative value hides it.
            if (bonus != null && bonus > 0) {
                text = "+${bonus}"
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Picks the first bucket whose upper bound is at least the count: 30 gives the 50 icon, and
     * 1200 falls through to the 5000 icon.
     */
    private fun iconForHearts(hearts: Int): Int {
        return when {
            hearts <= 10 -> R.drawable.ic_billing_item_heart_10
            hearts <= 50 -> R.drawable.ic_billing_item_heart_50
            hearts <= 100 -> R.drawable.ic_billing_item_heart_100
            hearts <= 500 -> R.drawable.ic_billing_item_heart_500
            hearts <= 1000 -> R.drawable.ic_billing_item_heart_1000
            else -> R.drawable.ic_billing_item_heart_5000
        }
    }
}
