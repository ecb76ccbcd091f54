/*
 * Sets the subscription price label, where owners see the formatted membership price and everyone
 * else sees membership-only badge text.
 */
package to.valreza.android.ui.feed

import android.content.Context
import to.valreza.android.R
import to.valreza.android.model.MembershipPlanPrice

class PriceLayoutCollector(
    private val holder: PostDetailPostViewHolder,
    private val isOwner: Boolean,
    private val context: Context
) {

    suspend fun invoke(price: MembershipPlanPrice) {
        holder.binding.subscriptionPriceLabel.text =
            if (isOwner) {
                price.toFormattedString(context, true)
            } else {
                // The price argument is not used on this branch.
                context.getString(R.string.post_badge_membership_only)
            }
    }

}
