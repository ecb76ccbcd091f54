/*
 * Supplies the CreationExtras for a view model lookup. A non-null result from the optional
 * producer wins. Otherwise the owner's default extras are used, or Empty when the owner offers
 * none.
 */
package to.valreza.android.ui.live.viewerList

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import androidx.lifecycle.viewmodel.CreationExtras

class LiveViewerListForHostTabFragmentSpecialExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer that returns null counts as no producer, so the owner path still runs.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Empty keeps the result non-null for owners without default-factory support.
            CreationExtras.Empty
        }
    }
}
