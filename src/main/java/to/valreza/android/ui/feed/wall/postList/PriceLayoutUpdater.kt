/*
 * Sets up the unlock area of a post list item from its screening info: the membership text, the
 * single-post purchase text, and whether the unlock layout or the not-authentic layout shows. When
 * the item offers a lowest membership, its display price is collected as a flow in the holder's
 * lifecycle scope, and the label and button text are rewritten on each emitted price. Otherwise a
 * set post price gives purchase text at once.
 */
package to.valreza.android.ui.feed.wall.postList

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.onEach
import to.valreza.android.R
import to.valreza.android.model.Post
import to.valreza.android.model.PostListItem
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.utils.getHtmlImageGetter
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.formatInt

class PriceLayoutUpdater(private val post: Post, private val item: PostListItem, private val holder: PostPagedListViewHolder, private val context: Context) : (ScreeningInfo) -> Unit {
    override fun invoke(info: ScreeningInfo) {
        val priceString = post.price?.let { price ->
            price.formatInt()
        }
        item.availableLowerLimitMembership?.getDisplayPriceV2(holder.lifecycleScope)?.let { flow ->
            flow.onEach { price ->
                val priceString = price.toFormattedString(context)
                holder.binding.unlockAuthenticDesc
                    .setText(context.getString(R.string.post_label_membership_only))

                val text = context.getString(R.string.post_button_membership_only, priceString)

                holder.binding.unlockAuthenticButtonText.setText(
                    HtmlCompat.fromHtml(
                        text,
                        0,
                        holder.binding.unlockAuthenticButtonText.getHtmlImageGetter(),
                        null
                    )
                )
            }.valrezaLaunchIn(holder.lifecycleScope)
        }

        if(item.availableLowerLimitMembership == null && priceString != null) {
            holder.binding.unlockAuthenticDesc
                .setText(context.getString(R.string.post_label_buy_this_post))

            val text = context.getString(R.string.post_button_buy_this_post, priceString)
            holder.binding.unlockAuthenticButtonText.setText(
                HtmlCompat.fromHtml(
                    text,
                    0,
                    holder.binding.unlockAuthenticButtonText.getHtmlImageGetter(),
                    null
                )
            )
        }

        // The button shows when the info is authentic, or when a post price exists without a
        // membership. For example, a non-authentic item that offers only a membership shows
        // notAuthenticLayout, even though its membership text was set above.
        val showAuthenticButton = info.isAuthentic || (item.availableLowerLimitMembership == null && priceString != null)
        holder.binding.unlockAuthentic.visibility =
            if(showAuthenticButton) View.VISIBLE else View.GONE
        holder.binding.notAuthenticLayout.visibility =
            if(!showAuthenticButton) View.VISIBLE else View.GONE
    }
}
