/*
 * Shows another user's store-purchase notice. The product title is formatted into a localized HTML
 * string, and the thumbnail is loaded with Glide using a rounded-corner transform. For online
 * messages that are not deleted, a long press on the bubble, image or text passes a localized
 * reply label to onChatLongClicked.
 */
package to.valreza.android.ui.chatroom.item

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.databinding.ChatContentOtherPurchaseStoreProductBinding
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.Profile
import to.valreza.android.model.PurchaseStoreProductData
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.utils.ValrezaGlide

class OtherStoreProductViewHolder(
    itemScope: CoroutineScope,
    private val binding: ChatContentOtherPurchaseStoreProductBinding,
    eventListener: ChatRoomCallbacks,
    val onChatLongClicked: (String) -> Unit,
) : OtherChatContentViewHolder(itemScope, binding.root, eventListener) {

    val productEventListener: ChatRoomCallbacks = eventListener

    companion object {
        const val TAG = "OtherStoreProductVH"

        /**
         * It ignores the pressed view and always returns true, so the long press is consumed and
         * no ordinary click follows it.
         */
        private fun onProductLongClicked(
            context: Context,
            self: OtherStoreProductViewHolder,
            v: View,
        ): Boolean {
            val label = context.getString(R.string.chat_item_reply_body_store_purchase)
            self.onChatLongClicked(label)
            return true
        }
    }

    override fun bindContent(profile: LiveData<Profile?>?, content: ChatContent?) {
        val context = binding.root.context
        // Null content, or content whose data is not PurchaseStoreProductData, leaves the text and
        // image as an earlier bind set them.
        val storeProductData = content?.getContentData() as? PurchaseStoreProductData
        if (storeProductData != null) {
            // The title is substituted into the string resource before HTML parsing, so it becomes
            // part of the markup that FROM_HTML_MODE_LEGACY turns into styled text.
            binding.text.text =
                HtmlCompat.fromHtml(
                    context.getString(
                        R.string.chat_item_purchase_store_product_desc,
                        storeProductData.productTitle
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            // The corner radius is 4dp converted to pixels by ValrezaGlide.dpToPx and rounded to the
            // nearest whole pixel. The transforms are applied in the order listed.
            Glide.with(context)
                .load(storeProductData.thumbnailUrl)
                .override(ValrezaGlide.getProfileSizePx())
                .transform(
                    CenterCrop(),
                    RoundedCorners(ValrezaGlide.dpToPx(context, 4f).roundToInt())
                )
                .into(binding.productImage)
        }
        // Replying by long press is only offered for messages that are not deleted.
        if (content is ChatOnlineContent && !content.isDeleted) {
            // All three views share one handler, so a long press anywhere on the message yields
            // the same reply label.
            arrayOf(binding.chatBubble, binding.productImage, binding.text).forEach {
                it.setOnLongClickListener { v ->
                    onProductLongClicked(context, this, v)
                }
            }
        } else {
            arrayOf(binding.chatBubble, binding.productImage, binding.text).forEach {
                it.setOnLongClickListener(null)
            }
        }
    }
}
