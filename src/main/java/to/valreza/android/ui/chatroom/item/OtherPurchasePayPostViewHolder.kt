/*
 * Binds the other participant's chat item for a purchased paid post. It sets the price text, a
 * rounded thumbnail loaded with Glide, and a link-type placeholder shown only when there is no
 * thumbnail URL. Data comes from PurchasePayPostData on the content, and null or non-matching
 * content leaves these views as they were. Online, non-deleted messages get long presses on the
 * bubble, both images and the text, which send a post-purchase reply-preview string.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.databinding.ItemChatContentOtherPurchasePayPostBinding
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.Profile
import to.valreza.android.model.PurchasePayPostData
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.utils.ValrezaGlide
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import to.valreza.android.utils.formatLong

class OtherPurchasePayPostViewHolder(
    itemScope: CoroutineScope,
    private val binding: ItemChatContentOtherPurchasePayPostBinding,
    private val eventListener: ChatRoomCallbacks,
    private val onChatLongClicked: (String) -> Unit
): OtherChatContentViewHolder(itemScope, binding.root, eventListener) {

    companion object {
        const val TAG = "OtherPurchasePayPostVH"
    }

    override fun bindContent(profile: LiveData<Profile?>?, content: ChatContent?) {
        val context = binding.root.context
        val contentData = content?.getContentData() as? PurchasePayPostData

        if (contentData != null) {
            // The price is rounded to the nearest whole number before formatting, with ties going
            // up: 12.5 becomes 13 and 12.4 becomes 12.
            binding.priceText.text = contentData.price.roundToLong().formatLong()

            if (contentData.thumbnailUrl != null) {
                Glide.with(context)
                    .load(contentData.thumbnailUrl)
                    .override(ValrezaGlide.getProfileSizePx())
                    .transform(
                        CenterCrop(),
                        RoundedCorners(ValrezaGlide.dpToPx(context, 4f).roundToInt()))
                    .into(binding.thumbnailImage)
            } else {
                // Clearing cancels any pending load and drops the image held by a recycled holder,
                // so a previous post's thumbnail does not remain.
                Glide.with(context).clear(binding.thumbnailImage)
            }

            // Placeholder and loaded thumbnail are mutually exclusive: a null URL clears the
            // thumbnail and shows this view, and any URL hides it.
            binding.linkTypePostThumbnailImage.visibility = if (contentData.thumbnailUrl == null) View.VISIBLE else View.GONE
        }

        if (content is ChatOnlineContent && !content.isDeleted) {
            listOf(binding.chatBubble, binding.thumbnailImage, binding.linkTypePostThumbnailImage, binding.text).forEach {
                it.setOnLongClickListener {
                    val messageText = context.getString(R.string.chat_item_reply_body_post_purchase)
                    onChatLongClicked(messageText)
                    true
                }
            }
        }
    }
}
