/*
 * Produces a ViewModelProvider.Factory on demand: it returns the lazily resolved owner's default
 * factory when the owner has one, and otherwise the fragment's own default factory.
 */
package to.valreza.android.ui.store

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class DefaultFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here waits to resolve the owner until a factory is requested, rather
        // than at construction.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.let { hasDefaultViewModelProviderFactory ->
            hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
        }
            ?: fragment.defaultViewModelProviderFactory
    }
}
