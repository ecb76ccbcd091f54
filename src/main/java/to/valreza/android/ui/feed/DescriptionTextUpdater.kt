/*
 * Writes a description into both the short and the full text views. It then asks the view holder
 * whether the short view is ellipsized and stores that answer in the view model as the expandable
 * flag.
 */
package to.valreza.android.ui.feed

import app.databinding.PostListProfileBinding

class DescriptionTextUpdater(
    private val binding: PostListProfileBinding,
    private val holder: PostListProfileViewHolder,
    private val vm: PostListViewModel
) : (String?) -> Unit {
    override fun invoke(description: String?) {
        showDescription(description)
    }

    private fun showDescription(description: String?) {
        // A null description returns early, leaving the previous text in place.
        if (description == null) {
            return
        }
        binding.descText.text = description
        binding.fullDescText.text = description
        holder.checkEllipsizedAsync(binding.descText) {
            vm.setExpandable(it)
        }
    }
}
