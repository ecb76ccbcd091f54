/*
 * RecyclerView adapter that lists membership plan rows in the post editor confirm sheet. Rows come
 * only from submitList, which replaces the whole list and redraws every row. Each row's view
 * holder is built from an inflated plan-item binding together with the lifecycle owner given to
 * the adapter.
 */
package post.editor.confirm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostEditorConfirmMembershipPlanBinding
import to.valreza.android.model.PostEditorConfirmMembershipListItem
import to.valreza.android.ui.feed.editor.confirmDialog.PostEditorConfirmBottomSheetDialogViewHolder
import to.valreza.android.utils.LifecycleAdapter

class PostEditorConfirmAdapter(
    private val lifecycleOwner: LifecycleOwner
) : LifecycleAdapter<PostEditorConfirmBottomSheetDialogViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until submitList is called.
     */
    private var items: List<PostEditorConfirmMembershipListItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun bindItem(holder: PostEditorConfirmBottomSheetDialogViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Swaps the list reference without diffing, so every visible row is rebound. An empty list
     * clears all rows.
     */
    fun submitList(newItems: List<PostEditorConfirmMembershipListItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PostEditorConfirmBottomSheetDialogViewHolder {
        val binding = ItemPostEditorConfirmMembershipPlanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder shares the lifecycleOwner passed to the adapter. The dialog passes its view
        // lifecycle owner.
        return PostEditorConfirmBottomSheetDialogViewHolder(lifecycleOwner, binding)
    }
}
