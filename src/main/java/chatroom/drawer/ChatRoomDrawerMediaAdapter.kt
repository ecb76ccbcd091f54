/*
 * Feeds a list of chat media items to drawer view holders. submitList swaps in a whole new list,
 * and each bound holder receives its item plus the shared click listener.
 */
package chatroom.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ChatRoomDrawerMediaBinding
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.ui.chatroom.drawer.ChatRoomDrawerMediaViewHolder
import to.valreza.android.utils.LifecycleAdapter

class ChatRoomDrawerMediaAdapter(
    val lifecycleOwner: LifecycleOwner,
    val eventListener: ChatMediaClickListener,
) :
    LifecycleAdapter<ChatRoomDrawerMediaViewHolder>() {

    /**
     * Replaced as a whole, never changed in place. It starts empty, so the item count is 0 until
     * the first submitList.
     */
    private var items: List<ChatMediaListItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun bindItem(holder: ChatRoomDrawerMediaViewHolder, position: Int) {
        holder.bind(items[position], eventListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChatRoomDrawerMediaViewHolder {
        // Inflates against parent for layout params without attaching to it. The holder also gets
        // the lifecycle owner and this adapter.
        return ChatRoomDrawerMediaViewHolder(
            lifecycleOwner,
            this,
            ChatRoomDrawerMediaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun submitList(list: List<ChatMediaListItem>) {
        this.items = list
        // Rebinds every row, since no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }
}
