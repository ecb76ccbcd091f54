/*
 * Sets the follow and unfollow buttons from a hidden flag, a disabled flag and a nullable
 * following flag. The hidden flag overrides the other two.
 */
package to.valreza.android.ui.feed

import app.databinding.PostListProfileBinding
import androidx.core.view.isVisible

class ButtonStateBinder(
    private val binding: PostListProfileBinding,
) {
    fun applyButtonState(buttonState: Triple<Boolean, Boolean, Boolean?>) {
        val (buttonHidden, buttonDisabled, isFollowing) = buttonState

        if (buttonHidden) {
            binding.followButton.isVisible = false
            binding.unfollowButton.isVisible = false
            // Returning early leaves the enabled state untouched while both buttons are hidden.
            return
        }

        when (isFollowing) {
            true -> {
                binding.followButton.isVisible = false
                binding.unfollowButton.isVisible = true
            }
            false -> {
                binding.followButton.isVisible = true
                binding.unfollowButton.isVisible = false
            }
            // With null, the visible button stays as it was, but enablement below still updates.
            null -> { /* Keep current state */ }
        }

        binding.followButton.isEnabled = !buttonDisabled
        binding.unfollowButton.isEnabled = !buttonDisabled
    }
}
