/*
 * Paged RecyclerView adapter that shows ChatMediaListItem entries as album tiles. Caption
 * building, translation and click handling are passed to MediaAlbumHelper. Items are compared with
 * ChatMediaDiffCallback, and bind is not called for positions whose item is null. Each view holder
 * is tied to the given LifecycleOwner, and it observes translation LiveData with itself as owner.
 * bind sets every view it touches, including lock icons, price, cover, type icons, image and
 * caption, so a recycled holder carries nothing over from its previous item.
 */
package to.valreza.android.ui.myPage

import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import app.databinding.ItemMediaChatRoomAlbumBinding
import to.valreza.android.R
import to.valreza.android.model.AudioData
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.ImageData
import to.valreza.android.model.VideoData
import to.valreza.android.model.WatermarkSize
import to.valreza.android.ui.chatroom.ChatMediaHelper as MediaAlbumHelper
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.LifecyclePagedListAdapter
import to.valreza.android.utils.ValrezaGlide

class PurchasedMediaListAdapter(
    private val mediaAlbumHelper: MediaAlbumHelper,
    private val lifecycleOwner: LifecycleOwner,
) : LifecyclePagedListAdapter<ChatMediaListItem, PurchasedMediaListAdapter.PurchasedMediaListViewHolder>(
    ChatMediaDiffCallback(),
) {
    companion object {
        const val TAG = "PurchasedMediaListAdapter"
    }

    override fun bindItem(holder: PurchasedMediaListViewHolder, position: Int) {
        val item = getItem(position)

        if (item != null) {
            holder.bind(item)
        }
    }

    /**
     * The item view is inflated with attachToParent false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchasedMediaListViewHolder {
        return PurchasedMediaListViewHolder(
            lifecycleOwner,
            ItemMediaChatRoomAlbumBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            mediaAlbumHelper = mediaAlbumHelper,
        )
    }

    /**
     * Keeps one tile's binding together with the shared helper. All per-item state is applied in
     * bind.
     */
    class PurchasedMediaListViewHolder(
        lifecycleOwner: LifecycleOwner,
        private val binding: ItemMediaChatRoomAlbumBinding,
        private val mediaAlbumHelper: MediaAlbumHelper,
    ) : LifecycleViewHolder(
        lifecycleOwner,
        binding.root,
    ) {
        fun bind(item: ChatMediaListItem) {
            val context = binding.root.context
            val chatAttachment = item.media

            // 잠금 아이콘
            binding.dmChatRoomAlbumIcLock.visibility = View.GONE
            // 잠금해제 아이콘
            binding.dmChatRoomAlbumIcUnlock.visibility = View.GONE
            // Available media hide the price and the dark cover. Otherwise the lock icon, the
            // price and the black cover are shown. The unlock icon stays hidden in both branches.
            if (chatAttachment.available) {
                binding.dmChatRoomAlbumPrice.visibility = View.GONE
                binding.blackCover.visibility = View.GONE
            } else {
                // 잠금 아이콘 강조
                binding.dmChatRoomAlbumIcLock.visibility = View.VISIBLE
                // 잠금해제 아이콘
                binding.dmChatRoomAlbumIcUnlock.visibility = View.GONE

                // 가격은 항상 보여줘야 함
                binding.dmChatRoomAlbumPrice.visibility = View.VISIBLE
                // The raw price number is shown as text, with no formatting applied.
                binding.dmChatRoomAlbumPrice.text = chatAttachment.price.toString()

                // 블랙 커버 보여줌
                binding.blackCover.visibility = View.VISIBLE
            }

            // 영상 아이콘
            binding.albumVideoIcon.visibility = if (chatAttachment.type == "video") {
                View.VISIBLE
            } else {
                View.GONE
            }

            // 오디오 아이콘
            binding.albumAudioIcon.visibility = if (chatAttachment.type == "audio") {
                View.VISIBLE
            } else {
                View.GONE
            }

            // 썸네일 로딩
            val url = when (chatAttachment.mediaType) {
                "video" -> (chatAttachment.parsedData as VideoData).thumbnailUrl

                "image" -> (chatAttachment.parsedData as ImageData).thumbnailUrl

                "audio" -> (chatAttachment.parsedData as AudioData).thumbnailUrl

                else -> null
            }

            // Clearing the Glide request and the image first keeps a load started for a previous
            // item out of this recycled view. The background color stays visible when url is null,
            // which happens for any mediaType other than video, image or audio, because then no
            // load is started.
            binding.dmChatRoomAlbumImage.apply {
                Glide.with(context).clear(this)
                setImageResource(0)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.newColorBlack10,
                    ),
                )

                if (url != null) {
                    val watermarkInfo = item.watermark
                    // The requested image is a square of profileSizePx. The tile's content width
                    // is a third of fullWidthPx, for a three-column grid.
                    val imageSize = Size(ValrezaGlide.getProfileSizePx(), ValrezaGlide.getProfileSizePx())
                    val contentSize = Size(ValrezaGlide.getFullWidthPx() / 3, ValrezaGlide.getFullWidthPx() / 3)
                    // The padding is scaled by image width over content width. For example, with a
                    // padding of 16 px, profileSizePx 300 and fullWidthPx 1080, the content width
                    // is 360 and the watermark size is 16 × 300 / 360 ≈ 13.3.
                    val watermarkSize = WatermarkSize(
                        ValrezaGlide.defaultPaddingPx(context) * (imageSize.width.toFloat() / contentSize.width),
                    )

                    // Audio with a blank thumbnail URL falls back to the bundled voice-message
                    // drawable, sized to a third of the full width and loaded without a watermark.
                    // A blank URL for any other type still goes to loadWatermarkedImage.
                    if (chatAttachment.mediaType == "audio" && url.isBlank()) {
                        Glide.with(context)
                            .load(R.drawable.bg_voice_message)
                            .override(ValrezaGlide.getFullWidthPx() / 3)
                            .centerCrop()
                            .into(this)
                    } else {
                        ValrezaGlide.loadWatermarkedImage(
                            this,
                            url,
                            overrideSize = imageSize,
                            watermark = watermarkInfo,
                            watermarkSize = watermarkSize,
                        )
                    }
                }
            }

            // 캡션
            val resources = itemView.resources
            // The set caption is built from the item's resources and then combined with the
            // original caption, the set total and this item's idx.
            val mediaSetString = mediaAlbumHelper.mediaSetCaption(chatAttachment, resources)
            val caption = mediaAlbumHelper.prefixCaption(
                chatAttachment.parsedData?.caption,
                chatAttachment.total,
                chatAttachment.idx,
                mediaSetString,
            )

            // A null result hides the caption view entirely.
            if (caption != null) {
                binding.dmChatRoomAlbumCaption.visibility = View.VISIBLE
                binding.dmChatRoomAlbumCaption.text = caption
            } else {
                binding.dmChatRoomAlbumCaption.visibility = View.GONE
            }

            // 번역
            mediaAlbumHelper.translateMessage(
                chatAttachment.cid,
                chatAttachment.msgId,
                chatAttachment.parsedData?.caption,
            ).observe(
                this,
                {
                    // This runs on every emission from translateMessage. It rewrites the caption
                    // only when the item had a caption and a translation arrived, and it keeps the
                    // same total, idx and set prefix.
                    if (caption == null || it == null || it.translation == null) {
                        return@observe
                    }

                    binding.dmChatRoomAlbumCaption.text = mediaAlbumHelper.prefixCaption(
                        it.translation,
                        chatAttachment.total,
                        chatAttachment.idx,
                        mediaSetString,
                    )
                },
            )

            // adapterPosition is negative when the holder is not bound to a position, for example
            // while it is being removed, so such clicks are ignored.
            binding.dmChatRoomAlbumImage.setOnClickListener {
                // 현재 리스트에서 포지션을 가져오고, 미디어아이템을 클릭했을때 후처리를 요청해야 함
                if (adapterPosition >= 0) {
                    mediaAlbumHelper.bindMediaItem(adapterPosition, chatAttachment)
                }
            }
        }
    }
}
