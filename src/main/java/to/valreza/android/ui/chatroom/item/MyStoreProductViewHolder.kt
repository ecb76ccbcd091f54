/*
 * Renders a store-product purchase chat item built on MyChatContentViewHolder, with a styled
 * description naming the product and a rounded product image. bindContentBody fills both from
 * PurchaseStoreProductData and leaves the views unchanged when the content carries other data. For
 * online messages that are not deleted, the bubble, the image and the text share one long-click
 * handler. That handler sends a fixed reply-preview string to onChatLongClicked.
 */
package to.valreza.android.ui.chatroom.item

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.PurchaseStoreProductData
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.utils.ValrezaGlide
import app.databinding.ItemChatContentMyPurchaseStoreProductBinding

class MyStoreProductViewHolder (
    itemScope: CoroutineScope,
    private val binding: ItemChatContentMyPurchaseStoreProductBinding,
    eventListener: ChatRoomCallbacks,
    private val onChatLongClicked: (content: String) -> Unit
) : MyChatContentViewHolder(
    itemScope,
    binding.root,
    eventListener = eventListener
) {
    companion object {
        const val TAG = "MyStoreProductVH"
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows.
     */
    private fun onStoreProductLongClick(context: Context, view: View): Boolean {
        val copyContent = context.getString(R.string.chat_item_reply_body_store_purchase)
        onChatLongClicked(copyContent)
        return true
    }

    override fun bindContentBody(content: ChatContent?) {
        val context = binding.root.context

        (content?.getContentData() as? PurchaseStoreProductData)?.let { purchaseStoreProductData ->
            val description = context.getString(R.string.chat_item_purchase_store_product_desc, purchaseStoreProductData.productTitle)
            // Flag 0 is HtmlCompat's legacy mode, so markup in the resource renders as styling
            // around the product title.
            binding.text.text = HtmlCompat.fromHtml(description, 0)

            // Loads with the app's default request options, then crops to fill the view and rounds
            // the corners with a 4dp radius rounded to whole pixels.
            Glide.with(context)
                .load(purchaseStoreProductData.thumbnailUrl)
                .apply(ValrezaGlide.defaultOptions())
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        ValrezaGlide.dpToPx(context, 4f).roundToInt()
                    )
                )
                .into(binding.productImage)
        }

        // long click
        if (content is ChatOnlineContent && !content.isDeleted) {
            // Each view gets its own listener, so a press on the image or the text works without
            // relying on the bubble to handle it.
            arrayOf(binding.chatBubble, binding.productImage, binding.text).forEach {
                it.setOnLongClickListener { view ->
                    onStoreProductLongClick(context, view)
                }
            }
        } else {
            arrayOf(binding.chatBubble, binding.productImage, binding.text).forEach {
                it.setOnLongClickListener(null)
            }
        }
    }
}
