/*
 * Adapter for the chat media grid that mixes local items still being uploaded with remote items.
 * getItemViewType maps each item to a layout id. onCreateViewHolder turns that id back into the
 * matching holder, and onBindViewHolder casts the item to the type that holder expects. The
 * coroutine scope goes to local holders for progress watching, and the listener goes to remote
 * holders for clicks. submitList replaces the whole list and redraws every cell.
 */
package to.valreza.android.ui.chatroom.item.media

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemChatContentMediaGridLocalBinding
import app.databinding.ItemChatContentMediaGridRemoteBinding
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.ui.model.chat.ChatMediaContentUi

class ChatMediaContentAdapter(
    private val itemScope: CoroutineScope,
    private val intentListener: ChatMediaItemListener
) : RecyclerView.Adapter<ChatMediaContentBaseViewHolder>() {

    /**
     * Holds the list passed to submitList itself, not a copy.
     */
    private var items: List<ChatMediaContentUi> = emptyList()

    /**
     * The casts hold because getItemViewType gave this position the layout of this holder type; a
     * holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: ChatMediaContentBaseViewHolder, position: Int) {
        val item: ChatMediaContentUi = items[position]

        if (holder is ChatMediaContentGridRemoteViewHolder) {
            holder.bind(item as ChatMediaContentUi.Remote)
        } else if (holder is ChatMediaContentGridLocalViewHolder) {
            holder.bind(item as ChatMediaContentUi.Local)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Layout resource ids double as view types, so each value is unique and leads straight to the
     * layout to inflate.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when(item) {
            is ChatMediaContentUi.Remote -> R.layout.item_chat_content_media_grid_remote
            is ChatMediaContentUi.Local -> R.layout.item_chat_content_media_grid_local
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMediaContentBaseViewHolder {
        return when(viewType) {
            R.layout.item_chat_content_media_grid_local -> {
                val binding =
                    ItemChatContentMediaGridLocalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                ChatMediaContentGridLocalViewHolder(
                    itemScope = itemScope,
                    binding = binding
                )
            }
            R.layout.item_chat_content_media_grid_remote -> {
                val binding =
                    ItemChatContentMediaGridRemoteBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                ChatMediaContentGridRemoteViewHolder(
                    binding = binding,
                    intentListener = intentListener
                )
            }
            else -> error("invalid viewType, viewType: $viewType")
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible cell, which also restarts upload watching for
     * every visible local item.
     */
    fun submitList(items: List<ChatMediaContentUi>) {
        this.items = items
        notifyDataSetChanged()
    }
}
