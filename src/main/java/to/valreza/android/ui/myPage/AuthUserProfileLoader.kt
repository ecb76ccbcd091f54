/*
 * Binds a signed-in user to the profile screen. Glide loads the profile image into the binding,
 * then the view model refreshes the follow counts for the user's uid and clears its profile image
 * cache.
 */
package to.valreza.android.ui.myPage

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.databinding.FragmentMyPageCelebBinding
import to.valreza.android.model.AuthUser
import to.valreza.android.utils.ValrezaGlide

/** Shows the signed-in user's profile image (or a default one) and refreshes their counters. */
internal class AuthUserProfileLoader(
    private val viewModel: MyPageCelebViewModel,
    private val context: Context,
    private val binding: FragmentMyPageCelebBinding
) : (AuthUser) -> Unit {
    override operator fun invoke(user: AuthUser) {
        // A user with no profile URL gets a fixed default image. Glide loads asynchronously, so
        // the counts below are requested without waiting for the image.
        Glide.with(context)
            .load(user.profileUrl ?: "https://static.media-host.example/res/profiles/profile_08.png")
            .apply(ValrezaGlide.profileRequestOptions())
            .centerCrop()
            .apply(RequestOptions.circleCropTransform())
            .into(binding.profileImage)
        viewModel.updateFollowingsCount(user.uid)
        viewModel.updateFollowersCount(user.uid)
        viewModel.clearProfileImageCache()
    }
}
