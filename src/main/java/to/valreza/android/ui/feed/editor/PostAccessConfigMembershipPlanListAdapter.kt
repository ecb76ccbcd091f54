/*
 * RecyclerView adapter for the membership plans on the post access screen. Each row is a
 * PostAccessConfigMembershipPlanListViewHolder bound through LifecycleAdapter's bindItem with the
 * adapter's lifecycle owner, and row clicks go to the shared
 * PostAccessConfigMembershipPlanListener. The plan list is replaced whole by submitList.
 */
package to.valreza.android.ui.feed.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostAccessConfigMembershipPlanListBinding
import to.valreza.android.model.PostAccessConfigMembershipPlanListItem
import to.valreza.android.utils.LifecycleAdapter

class PostAccessConfigMembershipPlanListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: PostAccessConfigMembershipPlanListener
) : LifecycleAdapter<PostAccessConfigMembershipPlanListViewHolder>() {

    companion object {
        private const val logTag = "PaConfigMemListAdt"
    }

    /**
     * Empty until submitList is first called, so getItemCount returns zero before that.
     */
    private var plans = listOf<PostAccessConfigMembershipPlanListItem>()

    override fun getItemCount(): Int {
        return plans.count()
    }

    override fun bindItem(holder: PostAccessConfigMembershipPlanListViewHolder, position: Int) {
        holder.bind(plans[position], eventListener)
    }

    /**
     * viewType is ignored, so every plan row inflates the same layout without attaching it to the
     * parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : PostAccessConfigMembershipPlanListViewHolder {
        return PostAccessConfigMembershipPlanListViewHolder(
            lifecycleOwner,
            ItemPostAccessConfigMembershipPlanListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Stores the list reference and rebinds every row, since no diff is computed. Passing an empty
     * list removes all plans from view.
     */
    fun submitList(list: List<PostAccessConfigMembershipPlanListItem>) {
        this.plans = list
        notifyDataSetChanged()
    }
}
