/*
 * Shows or hides the profile edit button, and a hidden button takes no layout space.
 */
package to.valreza.android.ui.feed

import androidx.core.view.isVisible
import app.databinding.PostListProfileBinding

class ProfileEditVisibility(
    private val binding: PostListProfileBinding,
) {
    fun applyVisibility(visible: Boolean) {
        binding.profileEditButton.isVisible = visible
    }
}
