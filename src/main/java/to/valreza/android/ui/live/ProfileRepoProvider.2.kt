/*
 * Supplies the shared ProfileRepository, fetching it from getInstance on every call.
 */
package to.valreza.android.ui.live

import to.valreza.android.repo.ProfileRepository

val ProfileRepoProvider: () -> ProfileRepository = { ProfileRepository.getInstance() }
