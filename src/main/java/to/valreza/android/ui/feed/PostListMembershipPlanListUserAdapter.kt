/*
 * Shows membership plan rows to a viewing user in a RecyclerView and binds each item with the
 * shared PostListViewModel and a PostMediaEventListener. The row count depends on a visibility
 * flag, so items given to submitList stay hidden until setVisible(true). Every list or visibility
 * change redraws all rows through notifyDataSetChanged.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.databinding.PostMembershipPlanItemBinding
import to.valreza.android.model.PostListMembershipPlanListUserItem
import to.valreza.android.utils.LifecycleAdapter

@StabilityInferred(parameters = 0)
internal class PostListMembershipPlanListUserAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: PostListViewModel,
    private val eventListener: PostMediaEventListener,
) : LifecycleAdapter<PostListMembershipPlanListForUserViewHolder>() {
    internal var isVisible = false

    var items: List<PostListMembershipPlanListUserItem> = emptyList()

    /**
     * While hidden the count is 0 whatever the list holds. For example, two items show 0 rows,
     * then 2 after setVisible(true).
     */
    override fun getItemCount(): Int = if (isVisible) items.size else 0
    override fun bindItem(holder: PostListMembershipPlanListForUserViewHolder, position: Int) {
        val item = items[position]
        holder.bind(vm, item, eventListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostListMembershipPlanListForUserViewHolder = PostListMembershipPlanListForUserViewHolder(
        lifecycleOwner,
        this,
        PostMembershipPlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )

    override fun onViewRecycled(holder: PostListMembershipPlanListForUserViewHolder) {
        super.onViewRecycled(holder)
        // Runs after the base recycling step so each holder has its description laid out again
        // before it is rebound.
        holder.relayoutDescription()
    }

    companion object {
        private const val TAG = "PostListMemUserAdt"
    }

    fun submitList(list: List<PostListMembershipPlanListUserItem>) {
        items = list
        notifyDataSetChanged()
    }

    fun setVisible(isVisible: Boolean) {
        this.isVisible = isVisible
        notifyDataSetChanged()
    }
}
