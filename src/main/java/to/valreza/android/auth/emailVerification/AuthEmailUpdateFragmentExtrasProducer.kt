/*
 * Resolves the creation extras for a view model each time it is invoked, trying each source in a
 * fixed order of fallbacks.
 */
package to.valreza.android.auth.emailVerification

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the view model creation extras, falling back to the owner's defaults or to empty extras. */
class AuthEmailUpdateFragmentExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // A null producer or a null result falls through to the owner. Reading ownerProducer.value
        // initializes the Lazy on first use. An owner without default factory support yields
        // Empty.
        return extrasProducer?.invoke()
            ?: (ownerProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

}
