/*
 * RecyclerView adapter for the media rows of the edit-post screen. submitList replaces the whole
 * list, onCreateViewHolder inflates a single row type, and bindItem, the LifecycleAdapter hook in
 * place of onBindViewHolder, binds each row with the shared event listener. Every holder receives
 * the adapter's lifecycle owner.
 */
package to.valreza.android.ui.feed.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.databinding.EditPostUploadListItemBinding
import to.valreza.android.model.PostEditorUploadListItem
import to.valreza.android.utils.LifecycleAdapter

class EditPostMediaAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: EditPostEventListener
) : LifecycleAdapter<EditPostUploadListItemViewHolder>() {

    constructor(fragment: Fragment, listener: EditPostEventListener) :
        this(lifecycleOwner = fragment.viewLifecycleOwner, eventListener = listener)

    companion object {
        private const val logTag = "EditPostMediaAdapter"
    }

    /**
     * Starts empty, so the list shows no rows until submitList is called.
     */
    private var items: List<PostEditorUploadListItem.EditPostListItem> = listOf()

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun bindItem(holder: EditPostUploadListItemViewHolder, position: Int) {
        holder.bind(items[position], eventListener)
    }

    /**
     * viewType is ignored because every row uses the same holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditPostUploadListItemViewHolder {
        return EditPostUploadListItemViewHolder(
            lifecycleOwner,
            EditPostUploadListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Keeps the caller's list as given and redraws every row, with no diffing. An empty list
     * clears the view.
     */
    fun submitList(items : List<PostEditorUploadListItem.EditPostListItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}

typealias MediaListAdapter = EditPostMediaAdapter
