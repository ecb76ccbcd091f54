/*
 * Builds the owner's view of an empty post list. The write-post button passes its click to the
 * event listener. The create-store button logs a tracking event and asks the view model to open a
 * link. Observers on the view model's tab and isEmpty values keep the layout visibility and the
 * button state current. Nothing reacts until bind has been called.
 */
package to.valreza.android.ui.feed

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostListEmptyStatusOwnerBinding
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.utils.InAppEventTracker

@StabilityInferred(parameters = 0)
class PostListEmptyStatusOwnerViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: PostListEmptyStatusAdapter,
    private val binding: ItemPostListEmptyStatusOwnerBinding
) : PostListEmptyStatusViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(
        vm: PostListViewModel,
        eventListener: PostListEmptyStatusListener
    ) {
        binding.writePostButton.setOnClickListener {
            eventListener.onPrimaryAction()
        }
        binding.createStoreButton.setOnClickListener {
            // The event records whether the current user is a creator, and comparing with true
            // counts a null result as not a creator.
            InAppEventTracker.trackInAppEvent {
                clickCreateStore().withCreator(ValrezaRepository.getInstance().isCreator() == true)
            }
            vm.requestOpenAuthBridgedCreateProductLink()
        }
        // Only the empty-state layout of the selected tab is shown
        vm.currentTab.observe(this) {
            binding.ownerEmptyPostLayout.visibility =
                if (it == PostListTab.POST) View.VISIBLE else View.GONE
            binding.ownerEmptyMembershipLayout.visibility =
                if (it == PostListTab.MEMBERSHIP) View.VISIBLE else View.GONE
            // This is a negated test, but the store layout is still visible only for STORE.
            binding.ownerEmptyStoreLayout.visibility =
                if (it != PostListTab.STORE) View.GONE else View.VISIBLE
        }
        // The create-store button is enabled only while isEmpty is true, so a non-empty list
        // disables it.
        vm.isListEmpty.observe(this) {
            binding.createStoreButton.isEnabled = it
        }
    }

    companion object {
        const val TAG = "PostListEmptyStatusOwnerVH"
    }

}
