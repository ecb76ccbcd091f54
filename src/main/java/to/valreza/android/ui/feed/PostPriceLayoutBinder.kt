/*
 * Sets the price badges and the creation time on a post card once the signed-in user is known. The
 * post's author sees real prices and an absolute date. Other viewers see generic membership and
 * buy badges and an elapsed time. Badges are hidden for non-authors who can already open the
 * media.
 */
package to.valreza.android.ui.feed

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.onEach
import to.valreza.android.R
import to.valreza.android.model.AuthUser
import to.valreza.android.model.FeedListItem
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.Post
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.formatInt

class PostPriceLayoutBinder(
  private val post: Post,
  private val isPostMediaAccessible: Boolean,
  private val item: FeedListItem.PostItem,
  private val holder: FeedPagedListPostViewHolder,
  private val context: Context
) : (Pair<AuthUser, PaymentMethod?>) -> Unit {
  override operator fun invoke(userAndMethod: Pair<AuthUser, PaymentMethod?>) {
    val (auth, _) = userAndMethod
    val authUid = auth.uid
    val isPostCreator = authUid == post.authorUid

    // The author always gets badges, even when the media is accessible.
    if (isPostMediaAccessible && !isPostCreator) {
      holder.binding.subscriptionPriceLabel.visibility = View.GONE
      holder.binding.heartPriceLabel.visibility = View.GONE
    } else {
      // The membership label's text arrives from a flow collected in the holder's lifecycle scope,
      // so it may be set after invoke returns. Its visibility is set right away below.
      item.availableLowerLimitMembership?.let { membership ->
        membership.getDisplayPriceV2(holder.lifecycleScope)?.onEach { price ->
          val potentialPriceText = if (isPostCreator) price.toFormattedString(context, true)
            else context.getString(R.string.post_badge_membership_only)
          holder.binding.subscriptionPriceLabel.text = potentialPriceText
        }?.valrezaLaunchIn(holder.lifecycleScope)
      }
      holder.binding.subscriptionPriceLabel.visibility =
        if (item.availableLowerLimitMembership != null) View.VISIBLE else View.GONE
      val potentialHeartText = if (isPostCreator) {
        // For the author, a missing price gives an empty string. The label is then hidden anyway,
        // because its visibility checks post.price.
        post.price?.let { it.formatInt() } ?: ""
      } else context.getString(R.string.post_badge_buy_this_post)
      holder.binding.heartPriceLabel.text = potentialHeartText
      holder.binding.heartPriceLabel.visibility =
        if (post.price != null) View.VISIBLE else View.GONE
    }

    holder.binding.createdTime.visibility = View.VISIBLE
    // The author sees the full date and time. Everyone else sees the time elapsed since posting.
    if (isPostCreator) {
      holder.binding.createdTime.text = DateUtils.getInstance().getDateTimeFormatter().format(post.createdAt)
    } else {
      holder.binding.createdTime.text = DateUtils.getInstance().formatElapsed(post.createdAt)
    }
  }
}

/** The price-badge filler, under the name and parameter names the post holder uses. */
internal fun PriceStateObserver(
  post: Post,
  isAccessible: Boolean,
  item: FeedListItem.PostItem,
  holder: FeedPagedListPostViewHolder,
  context: Context): (Pair<AuthUser, PaymentMethod?>) -> Unit =
  PostPriceLayoutBinder(post, isAccessible, item, holder, context)
