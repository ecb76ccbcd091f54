/*
 * Acts as a zero-argument function that returns a ViewModelProvider.Factory, so an instance can be
 * passed wherever a factory-producing lambda is expected.
 */
package to.valreza.android.ui.quareLin.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's default factory when it has one, otherwise the fragment's.
class QuareLinHomeFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * Reading ownerDelegate.value here resolves the lazy owner only when a factory is requested,
     * not when this object is built.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
