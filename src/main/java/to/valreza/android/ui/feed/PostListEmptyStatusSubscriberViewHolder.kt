/*
 * Shows the subscriber's view of an empty post list. Once bindTabVisibility runs, an observer on
 * the view model's tab shows one of the post, membership or store layouts. Any other tab value
 * hides all three.
 */
package to.valreza.android.ui.feed

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostListEmtpyStatusSubscriberBinding
import to.valreza.android.ui.model.post.wall.PostListTab

@StabilityInferred(parameters = 0)
class PostListEmptyStatusSubscriberViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: PostListEmptyStatusAdapter,
    private val binding: ItemPostListEmtpyStatusSubscriberBinding
) : PostListEmptyStatusViewHolder(lifecycleOwner, adapter, binding.root) {

    /**
     * The layouts keep their default visibility until this is called, and the visibility update
     * runs again on every later tab change.
     */
    fun bindTabVisibility(vm: PostListViewModel) {
        vm.currentTab.observe(this) {
            binding.userEmptyPostLayout.visibility =
                if (it == PostListTab.POST) View.VISIBLE else View.GONE
            binding.userEmptyMembershipLayout.visibility =
                if (it == PostListTab.MEMBERSHIP) View.VISIBLE else View.GONE
            binding.userEmptyStoreLayout.visibility =
                if (it != PostListTab.STORE) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val TAG = "PostListEmptyStatusSubscriberVH"
    }

}
