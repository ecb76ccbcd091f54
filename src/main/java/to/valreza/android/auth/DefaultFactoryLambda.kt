/*
 * Supplies a ViewModel factory on demand, preferring the lazily resolved store owner's default
 * factory over the fragment's own.
 */
package to.valreza.android.auth

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved only when a factory is requested, not at construction.
        val owner = ownerDelegate.value
            as? HasDefaultViewModelProviderFactory

        // Use the owner's default factory if it has one, otherwise the fragment's.
        return owner?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
