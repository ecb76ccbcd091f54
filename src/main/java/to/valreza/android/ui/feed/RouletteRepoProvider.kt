/*
 * Returns the RouletteRepository singleton on every call, through one shared stateless instance.
 */
package to.valreza.android.ui.feed

import to.valreza.android.repo.RouletteRepository

internal class RouletteRepoProvider : () -> RouletteRepository {
    override fun invoke(): RouletteRepository = RouletteRepository.getInstance()

    companion object {
        val instance = RouletteRepoProvider()
    }
}
