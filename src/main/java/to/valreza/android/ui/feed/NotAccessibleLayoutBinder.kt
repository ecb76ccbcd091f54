/*
 * Fills in the unlock area of a post card whose media the viewer cannot open, using the screening
 * info from the triple it is called with. The wording depends on the item: membership wording
 * comes from a price flow, and buy wording is set at once from the post's own price. The unlock
 * button and the not-authentic layout are then switched so that exactly one of them is visible.
 */
package to.valreza.android.ui.feed

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.onEach
import to.valreza.android.R
import to.valreza.android.model.AuthUser
import to.valreza.android.model.FeedListItem
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.Post
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.utils.getHtmlImageGetter
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.formatInt

private class NotAccessibleLayoutBinder(
  private val post: Post,
  private val item: FeedListItem.PostItem,
  private val holder: FeedPagedListPostViewHolder,
  private val context: Context) : (Triple<AuthUser, PaymentMethod?, ScreeningInfo>) -> Unit {
  override operator fun invoke(p1: Triple<AuthUser, PaymentMethod?, ScreeningInfo>) {
    val (_, _, screeningInfo) = p1
    val buyAmount = post.price?.let { it.formatInt() }
    var actionableLabelFound = false

    // Membership wording is applied asynchronously: each price the flow emits rewrites both
    // labels, and collection runs in the holder's lifecycle scope, so the views can change after
    // invoke has returned. If getDisplayPriceV2 returns null, nothing is launched and the labels
    // keep their old text.
    item.availableLowerLimitMembership?.let { membership ->
      membership.getDisplayPriceV2(holder.lifecycleScope)?.onEach { price ->
        holder.binding.unlockAuthenticDesc.text = context.getString(R.string.post_label_membership_only)
        holder.binding.unlockAuthenticButtonText.text = HtmlCompat.fromHtml(
            context.getString(R.string.post_button_membership_only, price.toFormattedString(context, true)),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            holder.binding.unlockAuthenticButtonText.getHtmlImageGetter(),
            null,
        )
      }?.valrezaLaunchIn(holder.lifecycleScope)
    }

    // Buy wording is used only when no membership is attached, so a post with both a membership
    // and a price shows the membership text. Only this branch sets actionableLabelFound, so a
    // membership-only post gets the unlock button just for authentic viewers.
    if (item.availableLowerLimitMembership == null && buyAmount != null) {
      holder.binding.unlockAuthenticDesc.text = context.getString(R.string.post_label_buy_this_post)
      holder.binding.unlockAuthenticButtonText.text = HtmlCompat.fromHtml(
          context.getString(R.string.post_button_buy_this_post, buyAmount),
          HtmlCompat.FROM_HTML_MODE_LEGACY,
          holder.binding.unlockAuthenticButtonText.getHtmlImageGetter(),
          null,
      )
      actionableLabelFound = true
    }

    // The unlock button shows for authentic viewers or for posts that can be bought without a membership
    actionableLabelFound = screeningInfo.isAuthentic || actionableLabelFound
    // Both visibilities are computed from the same flag, so one view is always shown and the other
    // always hidden after each call.
    holder.binding.unlockAuthentic.visibility = if (actionableLabelFound) View.VISIBLE else View.GONE
    holder.binding.notAuthenticLayout.visibility = if (actionableLabelFound) View.GONE else View.VISIBLE
  }

}

/** The unlock-area filler, under the name the post holder observes with. */
internal fun NotAccessibleStateObserver(
  post: Post,
  item: FeedListItem.PostItem,
  holder: FeedPagedListPostViewHolder,
  context: Context): (Triple<AuthUser, PaymentMethod?, ScreeningInfo>) -> Unit =
  NotAccessibleLayoutBinder(post, item, holder, context)
