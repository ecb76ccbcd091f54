/*
 * Fills a post list item's author header from a Profile. It sets the display name, formats the
 * username through the usernameFormat string resource, and renders a small ProfileImage inside the
 * profileImage compose host. Because it is a function object, it can be passed wherever a
 * (Profile) -> Unit callback is expected.
 */
package to.valreza.android.ui.feed.wall.postList

import android.content.Context
import app.databinding.PostListItemBinding
import to.valreza.android.R
import to.valreza.android.model.Profile
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.ui.model.profile.ProfileImageInfo

internal class BindAuthorLambda(
    private val binding: PostListItemBinding,
    private val context: Context
) : (Profile) -> Unit {
    override fun invoke(profile: Profile) {
        with(binding) {
            authorName.text = profile.name
            authorUsername.text = context.getString(
                R.string.usernameFormat,
                profile.username
            )
            profileImage.setContent {
                ProfileImage(
                    ProfileImageInfo.from(profile),
                    ProfileImageSize.Small
                )
            }
        }
    }

}
