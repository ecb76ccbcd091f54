/*
 * Backs the list of other membership plans. submitList swaps in the whole list. Each new holder
 * gets the adapter's lifecycleOwner and a freshly inflated row binding, and bindItem hands the
 * item at each position to the holder's bind.
 */
package to.valreza.android.ui.membership

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemMembershipPlanDetailOtherPlanListBinding
import to.valreza.android.ui.model.subscription.membershipDetail.MembershipPlanDetailOtherMembershipPlanUiState
import to.valreza.android.utils.LifecycleAdapter

class MembershipPlanDetailOtherPlanListAdapter(
    private val lifecycleOwner: LifecycleOwner,
) : LifecycleAdapter<MembershipPlanDetailOtherPlanListViewHolder>() {


    private var items: List<MembershipPlanDetailOtherMembershipPlanUiState> = emptyList()


    override fun getItemCount(): Int = items.size


    override fun bindItem(holder: MembershipPlanDetailOtherPlanListViewHolder, position: Int) {

        holder.bind(items[position])

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MembershipPlanDetailOtherPlanListViewHolder {

        // The row is inflated against parent for its layout params but not attached, since the
        // RecyclerView attaches it itself.
        return MembershipPlanDetailOtherPlanListViewHolder(
            lifecycleOwner = lifecycleOwner,
            binding = ItemMembershipPlanDetailOtherPlanListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }


    fun submitList(items: List<MembershipPlanDetailOtherMembershipPlanUiState>) {
        this.items = items
        // Every row is rebound on each submit because no per-item diff is computed; an empty list
        // shows no rows.
        notifyDataSetChanged()
    }


    companion object {

        private const val TAG = "MembershipPlanDetailOtherPlanListAdt"


    }

}
