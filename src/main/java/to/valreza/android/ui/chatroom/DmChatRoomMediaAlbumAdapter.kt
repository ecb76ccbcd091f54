/*
 * Shows the media attachments of a direct-message chat room as a paged grid of image, video and
 * audio tiles. Each submitted PagedList goes to a private AsyncPagedListDiffer, which works out
 * row changes off the main thread and reports them through a ListUpdateCallback to the adapter's
 * notify methods. Item count and item lookup read from that same differ. Each row's media type
 * picks one of three holders, and all three fill the same layout. Each holder turns the item's
 * data into a typed object, sets the lock and price badge and the type icons, and loads a
 * thumbnail sized to a third of the screen width. It also shows a prefixed caption that is
 * replaced when a translation arrives, and sends taps to ChatMediaHelper.
 */
package to.valreza.android.ui.chatroom

import android.graphics.Color
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.bumptech.glide.Glide
import app.databinding.ItemMediaChatRoomAlbumBinding
import to.valreza.android.R
import to.valreza.android.model.AudioData
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.ImageData
import to.valreza.android.model.VideoData
import to.valreza.android.model.WatermarkSize
import to.valreza.android.ui.chatroom.item.applyMentionTag
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.LifecyclePagedListAdapter
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.Log

/**
 * Builds on LifecyclePagedListAdapter so each holder can act as a LifecycleOwner, which the
 * caption translation observers need.
 */
class DmChatRoomMediaAlbumAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val mediaAlbumHelper: ChatMediaHelper,
) : LifecyclePagedListAdapter<ChatMediaListItem, LifecycleViewHolder>(DIFF_CALLBACK) {

    /**
     * Uses the same item callback as the one passed to the superclass, so row identity and content
     * checks match in both places.
     */
    private val config = AsyncDifferConfig.Builder(DIFF_CALLBACK).build()
    /**
     * Turns each batch of changes computed by the differ into the matching RecyclerView notify
     * call, and logs the position against the current count to help trace paging updates.
     */
    private val updateCallback = object : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            Log.debug(TAG, "UpdateCB onChanged is called, $position/${itemCount}, $count")
            notifyItemRangeChanged(position, count, payload)
        }
        override fun onInserted(position: Int, count: Int) {
            Log.debug(TAG, "UpdateCB onInserted is called, $position/${itemCount}, $count")
            notifyItemRangeInserted(position, count)
        }
        override fun onMoved(fromPosition: Int, toPosition: Int) {
            Log.debug(TAG, "UpdateCB onMoved is called, $fromPosition/${itemCount}, $toPosition")
            notifyItemMoved(fromPosition, toPosition)
        }
        override fun onRemoved(position: Int, count: Int) {
            Log.debug(TAG, "UpdateCB onRemoved is called, $position/${itemCount}, $count")
            notifyItemRangeRemoved(position, count)
        }
    }
    /**
     * Holds the list this adapter actually shows: submitList, getItemCount and getItem all go
     * through it, so a list that reaches the adapter any other way is never drawn.
     */
    private val differ = AsyncPagedListDiffer<ChatMediaListItem>(updateCallback, config)

    // Overrides

    override fun getItemCount(): Int = differ.itemCount

    /**
     * Maps the media type string to a view type and falls back to image when it is unknown. For
     * example, "audio" gives 3, while a placeholder row whose item is still null gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        var type = TYPE_IMAGE  // default type

        when (getItem(position)?.media?.type) {
            "image" -> type = TYPE_IMAGE
            "video" -> type = TYPE_VIDEO
            "audio" -> type = TYPE_AUDIO
        }
        return type
    }

    /**
     * Hands the list to the differ, which diffs it against the previous one in the background and
     * then reports the changes through updateCallback.
     */
    override fun submitList(pagedList: PagedList<ChatMediaListItem>?) {
        differ.submitList(pagedList)
    }

    /**
     * Dispatches on the holder's concrete class, which onCreateViewHolder chose from the view
     * type. The item may be null for a paged placeholder, and each bind returns early in that
     * case.
     */
    override fun bindItem(holder: LifecycleViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is ViewHolder -> holder.bind(item)
            is VideoViewHolder -> holder.bind(item)
            is AudioViewHolder -> holder.bind(item)
        }
    }

    /**
     * Reads through the differ, which also asks the paged list to load pages around this position
     * as rows are bound.
     */
    override fun getItem(position: Int): ChatMediaListItem? {
        return differ.getItem(position)
    }

    /**
     * All three branches inflate the same layout, so only the holder's bind logic differs by type.
     * Any value other than 1, 2 or 3 throws, and getItemViewType never returns one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        return when (viewType) {
            TYPE_IMAGE -> {
                val binding = ItemMediaChatRoomAlbumBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)

                ViewHolder(lifecycleOwner, binding, mediaAlbumHelper)
            }
            TYPE_VIDEO -> {
                val binding = ItemMediaChatRoomAlbumBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)

                VideoViewHolder(lifecycleOwner, binding, mediaAlbumHelper)
            }
            TYPE_AUDIO -> {
                val binding = ItemMediaChatRoomAlbumBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)

                AudioViewHolder(lifecycleOwner, binding, mediaAlbumHelper)
            }
            else -> throw IllegalStateException("Unexpected view type: $viewType")
        }
    }

    // Classes

    class ViewHolder(
        lifecycleOwner: LifecycleOwner,
        private val binding: ItemMediaChatRoomAlbumBinding,
        private val mediaAlbumHelper: ChatMediaHelper,
    ) : LifecycleViewHolder(lifecycleOwner, binding.root) {

        /**
         * Leaves every view untouched when the item or its media is null. Any exception thrown
         * while binding is caught and logged, so one bad record cannot crash the list.
         */
        fun bind(item: ChatMediaListItem?) {
            val context = binding.root.context

            item ?: return
            val chatMediaItem = item.media ?: return

            try {
                // Converts the untyped media data to ImageData by writing it to JSON and reading
                // it back. If the result is null, the !! throws and the catch block logs the
                // failure.
                val image = JsonUtils.fromJson(chatMediaItem.data.rawData, ImageData::class.java)!!
                // Reads adapterPosition when the tap happens, not at bind time, so it stays
                // correct after rows move. It is -1 once the holder is no longer attached to the
                // adapter, and the tap is then ignored.
                binding.dmChatRoomAlbumImage.setOnClickListener {
                    Log.debug(TAG, "position is $adapterPosition, chatAttachment is ${chatMediaItem.msgId}")
                    if (adapterPosition >= 0) {
                        mediaAlbumHelper.bindMediaItem(adapterPosition, chatMediaItem)
                    }
                }

                val watermark = item.watermark
                // Gives the watermark a size relative to the thumbnail. The scale is profile size
                // divided by one third of the full width, so with a profile size of 300 px and a
                // full width of 1080 px the scale is 300/360 ≈ 0.83. The default padding is
                // multiplied by that.
                val sourceBounds = Size(ValrezaGlide.getProfileSizePx(), ValrezaGlide.getProfileSizePx())
                val targetSize = Size(ValrezaGlide.getFullWidthPx() / 3, ValrezaGlide.getFullWidthPx() / 3)
                val scale = sourceBounds.width.toFloat() / targetSize.width
                val watermarkSize = WatermarkSize(ValrezaGlide.defaultPaddingPx(context) * scale)
                ValrezaGlide.loadWatermarkedImage(
                    binding.dmChatRoomAlbumImage,
                    image.thumbnailUrl, sourceBounds, watermark, watermarkSize)
                // Shows the item as unlocked when it is available or free. For example,
                // available=false with price 0 still shows unlocked, while available=false with
                // price 5 shows the lock and the data's own price.
                if (chatMediaItem.available || chatMediaItem.price == 0) {
                    binding.dmChatRoomAlbumIcLock.visibility = View.GONE
                    binding.dmChatRoomAlbumIcUnlock.visibility = View.VISIBLE
                    binding.dmChatRoomAlbumPrice.visibility = View.GONE
                } else {
                    binding.dmChatRoomAlbumIcLock.visibility = View.VISIBLE
                    binding.dmChatRoomAlbumIcUnlock.visibility = View.GONE
                    binding.dmChatRoomAlbumPrice.visibility = View.VISIBLE
                    binding.dmChatRoomAlbumPrice.text = image.price.toString()
                }
                // Both type icons are set on every bind because holders are reused for other items
                // of the same type.
                binding.albumVideoIcon.visibility = View.GONE
                binding.albumAudioIcon.visibility = View.GONE
                // Builds the set label and prefixes it to the caption using the item's idx and
                // total. A null result means there is nothing to show, so the caption view is
                // hidden.
                val mediaSetCaption = mediaAlbumHelper.mediaSetCaption(chatMediaItem, context.resources)
                val albumCaption = mediaAlbumHelper.prefixCaption(image.caption, chatMediaItem.total, chatMediaItem.idx, mediaSetCaption)
                // bind caption text
                if (albumCaption != null) {
                    binding.dmChatRoomAlbumCaption.visibility = View.VISIBLE
                    binding.dmChatRoomAlbumCaption.text = albumCaption
                } else {
                    binding.dmChatRoomAlbumCaption.visibility = View.GONE
                }
                // Observes with this holder as the lifecycle owner. The translated text replaces
                // the caption only if a caption was shown at first and a translation exists, and
                // it gets the same prefix as the original.
                mediaAlbumHelper.translateMessage(chatMediaItem.cid, chatMediaItem.msgId, image.caption)
                    .observe(this) {
                        if (albumCaption != null && it?.translation != null) {
                            binding.dmChatRoomAlbumCaption.text =
                                mediaAlbumHelper.prefixCaption(it.translation, chatMediaItem.total, chatMediaItem.idx, mediaSetCaption)
                        }
                    }

                applyMentionTag(binding.dmChatRoomAlbumCaption)
            } catch (ex: Exception) {
                Log.errorWithThrowable(TAG, "failed to bind image data", ex)
            }
        }
    }

    class VideoViewHolder(
        lifecycleOwner: LifecycleOwner,
        private val binding: ItemMediaChatRoomAlbumBinding,
        private val mediaAlbumHelper: ChatMediaHelper
    ) : LifecycleViewHolder(lifecycleOwner, binding.root) {

        /**
         * Works like the image holder, but parses VideoData, shows the video icon, and sets the
         * caption before loading the thumbnail.
         */
        fun bind(item: ChatMediaListItem?) {
            val context = binding.root.context

            item ?: return
            val chatMediaItem = item.media ?: return
            try {
                // A null parse result makes the !! throw, and the catch below logs it as a video
                // failure.
                val video = JsonUtils.fromJson(chatMediaItem.data.rawData, VideoData::class.java)!!
                binding.dmChatRoomAlbumImage.setOnClickListener {
                    Log.debug(TAG, "position is $adapterPosition, chatAttachment is ${chatMediaItem.msgId}")
                    if (adapterPosition >= 0) {
                        mediaAlbumHelper.bindMediaItem(adapterPosition, chatMediaItem)
                    }
                }

                binding.albumVideoIcon.visibility = View.VISIBLE
                binding.albumAudioIcon.visibility = View.GONE
                // This is the same rule as the image holder with the condition reversed: lock and
                // price appear only when the item is unavailable and its price is not 0.
                if (!chatMediaItem.available && chatMediaItem.price != 0) {
                    binding.dmChatRoomAlbumIcLock.visibility = View.VISIBLE
                    binding.dmChatRoomAlbumIcUnlock.visibility = View.GONE
                    binding.dmChatRoomAlbumPrice.visibility = View.VISIBLE
                    binding.dmChatRoomAlbumPrice.text = video.price.toString()
                } else {
                    binding.dmChatRoomAlbumIcLock.visibility = View.GONE
                    binding.dmChatRoomAlbumIcUnlock.visibility = View.VISIBLE
                    binding.dmChatRoomAlbumPrice.visibility = View.GONE
                }
                val mediaSetCaption = mediaAlbumHelper.mediaSetCaption(chatMediaItem, context.resources)
                val albumCaption = mediaAlbumHelper.prefixCaption(video.caption, chatMediaItem.total, chatMediaItem.idx, mediaSetCaption)
                // bind caption text
                if (albumCaption != null) {
                    binding.dmChatRoomAlbumCaption.visibility = View.VISIBLE
                    binding.dmChatRoomAlbumCaption.text = albumCaption
                } else {
                    binding.dmChatRoomAlbumCaption.visibility = View.GONE
                }
                // Swaps in the translated, prefixed caption only when a caption was first shown
                // and the translation is not null.
                mediaAlbumHelper.translateMessage(chatMediaItem.cid, chatMediaItem.msgId, video.caption)
                    .observe(this) {
                        if (albumCaption != null && it?.translation != null) {
                            binding.dmChatRoomAlbumCaption.text =
                                mediaAlbumHelper.prefixCaption(it.translation, chatMediaItem.total, chatMediaItem.idx, mediaSetCaption)
                        }
                    }
                // bind image
                val watermark = item.watermark
                // Uses the same watermark scaling as the image holder: profile size divided by a
                // third of the full width, applied to the default padding.
                val sourceBounds = Size(ValrezaGlide.getProfileSizePx(), ValrezaGlide.getProfileSizePx())
                val targetSize = Size(ValrezaGlide.getFullWidthPx() / 3, ValrezaGlide.getFullWidthPx() / 3)
                val scale = sourceBounds.width.toFloat() / targetSize.width
                val watermarkSize = WatermarkSize(ValrezaGlide.defaultPaddingPx(context) * scale)
                ValrezaGlide.loadWatermarkedImage(
                    binding.dmChatRoomAlbumImage,
                    video.thumbnailUrl, sourceBounds, watermark, watermarkSize)

                applyMentionTag(binding.dmChatRoomAlbumCaption)
            } catch (ex: Exception) {
                Log.errorWithThrowable(TAG, "failed to bind video data", ex)
            }
        }
    }

    class AudioViewHolder(
        lifecycleOwner: LifecycleOwner,
        private val binding: ItemMediaChatRoomAlbumBinding,
        private val mediaAlbumHelper: ChatMediaHelper
    ) : LifecycleViewHolder(lifecycleOwner, binding.root) {

        /**
         * Unlike the other holders, this one loads its thumbnail directly with Glide, with no
         * watermark, and also toggles the black cover over locked items.
         */
        fun bind(item: ChatMediaListItem?) {
            val context = binding.root.context

            item ?: return
            val chatMediaItem = item.media ?: return
            try {
                // A null result from the JSON round trip throws at !! and is logged by the catch
                // block as an audio failure.
                val audio = JsonUtils.fromJson(chatMediaItem.data.rawData, AudioData::class.java)!!
                binding.dmChatRoomAlbumImage.setOnClickListener {
                    Log.debug(TAG, "position is $adapterPosition, chatAttachment is ${chatMediaItem.msgId}")
                    if (adapterPosition >= 0) {
                        mediaAlbumHelper.bindMediaItem(adapterPosition, chatMediaItem)
                    }
                }
                // bind thumbnail
                binding.dmChatRoomAlbumImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                Log.debug(TAG, "thumbnail?: ${audio.thumbnailUrl}")
                binding.dmChatRoomAlbumImage.apply {
                    // Loads the voice-message drawable when the thumbnail URL is blank, or else
                    // the URL. Either way the image is sized to a third of the full width in both
                    // directions.
                    val request = Glide.with(context)
                        .load(if (audio.thumbnailUrl.isBlank())
                            context.getDrawable(R.drawable.bg_voice_message)
                        else audio.thumbnailUrl)
                        .override(ValrezaGlide.getFullWidthPx() / 3, ValrezaGlide.getFullWidthPx() / 3)
                        .centerCrop()
                    request.into(binding.dmChatRoomAlbumImage)
                }
                // The black background and CENTER_INSIDE scaling are set only here. This holds
                // because RecyclerView reuses holders only for rows of the same view type, so an
                // audio holder never later shows an image or video.
                binding.dmChatRoomAlbumImage.setBackgroundColor(Color.BLACK)
                // validate unlock status
                if (!chatMediaItem.available && chatMediaItem.price != 0) {
                    binding.dmChatRoomAlbumIcLock.visibility = View.VISIBLE
                    binding.dmChatRoomAlbumIcUnlock.visibility = View.GONE
                    binding.dmChatRoomAlbumPrice.visibility = View.VISIBLE
                    binding.dmChatRoomAlbumPrice.text = audio.price.toString()
                    binding.blackCover.visibility = View.VISIBLE
                } else {
                    binding.dmChatRoomAlbumIcLock.visibility = View.GONE
                    binding.dmChatRoomAlbumIcUnlock.visibility = View.VISIBLE
                    binding.dmChatRoomAlbumPrice.visibility = View.GONE
                    binding.blackCover.visibility = View.GONE
                }
                binding.albumVideoIcon.visibility = View.GONE
                binding.albumAudioIcon.visibility = View.VISIBLE
                val mediaSetCaption = mediaAlbumHelper.mediaSetCaption(chatMediaItem, context.resources)
                val albumCaption = mediaAlbumHelper.prefixCaption(audio.caption, chatMediaItem.total, chatMediaItem.idx, mediaSetCaption)
                // bind caption text
                if (albumCaption != null) {
                    binding.dmChatRoomAlbumCaption.visibility = View.VISIBLE
                    binding.dmChatRoomAlbumCaption.text = albumCaption
                } else {
                    binding.dmChatRoomAlbumCaption.visibility = View.GONE
                }
                // Replaces the caption with its translated, prefixed form once one arrives, but
                // only if a caption was shown at first.
                mediaAlbumHelper.translateMessage(chatMediaItem.cid, chatMediaItem.msgId, audio.caption)
                    .observe(this) {
                        if (albumCaption != null && it?.translation != null) {
                            binding.dmChatRoomAlbumCaption.text =
                                mediaAlbumHelper.prefixCaption(it.translation, chatMediaItem.total, chatMediaItem.idx, mediaSetCaption)
                        }
                    }

                applyMentionTag(binding.dmChatRoomAlbumCaption)
            } catch (ex: Exception) {
                Log.errorWithThrowable(TAG, "failed to bind audio data", ex)
            }
        }
    }

    // Static properties and functions

    companion object {
        /**
         * Makes the callback a plain static field for Java callers.
         */
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatMediaListItem>() {
            // Treats rows as the same when both msgId and idx match, so several media items from
            // one message stay separate rows. For example, msgId 7 with idx 0 and msgId 7 with idx
            // 1 are two different rows.
            override fun areItemsTheSame(oldItem: ChatMediaListItem, newItem: ChatMediaListItem) =
                oldItem.media.msgId == newItem.media.msgId
                        && oldItem.media.idx == newItem.media.idx
            // Relies on ChatMediaListItem's equals, so any field change makes the differ report
            // the row as changed and it is bound again.
            override fun areContentsTheSame(oldItem: ChatMediaListItem, newItem: ChatMediaListItem) =
                oldItem == newItem
        }

        const val TAG = "DmChatRoomMediaAlbum"

        /**
         * These values are returned by getItemViewType and checked in onCreateViewHolder, and the
         * two must stay in step.
         */
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_AUDIO = 3
    }
}
