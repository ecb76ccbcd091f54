/*
 * Enables the unlock button exactly when the incoming disabled flag is false, so true disables it.
 */
package to.valreza.android.ui.feed.wall.postList

import app.databinding.PostListItemBinding

internal class UnlockButtonEnabledObserver(
    private val binding: PostListItemBinding
) : (Boolean) -> Unit {
    override fun invoke(disabled: Boolean) {
        binding.unlockAuthenticButton.isEnabled = !disabled
    }
}
