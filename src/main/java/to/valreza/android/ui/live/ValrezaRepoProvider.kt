/*
 * Supplies the shared ValrezaRepository, fetching it from getInstance on every call.
 */
package to.valreza.android.ui.live

import to.valreza.android.repo.ValrezaRepository

val ValrezaRepoProvider: () -> ValrezaRepository = { ValrezaRepository.getInstance() }
