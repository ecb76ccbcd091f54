/*
 * Returns LiveRepository.getInstance() each time it is invoked as a () -> LiveRepository.
 */
package to.valreza.android.ui.live

import to.valreza.android.repo.LiveRepository

private object LiveRepoProvider : () -> LiveRepository {
    override fun invoke(): LiveRepository {
        return LiveRepository.getInstance()
    }
}
