/*
 * Resolves the factory only when invoked, so the lazy owner is first created on demand and the
 * fragment's factory serves as the fallback.
 */
package to.valreza.android.ui.dialog.createContent

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the ViewModelProvider.Factory for a viewModels delegate of the dialog,
 * preferring the owner's default factory over the fragment's own.
 */
class CreateContentDialogFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner on the first call; later calls reuse that same
        // instance.
        val owner = ownerDelegate.value
        
        // Use the owner's default factory if it provides one
        val ownerFactory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        // A plain ViewModelStoreOwner without HasDefaultViewModelProviderFactory yields null here
        // and falls through to the fragment's factory.
        if (ownerFactory != null) {
            return ownerFactory
        }
        
        // Fallback to fragment's default factory
        return fragment.defaultViewModelProviderFactory
    }
}
