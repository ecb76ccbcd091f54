/*
 * Acts as a no-argument extras supplier, so an instance can be passed wherever such a function is
 * expected.
 */
package to.valreza.android.auth

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras for the sign-up view model: the given producer's result if there is one,
 * else the owner's default extras, else empty extras.
 */
class EmailSignUpFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {

    override fun invoke(): CreationExtras {
        // The producer's result type is non-null, so the owner is consulted only when no producer
        // was given; that first read of ownerDelegate resolves the lazy owner here, not at
        // construction.
        return (extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
    }
}
