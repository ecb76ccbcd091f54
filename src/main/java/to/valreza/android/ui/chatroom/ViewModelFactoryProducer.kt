/*
 * Acts as a function that returns the ViewModelProvider.Factory for a fragment's view models,
 * resolved from a lazily supplied store owner.
 */
package to.valreza.android.ui.chatroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ownerDelegate.value is first read inside invoke, so constructing this object does not resolve
 * the owner.
 */
class ViewModelFactoryProducer(val thisViewModels: Fragment, val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    // Prefer the owner's default factory, otherwise use the fragment's own.
    override operator fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
        thisViewModels.defaultViewModelProviderFactory
}
