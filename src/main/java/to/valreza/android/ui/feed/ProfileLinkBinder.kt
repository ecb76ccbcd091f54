/*
 * Fills the profile link row from a Profile. It sets the built profile URL as the text, shows the
 * row only when a profile exists, and sets a click handler that opens the link through the view
 * model.
 */
package to.valreza.android.ui.feed

import android.view.View
import app.databinding.PostListProfileBinding
import to.valreza.android.model.Profile
import to.valreza.android.utils.ValrezaUrl

class ProfileLinkBinder(
    private val binding: PostListProfileBinding,
    private val vm: PostListViewModel,
) : (Profile?) -> Unit {
    override fun invoke(profile: Profile?) {
        bindProfile(profile)
    }

    private fun bindProfile(profile: Profile?) {
        // A null profile and a null URL from ValrezaUrl both leave the link text blank.
        binding.postListLinkUrl.text =
            if (profile == null) "" else ValrezaUrl.getInstance()?.buildProfileUrl(
                profile.username
            ) ?: ""
        binding.postListLinkLayout.visibility = if (profile != null) View.VISIBLE else View.GONE
        // The listener is set even for a null profile but does nothing then, and it also does
        // nothing when the username is null.
        binding.postListLinkLayout.setOnClickListener {
            if (profile != null && profile.username != null) {
                vm.openAuthBridgedPostListLink(profile.username!!)
            }
        }
    }
}
