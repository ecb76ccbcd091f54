/*
 * Builds a StoreProductInfoViewModel from the fragment's application and product id, whatever
 * modelClass is requested.
 */
package to.valreza.android.ui.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory constructor(
    private val fragment: StoreProductInfoFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // requireActivity throws unless the fragment is attached to an activity.
        val application = fragment.requireActivity().application
        val productId = StoreProductInfoFragment.getProductId(fragment)
        @Suppress("UNCHECKED_CAST")
        return StoreProductInfoViewModel(application, productId) as T
    }
}
