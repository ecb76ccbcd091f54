/*
 * Shows the divider between the description action buttons only when the description is expandable
 * but collapsed, the expanded-link flag is set and a translated text exists.
 */
package to.valreza.android.ui.feed

import android.view.View
import app.databinding.PostListProfileBinding
import to.valreza.android.utils.Quadruple

class LinkVisibilityUpdater(private val binding: PostListProfileBinding) :
    (Quadruple<Boolean, Boolean, Boolean, String?>) -> Unit {
    override fun invoke(quad: Quadruple<Boolean, Boolean, Boolean, String?>) {
        updateLinkVisibility(quad)
    }

    private fun updateLinkVisibility(quad: Quadruple<Boolean, Boolean, Boolean, String?>) {
        val (expandable, expanded, expandedLink, translatedDescText) = quad
        // Example: (true, false, true, non-blank text) is the only input that shows the divider;
        // flipping any one flag or blanking the text hides it.
        val shouldInvisible = !expandable || expanded || !expandedLink || translatedDescText.isNullOrBlank()
        binding.descActionButtonDivider.visibility = if (shouldInvisible) View.GONE else View.VISIBLE
    }
}
