/*
 * Shows the media picked for sending as RecyclerView rows, and the preview mode given at
 * construction picks one row layout for the whole list. Callers change the contents only through
 * submitList, which diffs the old and new lists and sends only the changes. onCreateViewHolder
 * then builds rows from the view type, and bindItem fills them from the current items. Every
 * holder gets the same lifecycle owner, and onViewRecycled releases a holder before its row is
 * reused.
 */
package to.valreza.android.ui.chatroom.sendMedia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemSendMediaPreviewImageBinding
import app.databinding.SendMediaPreviewAudioBinding
import app.databinding.SendMediaPreviewVideoBinding
import to.valreza.android.model.SendMediaPreviewMode
import to.valreza.android.ui.model.sendMediaConfig.SendMediaInfo
import to.valreza.android.utils.LifecycleAdapter

@StabilityInferred(parameters = 0)
class SendMediaPreviewAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val mode: SendMediaPreviewMode
) : LifecycleAdapter<SendMediaPreviewViewHolder>() {

    companion object {
        private const val TAG = "SendMediaPreviewAdapter"

        private const val VIEW_TYPE_IMAGE = 0
        private const val VIEW_TYPE_VIDEO = 1
        private const val VIEW_TYPE_AUDIO = 2
    }

    /**
     * Current contents, replaced only by submitList, which swaps it in before the diff is
     * dispatched so later binds read the new list.
     */
    private var items = emptyList<SendMediaInfo>()

    override fun getItemCount() = items.size

    /**
     * Ignores position: every row gets the type of the adapter's mode, so one adapter never mixes
     * images, video and audio.
     */
    override fun getItemViewType(position: Int): Int {
        return when(mode) {
            SendMediaPreviewMode.IMAGE -> VIEW_TYPE_IMAGE
            SendMediaPreviewMode.VIDEO -> VIEW_TYPE_VIDEO
            SendMediaPreviewMode.AUDIO -> VIEW_TYPE_AUDIO
        }
    }

    override fun bindItem(holder: SendMediaPreviewViewHolder, position: Int) {
        val item = items[position]

        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SendMediaPreviewViewHolder {
        return when (viewType) {
            VIEW_TYPE_IMAGE -> {
                ImagePreviewViewHolder(
                    lifecycleOwner,
                    ItemSendMediaPreviewImageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            VIEW_TYPE_VIDEO -> {
                with(VideoPreviewViewHolder.Companion) {
                    VideoPreviewViewHolder(
                        lifecycleOwner,
                        SendMediaPreviewVideoBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                }
            }

            VIEW_TYPE_AUDIO -> {
                AudioPreviewViewHolder(
                    lifecycleOwner,
                    SendMediaPreviewAudioBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> {
                // Reached only for a type that getItemViewType never returns.
                throw IllegalStateException("invalid viewType, viewType: $viewType")
            }
        }
    }

    override fun onViewRecycled(holder: SendMediaPreviewViewHolder) {
        super.onViewRecycled(holder)

        // The holder is told to release what it was bound to before the view goes back to the pool
        // for reuse.
        holder.release()
    }

    fun submitList(list: List<SendMediaInfo>) {
        val diff = SendMediaDiffCallback(this.items, list)

        // The diff runs on the calling thread against the old list. items must be replaced before
        // dispatchUpdatesTo, because the notifications it sends may bind rows from items right
        // away.
        DiffUtil.calculateDiff(diff).also { result ->
            this.items = list

            result.dispatchUpdatesTo(this@SendMediaPreviewAdapter)
        }
    }

    @StabilityInferred(parameters = 0)
    private class SendMediaDiffCallback(
        private val oldList: List<SendMediaInfo>,
        private val newList: List<SendMediaInfo>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        /**
         * Rows are matched by their media value, so reordering the same media gives moves rather
         * than remove-and-insert.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].media == newList[newItemPosition].media

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // Audio rows also compare thumbnailInfo, so a new thumbnail for the same media rebinds
            // the row. For images and video, matched rows always count as equal and are never
            // rebound.
            if (oldItem is SendMediaInfo.Audio && newItem is SendMediaInfo.Audio) {
                return oldItem.media == newItem.media && oldItem.thumbnailInfo == newItem.thumbnailInfo
            }

            return oldItem.media == newItem.media
        }
    }
}
