/*
 * Groups the profile settings: cover and profile images, nickname, username, bio, and whether the
 * username was changed.
 */
package to.valreza.android.data.model.setting.myProfile

import to.valreza.android.model.ProfileImageConfig

data class MyProfileConfig(
    val coverImage: ProfileImageConfig,
    val profileImage: ProfileImageConfig,
    val nickname: String,
    val username: String,
    val isUsernameChanged: Boolean,
    val bio: String,
)
