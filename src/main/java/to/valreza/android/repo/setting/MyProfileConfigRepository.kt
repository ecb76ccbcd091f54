/*
 * Suspending contract to read and update the user's own profile settings.
 */
package to.valreza.android.repo.setting

import to.valreza.android.api.model.Media
import to.valreza.android.data.model.setting.myProfile.MyProfileConfig
import to.valreza.android.data.model.setting.myProfile.UpdateMyProfileConfigResult

interface MyProfileConfigRepository {
    suspend fun getMyProfileConfig(): MyProfileConfig
    /**
     * Every field defaults to null, so callers may name only those they supply.
     */
    suspend fun updateMyProfileConfig(
        coverImage: Media? = null,
        profileImage: Media? = null,
        nickname: String? = null,
        username: String? = null,
        bio: String? = null,
    ): UpdateMyProfileConfigResult
}
