/*
 * Loads a profile by uid through the profile repository held by the ValrezaRepository singleton,
 * suspending until the repository returns it.
 */
package to.valreza.android.ui.delegate.user

import javax.inject.Inject
import to.valreza.android.model.Profile
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository

class ProfileFetchDelegate @Inject constructor() {

    /**
     * Captured once at construction, so every later fetch uses this same repository instance.
     */
    private val profileRepository: ProfileRepository = ValrezaRepository.getInstance().profileRepository

    suspend fun fetchProfile(
        uid: String
    ): Profile {
        return profileRepository.getProfileSuspend(uid)!!
    }
}
