/*
 * Returns the PurchaseRepository singleton on every call, through one shared stateless instance.
 */
package to.valreza.android.ui.feed

import to.valreza.android.repo.PurchaseRepository

internal class PurchaseRepoProvider : () -> PurchaseRepository {
    override fun invoke(): PurchaseRepository = PurchaseRepository.getInstance()

    companion object {
        val instance = PurchaseRepoProvider()
    }
}
