/*
 * Shows membership plan items in a list. submitList swaps in the whole list and redraws every row.
 * onCreateViewHolder inflates a row binding and gives it the lifecycle owner, and each bind passes
 * the item and the shared click listener to its holder.
 */
package to.valreza.android.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostEditorPostAccessMembershipSelectionBinding
import to.valreza.android.model.PostAccessConfigMembershipPlanListItem
import to.valreza.android.utils.LifecycleAdapter

internal class PostAccessPlanAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: OnPaidPostPlanClickListener,
) :
    LifecycleAdapter<PostEditorPostAccessPaidViewHolder>() {

    /**
     * Replaced in full by submitList; it starts empty, so the item count is zero until a list
     * arrives.
     */
    private var items = listOf<PostAccessConfigMembershipPlanListItem>()

    override fun getItemCount(): Int = items.size

    override fun bindItem(holder: PostEditorPostAccessPaidViewHolder, position: Int) {
        holder.bind(item = items[position], eventListener = eventListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PostEditorPostAccessPaidViewHolder {
        return PostEditorPostAccessPaidViewHolder(
            lifecycleOwner = lifecycleOwner,
            binding = ItemPostEditorPostAccessMembershipSelectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    fun submitList(items: List<PostAccessConfigMembershipPlanListItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}
