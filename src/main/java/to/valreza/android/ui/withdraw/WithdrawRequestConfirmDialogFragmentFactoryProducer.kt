/*
 * Supplies the ViewModelProvider.Factory for a lazily resolved owner. It uses the owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory, and otherwise falls back
 * to the fragment's own default factory.
 */
package to.valreza.android.ui.withdraw

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class WithdrawRequestConfirmDialogFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val result = ownerDelegate.value as? HasDefaultViewModelProviderFactory;
        return result?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
