/*
 * Chooses the view model factory at call time, taking it from the store owner if the owner
 * supplies a default factory and otherwise from the fragment.
 */
package to.valreza.android.auth.emailVerification

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the view model factory, preferring the owner's default factory over the fragment's. */
class AuthEmailUpdateFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading ownerProducer.value initializes the Lazy on the first call, so the owner is
        // resolved here rather than at construction.
        val hasExtras = ownerProducer.value as? HasDefaultViewModelProviderFactory
        return (hasExtras?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
    }

}
