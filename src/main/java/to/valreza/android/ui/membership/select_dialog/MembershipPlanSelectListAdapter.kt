/*
 * Backs the plan selection list with three row kinds, header, divider and plan, chosen from each
 * item's sealed type. Every holder shares the adapter's lifecycle owner, and header and plan rows
 * bind through the one dialog view model. submitList swaps the whole list and redraws all rows,
 * and recycled plan rows detach their description layout listener.
 */
package to.valreza.android.ui.membership.select_dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemMembershipPlanSelectListDividerBinding
import app.databinding.MembershipPlanSelectListHeaderBinding
import app.databinding.PostMembershipPlanItemBinding
import to.valreza.android.model.MembershipPlanSelectListItem
import to.valreza.android.utils.LifecycleAdapter

class MembershipPlanSelectListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: MembershipPlanSelectDialogViewModel,
) : LifecycleAdapter<MembershipPlanSelectListBaseViewHolder<*>>() {
    private var items: List<MembershipPlanSelectListItem> = emptyList()

    override fun getItemCount() = items.count()

    /**
     * Header, divider and plan items map to view types 1, 2 and 3, which onCreateViewHolder turns
     * back into holders.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MembershipPlanSelectListItem.Header -> VIEW_TYPE_HEADER
            is MembershipPlanSelectListItem.Divider -> VIEW_TYPE_DIVIDER
            is MembershipPlanSelectListItem.Plan -> VIEW_TYPE_PLAN
        }
    }

    /**
     * The Plan cast holds because getItemViewType maps only Plan items to the plan holder type,
     * and divider rows need no data.
     */
    override fun bindItem(holder: MembershipPlanSelectListBaseViewHolder<*>, position: Int) {
        val item = items[position]
        when (holder) {
            is MembershipPlanSelectListHeaderViewHolder -> {
                holder.bindTitle(viewModel)
            }
            is MembershipPlanSelectListDividerViewHolder -> {
                // do nothing
            }
            is MembershipPlanSelectListPlanViewHolder -> {
                holder.bind(
                    viewModel,
                    item as MembershipPlanSelectListItem.Plan,
                )
            }
            else -> Unit
        }
    }

    /**
     * Any type other than 1, 2 or 3 throws, and getItemViewType never returns one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembershipPlanSelectListBaseViewHolder<*> {
        return when (viewType) {
            VIEW_TYPE_HEADER -> MembershipPlanSelectListHeaderViewHolder(
                lifecycleOwner,
                MembershipPlanSelectListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            VIEW_TYPE_DIVIDER -> MembershipPlanSelectListDividerViewHolder(
                lifecycleOwner,
                ItemMembershipPlanSelectListDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            VIEW_TYPE_PLAN -> MembershipPlanSelectListPlanViewHolder(
                lifecycleOwner,
                PostMembershipPlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            else -> error("invalid viewType, viewType: $viewType")
        }
    }

    /**
     * Detaching the listener here keeps a recycled card from calling setMoreButtonVisible for its
     * previous plan.
     */
    override fun onViewRecycled(holder: MembershipPlanSelectListBaseViewHolder<*>) {
        super.onViewRecycled(holder)
        when (holder) {
            is MembershipPlanSelectListPlanViewHolder -> holder.releaseLayout()
            else -> Unit
        }
    }

    /**
     * With no per-item diffing, every row is rebound on each submission, which re-runs each plan
     * holder's bind.
     */
    fun submitList(list: List<MembershipPlanSelectListItem>) {
        items = list
        notifyDataSetChanged()
    }

    companion object {
        const val TAG = "MemSelectListAdt"
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_DIVIDER = 2
        const val VIEW_TYPE_PLAN = 3
    }
}
