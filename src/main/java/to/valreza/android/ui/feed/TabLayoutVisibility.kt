/*
 * Shows or hides the profile's tab layout, and a hidden layout takes no space.
 */
package to.valreza.android.ui.feed

import androidx.core.view.isVisible
import app.databinding.PostListProfileBinding

class TabLayoutVisibility(
    private val binding: PostListProfileBinding,
) {
    fun applyVisibility(visible: Boolean) {
        binding.tabLayout.isVisible = visible
    }
}
