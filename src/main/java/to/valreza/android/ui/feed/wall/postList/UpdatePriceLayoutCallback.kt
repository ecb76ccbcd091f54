/*
 * Callback that takes whether the viewer owns the post and updates a post list row's price labels
 * and date line to match. Price labels appear only when the media is inaccessible or the viewer is
 * the owner. In the date area, owners see the reservation time for reserved posts and a relative
 * time otherwise. Other viewers see an elapsed time unless the item is pinned.
 */
package to.valreza.android.ui.feed.wall.postList

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.onEach
import to.valreza.android.R
import to.valreza.android.model.Post
import to.valreza.android.model.PostListItem
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.formatInt

/**
 * isOwner に応じて価格ラベルと投稿日時の表示を更新する
 */
internal class UpdatePriceLayoutCallback(private val isPostMediaAccessible: Boolean,
                                  private val item: PostListItem,
                                  private val holder: PostPagedListViewHolder,
                                  private val context: Context,
                                  private val post: Post)
    : (Boolean) -> Unit {

    override fun invoke(isOwner: Boolean) {
        // Example: a non-owner with accessible media takes the else branch, and both price labels
        // are hidden.
        if (!isPostMediaAccessible || isOwner) {
            // The membership price arrives as a flow collected in the holder's lifecycle scope, so
            // the label text may change after this call returns. Owners see the formatted price
            // and others see a members-only badge.
            item.availableLowerLimitMembership
                ?.getDisplayPriceV2(holder.lifecycleScope)
                ?.onEach { price ->
                    holder.binding.subscriptionPriceLabel.text =
                        if (isOwner) price.toFormattedString(context, true)
                        else context.getString(R.string.post_badge_membership_only)
                }?.valrezaLaunchIn(holder.lifecycleScope)

            holder.binding.subscriptionPriceLabel.visibility =
                if (item.availableLowerLimitMembership != null) View.VISIBLE else View.GONE

            // Owners see the heart price formatted as an integer, with empty text when the price
            // or its formatting is null. Other viewers see a buy prompt.
            holder.binding.heartPriceLabel.text =
                if (isOwner) post.price?.let { it.formatInt() ?: "" } ?: ""
                else context.getString(R.string.post_badge_buy_this_post)

            holder.binding.heartPriceLabel.visibility =
                if (post.price != null) View.VISIBLE else View.GONE
        } else {
            holder.binding.subscriptionPriceLabel.visibility = View.GONE
            holder.binding.heartPriceLabel.visibility = View.GONE
        }

        if (isOwner) {
            // Every branch sets both the visibility and the text of the created-time and
            // reserved-at views, because RecyclerView reuses holders across rows.
            if (item.isReserved) {
                holder.binding.createdTime.visibility = View.GONE
                holder.binding.createdTime.text = ""
                holder.binding.reservedAtLayout.visibility = View.VISIBLE
                holder.binding.reservedAt.text = context.getString(
                    R.string.post_reserved_at,
                    DateUtils.getInstance().formatSmart(post.createdAt)
                )
            } else {
                holder.binding.createdTime.visibility = View.VISIBLE
                holder.binding.createdTime.text = DateUtils.getInstance().formatRelative(post.createdAt)
                holder.binding.reservedAtLayout.visibility = View.GONE
                holder.binding.reservedAt.text = ""
            }
        } else {
            holder.binding.reservedAtLayout.visibility = View.GONE
            holder.binding.reservedAt.text = ""
            if (item.isPinned) {
                // ピン留めを選択しているときは時間表示を消す
                holder.binding.dotSeparator.visibility = View.GONE
                holder.binding.createdTime.visibility = View.GONE
                holder.binding.createdTime.text = ""
            } else {
                // ピン留めを選択していない投稿は時間表示の文言を更新
                holder.binding.dotSeparator.visibility = View.VISIBLE
                holder.binding.createdTime.visibility = View.VISIBLE
                holder.binding.createdTime.text = DateUtils.getInstance().formatElapsed(post.createdAt)
            }
        }
    }
}
