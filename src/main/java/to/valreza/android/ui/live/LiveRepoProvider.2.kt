/*
 * Supplies the shared LiveRepository, fetching it from getInstance on every call.
 */
package to.valreza.android.ui.live

import to.valreza.android.repo.LiveRepository

val LiveRepoProvider : () -> LiveRepository = { LiveRepository.getInstance() }
