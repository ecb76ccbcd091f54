/*
 * Returns ProfileRepository.getInstance() each time it is invoked as a () -> ProfileRepository
 * function.
 */
package to.valreza.android.ui.live

import to.valreza.android.repo.ProfileRepository

private object ProfileRepoProvider : () -> ProfileRepository {
    override fun invoke(): ProfileRepository {
        return ProfileRepository.getInstance()
    }
}
