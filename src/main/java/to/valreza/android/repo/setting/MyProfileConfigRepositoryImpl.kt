/*
 * Reads and updates the signed-in user's profile settings through the API, running each network
 * call on the injected IO dispatcher so callers can suspend from any thread. Reading fetches the
 * profile and passes its user and background to the mapper. Updating builds one request from
 * optional fields and wraps the returned user. No state is kept between calls beyond the shared
 * API instance.
 */
package to.valreza.android.repo.setting

import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import profile.config.ProfileConfigMapper
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.Media
import to.valreza.android.api.model.ProfileImageCreateOp
import to.valreza.android.api.model.ProfileImageOp
import to.valreza.android.api.model.UpdateCelebProfileRequest
import to.valreza.android.data.model.setting.myProfile.MyProfileConfig
import to.valreza.android.data.model.setting.myProfile.UpdateMyProfileConfigResult

class MyProfileConfigRepositoryImpl @javax.inject.Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val myProfileConfigMapper: ProfileConfigMapper
) : MyProfileConfigRepository {

    /**
     * The API comes from its singleton accessor rather than from the constructor, so only the
     * dispatcher and mapper can be swapped in tests.
     */
    private val api: ValrezaApi = ValrezaApi.getInstance()

    override suspend fun getMyProfileConfig(): MyProfileConfig {
        return withContext(ioDispatcher) {
            val fetchUserProfileResponse = api.fetchMyProfile()
            myProfileConfigMapper.toProfileConfig(
                user = fetchUserProfileResponse.user,
                background =  fetchUserProfileResponse.background
            )
        }
    }
    override suspend fun updateMyProfileConfig(
        coverImage: Media?,
        profileImage: Media?,
        nickname: String?,
        username: String?,
        bio: String?
    ): UpdateMyProfileConfigResult {
        return withContext(ioDispatcher) {
            // A non-null cover image becomes a single create operation at index 0; null gives a
            // default-constructed ProfileImageOp, so the request always carries an op object for
            // both photos, never null.
            val coverPhotoOp: ProfileImageOp =
                coverImage?.let { ProfileImageOp(create = listOf(ProfileImageCreateOp(0, coverImage))) }
                    ?: ProfileImageOp()
            val profilePhotoOp: ProfileImageOp =
                profileImage?.let { ProfileImageOp(create = listOf(ProfileImageCreateOp(0, profileImage))) }
                    ?: ProfileImageOp()

            // The nickname is sent as name and the bio as description; null text
            // arguments pass through unchanged as null fields.
            val result = api.updateCelebProfile(
                UpdateCelebProfileRequest(
                    name = nickname,
                    username = username,
                    description = bio,
                    profileOp = profilePhotoOp,
                    backgroundOp = coverPhotoOp
                )
            )
            UpdateMyProfileConfigResult(payload = result.user)
        }
    }
}
