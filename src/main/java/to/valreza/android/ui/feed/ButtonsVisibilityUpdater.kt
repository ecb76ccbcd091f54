/*
 * Sets the show-more button and picks which description view is visible from the (expandable,
 * expanded) pair.
 */
package to.valreza.android.ui.feed

import android.view.View
import app.databinding.PostListProfileBinding

class ButtonsVisibilityUpdater(private val binding: PostListProfileBinding) :
    (Pair<Boolean, Boolean>) -> Unit {
    override fun invoke(pair: Pair<Boolean, Boolean>) {
        updateButtons(pair)
    }

    private fun updateButtons(pair: Pair<Boolean, Boolean>) {
        val (expandable, expanded) = pair
        // Example: (true, false) shows the button and the short text; (true, true) hides the
        // button and shows only the full text; (false, either) shows only the short text.
        binding.showFullDescButton.visibility = if (expandable && !expanded) View.VISIBLE else View.GONE
        binding.descText.visibility = if (expandable && expanded) View.GONE else View.VISIBLE
        binding.fullDescText.visibility = if (expandable && expanded) View.VISIBLE else View.GONE
    }
}
