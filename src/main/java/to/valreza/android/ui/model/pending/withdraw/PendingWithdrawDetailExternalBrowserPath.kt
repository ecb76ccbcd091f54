/*
 * Tags a path string with its kind, store product or roulette, so callers can branch on the
 * subtype.
 */
package to.valreza.android.ui.model.pending.withdraw

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class PendingWithdrawDetailExternalBrowserPath {

    /**
     * Readable without checking which subtype is held.
     */
    abstract val path: String

    data class StoreProductPath(override val path: String) : PendingWithdrawDetailExternalBrowserPath()

    data class RoulettePath(override val path: String) : PendingWithdrawDetailExternalBrowserPath()
}
