/*
 * Shows emoticons in a RecyclerView, building each row's EmoticonViewHolder with the lifecycle
 * owner and binding it with the click listener. submitList swaps in the whole new list and redraws
 * every row, with no diffing.
 */
package to.valreza.android.ui.chatroom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemEmoticonSelectorBinding
import to.valreza.android.api.model.Emoticon
import to.valreza.android.utils.LifecycleAdapter

class EmoticonAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: (Emoticon) -> Unit
): LifecycleAdapter<EmoticonViewHolder>() {
    private var items: List<Emoticon>? = null
    private var query: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmoticonViewHolder {
        return EmoticonViewHolder(
            lifecycleOwner,
            ItemEmoticonSelectorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindItem(holder: EmoticonViewHolder, position: Int) {
        // Until a list is submitted, binding does nothing.
        val name = items?.get(position) ?: return
        holder.bind(name, eventListener)
    }

    /**
     * Reports zero rows before the first submitList.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    fun submitList(newList: List<Emoticon>) {
        this.items = newList
        notifyDataSetChanged()
    }
}
