/*
 * Fills the profile editor's starting state from the signed-in user's profile and cover image: a
 * default profile picture or a missing cover shows as empty, any other as its remote URL; the
 * nickname is the display name and the bio the profile description.
 */
package profile.config

import javax.inject.Inject
import to.valreza.android.api.model.Media
import to.valreza.android.data.model.setting.myProfile.MyProfileConfig
import to.valreza.android.model.MyProfile
import to.valreza.android.model.ProfileImageConfig

class ProfileConfigMapper @Inject constructor() {
    fun toProfileConfig(user: MyProfile, background: Media?): MyProfileConfig = MyProfileConfig(
        coverImage = background?.let { ProfileImageConfig.Remote(it.url) } ?: ProfileImageConfig.Empty,
        profileImage = if (user.isDefaultProfile) {
            ProfileImageConfig.Empty
        } else {
            ProfileImageConfig.Remote(user.profileUrl)
        },
        nickname = user.displayName,
        username = user.username,
        isUsernameChanged = user.isUsernameChanged,
        bio = user.description,
    )
}
