/*
 * Supplies the shared AblyRepository instance each time it is invoked, as a function object that
 * takes no arguments.
 */
package to.valreza.android.ui.feed

import to.valreza.android.repo.AblyRepository

private object AblyRepoProvider : () -> AblyRepository {
    override fun invoke(): AblyRepository {
        return AblyRepository.getInstance()
    }
}
