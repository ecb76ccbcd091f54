/*
 * Lists membership plans, each with a checked flag, and binds every row to the shared view model
 * and lifecycle owner. submitList compares the current list with the new one, swaps in the new
 * list, and then sends only the changed positions to the RecyclerView. Rows are matched by plan
 * id. A matched row is redrawn only when its title, state, subscriber count or checked flag
 * differs.
 */
package to.valreza.android.ui.live

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemLiveCastMembershipConfigListBinding
import to.valreza.android.model.LiveCastMembershipConfigListItem
import to.valreza.android.utils.LifecycleAdapter

@StabilityInferred(parameters = 0)
class LiveCastMembershipConfigAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: LiveCastMembershipConfigViewModel
) : LifecycleAdapter<LiveCastMembershipConfigListViewHolder>() {
    companion object {
        const val TAG = "LiveCastMemConfigAdt"
    }

    /**
     * Starts empty and is always replaced whole by submitList, never changed in place.
     */
    private var items = listOf<LiveCastMembershipConfigListItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun bindItem(holder: LiveCastMembershipConfigListViewHolder, position: Int) {
        holder.bind(vm, items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveCastMembershipConfigListViewHolder {
        return LiveCastMembershipConfigListViewHolder(
            lifecycleOwner,
            ItemLiveCastMembershipConfigListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * The diff must be calculated before the list is replaced, because it needs the old list. The
     * new list must be assigned before the updates are dispatched, so that rows rebound during
     * dispatch read the new items. For example, going from plan ids [1, 2] to [2, 3] gives one
     * removal and one insertion. Plan 2 is rebound only if its content changed.
     */
    fun submitList(items: List<LiveCastMembershipConfigListItem>) {
        val diffCallback = ListDiffCallback(this.items, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.items = items

        diffResult.dispatchUpdatesTo(this)
    }

    @StabilityInferred(parameters = 0)
    private class ListDiffCallback(
        private val oldList: List<LiveCastMembershipConfigListItem>,
        private val newList: List<LiveCastMembershipConfigListItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Identity is the plan id alone, so a plan whose title or state changes is updated in its
         * row rather than removed and inserted again.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]

            return old.membershipPlanData.membershipPlan.id ==
                    new.membershipPlanData.membershipPlan.id
        }

        /**
         * Only these four values are compared. Changes to any other field of the item do not
         * redraw the row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]

            return old.membershipPlanData.membershipPlan.title ==
                    new.membershipPlanData.membershipPlan.title &&
                    old.membershipPlanData.membershipPlan.state ==
                    new.membershipPlanData.membershipPlan.state &&
                    old.membershipPlanData.subscriberCount ==
                    new.membershipPlanData.subscriberCount &&
                    old.isChecked == new.isChecked
        }
    }
}
