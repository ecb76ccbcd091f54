/*
 * Marks the tab that matches the given value as selected and clears the post, membership and store
 * tabs that do not match.
 */
package to.valreza.android.ui.feed

import app.databinding.PostListProfileBinding
import to.valreza.android.ui.model.post.wall.PostListTab

class SelectedTabBinder(
    private val binding: PostListProfileBinding,
) {
    fun applySelectedTab(tab: PostListTab) {
        // Each tab is compared on its own, so every non-matching tab is deselected.
        binding.postTab.isSelected = tab == PostListTab.POST
        binding.membershipPlanTab.isSelected = tab == PostListTab.MEMBERSHIP
        binding.storeTab.isSelected = tab == PostListTab.STORE
    }
}
