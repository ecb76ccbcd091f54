/*
 * Builds a ViewModel factory on demand, usable as a plain function: the lazily resolved owner's
 * default factory when it offers one, otherwise the fragment's.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    // Uses the owner's default factory if it has one, else the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved only when a factory is requested, not when this provider is
        // constructed.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
