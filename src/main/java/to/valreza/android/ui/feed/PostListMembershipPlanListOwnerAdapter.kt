/*
 * Shows the owner's membership plan rows in a RecyclerView and binds each item with the shared
 * PostListViewModel and the owner click listener. A visibility flag gates the row count, so a
 * submitted list stays hidden until setVisible(true). Both submitList and setVisible redraw every
 * row through notifyDataSetChanged.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.databinding.MembershipPlanListOwnerBinding
import to.valreza.android.model.PostListMembershipPlanListOwnerItem
import to.valreza.android.utils.LifecycleAdapter

@StabilityInferred(parameters = 0)
internal class PostListMembershipPlanListOwnerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: PostListViewModel,
    private val eventListener: PostListMembershipPlanListOwnerEventListener,
) : LifecycleAdapter<PostListMembershipPlanListForOwnerViewHolder>() {
    internal var isVisible = false

    var items: List<PostListMembershipPlanListOwnerItem> = emptyList()

    /**
     * Reports zero rows while hidden. For example, three submitted items give a count of 0, and 3
     * after setVisible(true).
     */
    override fun getItemCount(): Int = if (isVisible) items.size else 0
    override fun bindItem(holder: PostListMembershipPlanListForOwnerViewHolder, position: Int) {
        val item = items[position]
        holder.bind(vm, item, eventListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostListMembershipPlanListForOwnerViewHolder = PostListMembershipPlanListForOwnerViewHolder(
        lifecycleOwner,
        this,
        MembershipPlanListOwnerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )

    override fun onViewRecycled(holder: PostListMembershipPlanListForOwnerViewHolder) {
        super.onViewRecycled(holder)
        // Each recycled holder has relayoutDescription called after the base handling and before
        // it can be bound to another item.
        holder.relayoutDescription()
    }

    fun submitList(list: List<PostListMembershipPlanListOwnerItem>) {
        items = list
        notifyDataSetChanged()
    }

    fun setVisible(isVisible: Boolean) {
        this.isVisible = isVisible
        notifyDataSetChanged()
    }

    @Suppress("UNUSED")
    companion object {
        private const val TAG = "PostListMemOwnerAdt"
    }
}
