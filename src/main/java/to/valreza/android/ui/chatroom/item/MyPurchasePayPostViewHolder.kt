/*
 * Renders a paid-post purchase chat item built on MyChatContentViewHolder, showing the post
 * thumbnail when there is one and a link-type image otherwise. bindContentBody reads
 * PurchasePayPostData from the content and loads the thumbnail with Glide, using the app's default
 * options plus a center crop and rounded corners. For online messages that are not deleted, the
 * bubble, both images and the text share one long-click handler that sends a fixed reply-preview
 * string.
 */
package to.valreza.android.ui.chatroom.item

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.PurchasePayPostData
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.utils.ValrezaGlide
import app.databinding.ItemChatContentMyPurchasePayPostBinding

class MyPurchasePayPostViewHolder (
    itemScope: CoroutineScope,
    private val binding: ItemChatContentMyPurchasePayPostBinding,
    eventListener: ChatRoomCallbacks,
    private val onChatLongClicked: (content: String) -> Unit
) : MyChatContentViewHolder(
    itemScope,
    binding.root,
    eventListener = eventListener
) {
    companion object {
        const val TAG = "MyPurchasePayPostVH"
    }

    /**
     * Passes a resource string, not message data, to onChatLongClicked; returning true consumes
     * the press.
     */
    private fun onPurchasePostLongClick(context: Context, view: View): Boolean {
        val copyContent = context.getString(R.string.chat_item_reply_body_post_purchase)
        onChatLongClicked(copyContent)
        return true
    }

    override fun bindContentBody(content: ChatContent?) {
        val context = binding.root.context

        (content?.getContentData() as? PurchasePayPostData)?.let { purchasePayPostData ->
            if (purchasePayPostData.thumbnailUrl != null) {
                // Transforms run in order: first crop to fill the view, then round the corners
                // with a 4dp radius rounded to whole pixels.
                Glide.with(context)
                    .load(purchasePayPostData.thumbnailUrl)
                    .apply(ValrezaGlide.defaultOptions())
                    .transform(
                        CenterCrop(),
                        RoundedCorners(
                            ValrezaGlide.dpToPx(context, 4f).roundToInt()
                        )
                    )
                    .into(binding.thumbnailImage)
            } else {
                // Clearing cancels any pending load and removes the image left from an earlier
                // bind, since recycled holders reuse the same ImageView.
                Glide.with(context).clear(binding.thumbnailImage)
            }

            // link type thumbnail.
            binding.linkTypePostThumbnailImage.visibility = if (purchasePayPostData.thumbnailUrl == null) View.VISIBLE else View.GONE
        }

        // long click
        if (content is ChatOnlineContent && !content.isDeleted) {
            // Both image views get the handler because which of them is visible depends on whether
            // the post has a thumbnail.
            arrayOf(binding.chatBubble, binding.thumbnailImage, binding.linkTypePostThumbnailImage, binding.text).forEach {
                it.setOnLongClickListener { view ->
                    onPurchasePostLongClick(context, view)
                }
            }
        }
    }
}
