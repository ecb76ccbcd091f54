/*
 * Shows or hides the layout that holds the profile's action buttons, collapsing it when hidden.
 */
package to.valreza.android.ui.feed

import androidx.core.view.isVisible
import app.databinding.PostListProfileBinding

class ButtonGroupVisibility(
    private val binding: PostListProfileBinding,
) {
    fun applyVisibility(visible: Boolean) {
        binding.buttonGroupLayout.isVisible = visible
    }
}
