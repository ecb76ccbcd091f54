/*
 * Builds the CreationExtras for a view model request, reading the lazily held owner only when no
 * caller-given extras exist.
 */
package to.valreza.android.auth.emailVerification

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the explicit extras producer first, then the owner's default creation extras.
private class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // A producer that returns null falls through to the owner, exactly as if no producer were
        // given.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value

        // Owners without default extras get CreationExtras.Empty, so the result is never null.
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
