/*
 * Supplies the CreationExtras used to build a view model for a lazily resolved owner. It tries an
 * optional producer first, then the owner's default extras, and finally CreationExtras.Empty.
 */
package to.valreza.android.ui.withdraw

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class WithdrawRequestConfirmDialogFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer

        // Extras from the producer win; a missing or null result falls back to the owner's defaults.
        if (factoryPromise != null) {
            val result: CreationExtras? = factoryPromise.invoke();
            if (result != null) {
                return result;
            }
        }
        // Reading the Lazy resolves the owner only when the producer is missing or returns null,
        // so a non-null producer result never touches the owner.
        val storeOwner = ownerDelegate.value as? HasDefaultViewModelProviderFactory;
        return if (storeOwner != null)
            storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty;
    }
}
