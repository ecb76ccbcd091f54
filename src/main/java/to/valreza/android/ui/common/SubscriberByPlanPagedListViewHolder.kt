/*
 * Binds one subscriber row: name, username, profile image, last renewal date and a donation
 * summary. The summary has three parts: a heart count, a KRW amount and a USD amount. The
 * container and all three parts are hidden first. Each part then turns on itself and the container
 * only when its value is non-zero, so a row with no donations shows no summary. Two click handlers
 * open profile screens for the subscriber's uid.
 */
package to.valreza.android.ui.common

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.databinding.SubscriberPlanItemBinding
import org.threeten.bp.format.DateTimeFormatter
import to.valreza.android.R
import to.valreza.android.model.SubscriberListItem
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.formatDecimal
import to.valreza.android.utils.formatInt

class SubscriberByPlanPagedListViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: SubscriberPlanItemBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    /**
     * Created once per holder and reused for every bind.
     */
    private val dateFormatter: DateTimeFormatter = DateUtils.getInstance().getFullDateFormatter()

    fun bind(item: SubscriberListItem) {
        val context = binding.root.context
        binding.name.text = item.name
        binding.username.text = context.getString(R.string.usernameFormat, item.username)

        ValrezaGlide.loadProfileImage(binding.profileImage, item.profileUrl)

        val renewedOn = item.renewedOn
        // The date text is written when a renewal date is present and cleared otherwise.
        if (renewedOn != null) {
            binding.recentRenewedDateText.text = dateFormatter.format(renewedOn)
        } else {
            binding.recentRenewedDateText.text = null
        }

        // All four views are reset to hidden on every bind. The blocks below only ever switch them
        // on, so each part's visibility depends on the current item alone.
        with(binding.totalDonationLayout) { isVisible = false }
        with(binding.totalDonationHeartLayout) { isVisible = false }
        with(binding.totalDonationKrw) { isVisible = false }
        with(binding.totalDonationUsd) { isVisible = false }

        // hearts 값이 없을 때만 fanRankingScore 사용
        val hearts = item.hearts
        if (hearts != null) {
            // The zero check runs on the Int form of hearts. A count that converts to 0 leaves the
            // heart part hidden.
            val heart = hearts.toInt()
            if (heart != 0) {
                binding.totalDonationLayout.isVisible = true
                binding.totalDonationHeartLayout.isVisible = true
                binding.totalDonationHeartText.text = heart.formatInt()
            }
        } else {
            // This branch fills the same heart views, so a score of 1200 looks just like 1200
            // hearts.
            item.fanRankingScore?.toInt()?.let { score ->
                if (score != 0) {
                    binding.totalDonationLayout.isVisible = true
                    binding.totalDonationHeartLayout.isVisible = true
                    binding.totalDonationHeartText.text = score.formatInt()
                }
            }
        }

        // A KRW total of 0.0 stays hidden. A total of 1500 is formatted through formatDecimal into
        // the KRW price string, and the container is shown.
        item.krw?.toDouble()?.let { krw ->
            if (krw != 0.0) {
                binding.totalDonationLayout.isVisible = true
                binding.totalDonationKrw.isVisible = true
                binding.totalDonationKrw.text = context.getString(
                    R.string.format_krw_price_v2,
                    krw.formatDecimal()
                )
            }
        }

        // USD is checked on its own, so both currency parts can show together next to the heart
        // part.
        item.usd?.toDouble()?.let { usd ->
            if (usd != 0.0) {
                binding.totalDonationLayout.isVisible = true
                binding.totalDonationUsd.isVisible = true
                binding.totalDonationUsd.text = context.getString(
                    R.string.format_dollar_price_v2,
                    usd.formatDecimal()
                )
            }
        }

        // The chat button opens the DM with this uid. The profile image uses
        // getProfileIntentForUser, which also takes isCeleb.
        binding.chatButton.setOnClickListener {
            context.startActivity(
                IntentUtils.getInstance()
                    .getUserProfileIntent(context, item.uid)
            )
        }

        binding.profileImage.setOnClickListener {
            context.startActivity(
                IntentUtils.getInstance()
                    .getProfileIntentForUser(context, item.isCeleb(), item.uid)
            )
        }
    }

    companion object {
        const val TAG = "SubscriberByPlanPagedListVH"
    }
}
