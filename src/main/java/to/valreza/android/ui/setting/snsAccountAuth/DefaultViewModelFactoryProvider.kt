/*
 * Supplies a ViewModel factory on demand. It prefers the default factory of the lazily resolved
 * owner and otherwise uses the fragment's own default factory.
 */
package to.valreza.android.ui.setting.snsAccountAuth

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default factory when the owner provides one,
 * otherwise falls back to the fragment's default factory.
 */
class DefaultViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value forces the lazy owner, so this must only be called once that
     * owner can be resolved.
     */
    override fun invoke(): ViewModelProvider.Factory {
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?.let {
            return it
        }
        return fragment.defaultViewModelProviderFactory
    }
}
