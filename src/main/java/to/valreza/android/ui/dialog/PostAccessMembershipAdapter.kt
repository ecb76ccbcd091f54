/*
 * Feeds a list of membership plan items into selectable rows. submitList replaces the whole list,
 * and onCreateViewHolder inflates a row tied to the shared lifecycle owner. bindViewHolder then
 * hands each row its item together with the single event listener that receives plan selections.
 */
package to.valreza.android.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostEditorPostAccessMembershipSelectionBinding
import to.valreza.android.model.PostAccessConfigMembershipPlanListItem
import to.valreza.android.utils.LifecycleAdapter

/**
 * The membership plans adapter for the user to select from within the editor dialog.
 *
 * @property[lifecycleOwner] The lifecycle owner instance
 * @property[eventListener] The event listener instance
 * @property[items] The list of membership plan items
 */
internal class PostAccessMembershipAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: OnMembershipPlanClickListener,
) : LifecycleAdapter<PostEditorPostAccessMembershipSelectionViewHolder>() {

    /**
     * Holds the list reference passed to submitList; changes to that list show only after another
     * submitList call.
     */
    private var items: List<PostAccessConfigMembershipPlanListItem> = listOf()

    override fun getItemCount(): Int = items.size

    override fun bindItem(
        holder: PostEditorPostAccessMembershipSelectionViewHolder,
        position: Int,
    ) {
        holder.bind(items[position], eventListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PostEditorPostAccessMembershipSelectionViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated with the parent but not attached, leaving the RecyclerView to add the row
        // itself.
        val binding = ItemPostEditorPostAccessMembershipSelectionBinding.inflate(
            layoutInflater,
            parent,
            false,
        )

        return PostEditorPostAccessMembershipSelectionViewHolder(
            lifecycleOwner = lifecycleOwner,
            binding = binding,
        )
    }

    fun submitList(items: List<PostAccessConfigMembershipPlanListItem>) {
        this.items = items
        // Rebinds every row, since no per-item difference is computed.
        notifyDataSetChanged()
    }
}
