/*
 * Returns LiveRepository.getInstance() each time it is invoked as a () -> LiveRepository: supplies
 * the shared LiveRepository, fetching it from getInstance on every call.
 */
package to.valreza.android.ui.live

import to.valreza.android.repo.LiveRepository

object LiveRepoProvider : () -> LiveRepository {
    override fun invoke(): LiveRepository {
        return LiveRepository.getInstance()
    }
}
