/*
 * Keeps each user's profile and background images in a local database keyed by uid and refreshes
 * them from the remote user endpoint. The LiveData path returns the stored row at once and
 * refreshes in the background. The suspend path reads the database first and fetches only on a
 * miss. The own-user sync works from the authenticated user. Every write goes through
 * upsertProfileImage, so database observers see each refresh. getOrCreate must run before
 * requireInstance.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.profile.mapper.ProfileMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.Media
import to.valreza.android.model.ProfileImage
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.createScope
import to.valreza.android.utils.getTag
import to.valreza.android.utils.ignoreNull
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * UID를 통해 ProfileImage DB를 관리하는 Repository
 */
class ProfileImageRepository private constructor(
    private val valrezaRepository: ValrezaRepository,
) {
    companion object {
        private const val TAG = "ProfileImageRepository"

        @Volatile private var instance: ProfileImageRepository? = null

        fun getOrCreate(valrezaRepo: ValrezaRepository) = instance ?: synchronized(this) {
            instance ?: ProfileImageRepository(valrezaRepo).also { instance = it }
        }

        /**
         * Throws IllegalStateException if getOrCreate has not run yet.
         */
        fun getInstance() = instance ?: error("Repository Not Initialized")
    }

    /**
     * Lazy, so ProfileRepository.getInstance is resolved on first use rather than when this
     * repository is built.
     */
    private val profileRepo by lazy { ProfileRepository.getInstance() }
    private val api = ValrezaApi.create()
    private val profileMapper = ProfileMapper()

    /**
     * DB의 ProfileImage를 관찰하는 LiveData를 반환하고, 백그라운드에서 api로 받아온 값으로 DB를 갱신한다.
     *
     * api 요청이 실패하면 DB는 갱신되지 않고 로그만 남긴다.
     *
     * @param uid 프로필이미지를 찾을 UID.
     *
     * @see getProfileImage
     */
    fun getProfileImageLiveData(uid: String): LiveData<ProfileImage> {
        // The observation exists before the refresh starts, so observers get the stored row first
        // and then the row written by the background fetch.
        val res = valrezaRepository.db.profileImageDao().observeProfileImage(uid)
        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            try {
                val user = api.fetchUser(uid)
                upsertProfileImage(uid, user.profiles.orEmpty(), user.background)
            } catch (e: CancellationException) {
                Log.warn(getTag(this), "syncProfileImage cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(this), "syncProfileImage failed, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(this), "syncProfileImage failed, api", e)
                ValrezaSentry.capture(e)
            }
        }

        // Rows not stored yet are skipped, so observers see only stored profile images.
        return res.ignoreNull().map { it!! }
    }

    /**
     * [getProfileImageLiveData] 와 다르게 DB에서 먼저 Fetch하고, 없을 경우 api로 요청해 저장한 뒤 다시 조회한다.
     *
     * 그래도 uid에 대한 record를 찾을 수 없을 경우 null이 반환된다.
     *
     * @see getProfileImageLiveData
     */
    suspend fun getProfileImage(uid: String): ProfileImage? = withContext(Dispatchers.IO) {
        var res = valrezaRepository.db.profileImageDao().getProfileImage(uid)
        if (res != null) return@withContext res
        // Runs only on a database miss, and errors from fetchUser reach the caller.
        val user = api.fetchUser(uid)
        upsertProfileImage(uid, user.profiles.orEmpty(), user.background)
        // Unlike the LiveData path, this path also stores the user's profile.
        profileRepo.setProfile(profileMapper.toProfile(user.user))
        res = valrezaRepository.db.profileImageDao().getProfileImage(uid)
        return@withContext res
    }

    /**
     * 자신의 프로필 이미지를 [ValrezaApi.fetchUser]에서 확인한 뒤 업데이트 한다.
     */
    fun syncMyProfileImage() {
        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            try {
                // Does nothing when no authenticated user is loaded.
                val user = valrezaRepository.authUserLiveData.value ?: return@valrezaLaunchWithStart
                val userResponse = api.fetchUser(user.uid)
                upsertProfileImage(
                    userResponse.user.uid, userResponse.profiles.orEmpty(), userResponse.background
                )
                profileRepo.setProfile(profileMapper.toProfile(userResponse.user))
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(this), "sync my profile Image failed", e)
            }
        }
    }

    /**
     * api에서 받아온 값으로 만든 ProfileImage 객체를 DB에 insert한다.
     */
    private suspend fun upsertProfileImage(
        uid: String,
        profiles: List<Media>,
        background: Media?,
    ) {
        val profileImage = ProfileImage(
            uid = uid,
            profiles = profiles,
            background = background
        )
        valrezaRepository.db.profileImageDao().insertProfileImage(profileImage)
    }
}
