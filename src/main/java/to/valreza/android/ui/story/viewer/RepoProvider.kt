/*
 * Supplies the ValrezaRepository from getInstance() as a plain function value.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.repo.ValrezaRepository

internal object RepoProvider : () -> ValrezaRepository {
    override fun invoke(): ValrezaRepository = ValrezaRepository.getInstance()
}
