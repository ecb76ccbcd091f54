/*
 * Acts as a no-argument factory supplier; the lazy owner is resolved only when invoked, so
 * building an instance never touches the owner.
 */
package to.valreza.android.auth

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model factory: the owner's default factory if it has one,
 * else the fragment's default factory.
 */
class EmailSignUpFragmentFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        // An owner that is only a ViewModelStoreOwner, without HasDefaultViewModelProviderFactory,
        // fails the safe cast and falls back to the fragment's factory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
