/*
 * Fills the locked-post views for a membership price. It sets a fixed membership-only description,
 * then puts the formatted price into the button's format string and renders that through an image
 * getter bound to the button text view.
 */
package to.valreza.android.ui.feed

import android.content.Context
import androidx.core.text.HtmlCompat
import to.valreza.android.R
import to.valreza.android.model.MembershipPlanPrice
import to.valreza.android.utils.getHtmlImageGetter

class NotAccessibleLayoutCollector(
    private val context: Context,
    private val holder: PostDetailPostViewHolder
) {

    suspend fun invoke(price: MembershipPlanPrice) {
        val priceString = price.toFormattedString(context, true)
        holder.binding.unlockAuthenticDesc.text = context.getString(R.string.post_label_membership_only)

        // The price string must be formatted into the resource before the conversion on the next
        // line.
        val desc = context.getString(R.string.post_button_membership_only, priceString)
        holder.binding.unlockAuthenticButtonText.text = HtmlCompat.fromHtml(desc, 0, holder.binding.unlockAuthenticButtonText.getHtmlImageGetter(), null)
    }
}
