/*
 * Picks the ViewModelProvider.Factory for a view model lookup. The owner from ownerDelegate is
 * checked first. The fragment held in thisViewModels is used only when that owner is not a
 * HasDefaultViewModelProviderFactory.
 */
package to.valreza.android.ui.live.viewerList

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class LiveViewerListForHostTabFragmentSpecialFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // ownerDelegate is read only inside invoke, not at construction, so it is touched only
        // when a factory is requested.
        val owner = ownerDelegate.value
        // Falls back to the fragment's own factory when the owner provides none
        return (if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }) ?: thisViewModels.defaultViewModelProviderFactory
    }
}
