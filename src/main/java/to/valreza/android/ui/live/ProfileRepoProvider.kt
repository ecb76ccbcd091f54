/*
 * Returns ProfileRepository.getInstance() each time it is invoked as a () -> ProfileRepository
 * function: supplies the shared ProfileRepository, fetching it from getInstance on every call.
 */
package to.valreza.android.ui.live

import to.valreza.android.repo.ProfileRepository

object ProfileRepoProvider : () -> ProfileRepository {
    override fun invoke(): ProfileRepository {
        return ProfileRepository.getInstance()
    }
}
