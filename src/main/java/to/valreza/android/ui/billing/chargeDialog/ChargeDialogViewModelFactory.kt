/*
 * Builds the charge dialog's view model from its fragment: the application comes from the hosting
 * activity and the optional cart item from the fragment arguments under CART_ITEM_KEY, the same
 * item the fragment reads in onCreate. Without arguments the cart item is null.
 */
package to.valreza.android.ui.billing.chargeDialog

import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import to.valreza.android.model.ChargeCartItem

class ChargeDialogViewModelFactory(
    private val fragment: ChargeDialogFragment,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val cartItem = fragment.arguments?.let {
            BundleCompat.getParcelable(it, ChargeDialogFragment.CART_ITEM_KEY, ChargeCartItem::class.java)
        }
        return ChargeDialogViewModel(
            app = fragment.requireActivity().application,
            cartItem = cartItem,
        ) as T
    }
}
