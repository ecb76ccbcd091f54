/*
 * Supplies the DiffUtil item callback for chat media list items. Both the identity check and the
 * content check compare only the thumbnail URL taken from each item's media, so nothing else about
 * an item affects how the list is diffed.
 */
package to.valreza.android.ui.myPage

import androidx.recyclerview.widget.DiffUtil
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.ImageData
import to.valreza.android.model.VideoData

class ChatMediaDiffCallback : DiffUtil.ItemCallback<ChatMediaListItem>() {

    override fun areContentsTheSame(
        oldItem: ChatMediaListItem,
        newItem: ChatMediaListItem
    ): Boolean {
        val oldThumbnailUrl = thumbnailUrlOf(oldItem)
        val newThumbnailUrl = thumbnailUrlOf(newItem)
        return oldThumbnailUrl == newThumbnailUrl
    }

    override fun areItemsTheSame(
        oldItem: ChatMediaListItem,
        newItem: ChatMediaListItem
    ): Boolean {
        val oldThumbnailUrl = thumbnailUrlOf(oldItem)
        val newThumbnailUrl = thumbnailUrlOf(newItem)
        return oldThumbnailUrl == newThumbnailUrl
    }

    /**
     * Picks the URL by the media type string. "image" reads parsedData as ImageData, and "video"
     * reads it as VideoData. Any other type gives null, so two such items yield equal URLs.
     */
    fun thumbnailUrlOf(item: ChatMediaListItem) =
        when (item.media.type) {
            "image" -> {
                val parsedData = (item.media.parsedData as ImageData)
                parsedData.thumbnailUrl
            }
            "video" -> {
                val parsedData = (item.media.parsedData as VideoData)
                parsedData.thumbnailUrl
            }
            else -> null
        }
}
