/*
 * Shows the author's display name and handle in the post header, and is invoked as a plain
 * (Profile) -> Unit function.
 */
package to.valreza.android.ui.feed

import android.content.Context
import app.databinding.ItemPostBinding
import to.valreza.android.R
import to.valreza.android.model.Profile

internal class ProfileNameBinder(
    private val binding: ItemPostBinding,
    private val context: Context
) : (Profile) -> Unit {

    override fun invoke(profile: Profile) {
        showAuthorNames(profile)
    }

    private fun showAuthorNames(profile: Profile) {
        binding.authorName.text = profile.name
        // The raw username is not shown as is; it is formatted through the usernameFormat string
        // resource.
        binding.authorUsername.text = context.getString(R.string.usernameFormat, profile.username)
    }
}
