/*
 * Shows the picture of an image message in a chat item. For sent content it loads the thumbnail
 * of the message's first image attachment, scaled down to half the screen width with its aspect
 * ratio kept; the user's own messages show it in imageView, other users' in contentImage1. Content
 * that has no image attachment, such as a message still being sent, clears the view.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View
import android.widget.ImageView
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.ImageData
import to.valreza.android.utils.ValrezaGlide

class ImageContentViewHolderHelper(isMine: Boolean, vh: ChatContentViewHolder) :
    ContentViewHolderHelper(isMine, vh) {

    // The inherited itemView property already owns the JVM name getItemView.
    @JvmName("itemViewOfHelper")
    fun getItemView(): View = itemView

    fun bindImage(content: ChatContent?) {
        val imageView = itemView.findViewById<ImageView>(if (isMine) R.id.imageView else R.id.contentImage1)
        val image = (content as? ChatOnlineContent)?.attachmentData?.filterIsInstance<ImageData>()?.firstOrNull()
        if (image == null) {
            ValrezaGlide.loadImage(imageView, null)
            return
        }
        val size = scaleToFit(
            ValrezaGlide.getHalfWidthPx(),
            image.thumbnailWidth.takeIf { it > 0 } ?: image.width,
            image.thumbnailHeight.takeIf { it > 0 } ?: image.height
        )
        ValrezaGlide.loadImage(
            imageView,
            image.thumbnailUrl.ifEmpty { image.url },
            size.width.takeIf { it > 0 },
            size.height.takeIf { it > 0 }
        )
    }

    fun bind(content: ChatContent?) = bindImage(content)
}
