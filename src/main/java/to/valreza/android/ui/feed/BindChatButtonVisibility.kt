/*
 * Shows or hides the chat button from a Boolean, and can be passed anywhere a (Boolean) -> Unit
 * callback is accepted.
 */
package to.valreza.android.ui.feed

import android.view.View
import app.databinding.PostListProfileBinding

class BindChatButtonVisibility(private val binding: PostListProfileBinding) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        updateVisibility(visible)
    }

    private fun updateVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        binding.chatButton.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
