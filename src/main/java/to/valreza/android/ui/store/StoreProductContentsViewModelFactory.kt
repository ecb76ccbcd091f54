/*
 * Builds the store product contents view model for a contents fragment: the application of the
 * fragment's activity and the product id from its navigation arguments.
 */
package to.valreza.android.ui.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StoreProductContentsViewModelFactory(
    private val fragment: StoreProductContentsFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val application = fragment.requireActivity().application
        val productId = StoreProductContentsFragmentArgs.fromBundle(fragment.requireArguments()).productId
        @Suppress("UNCHECKED_CAST")
        return StoreProductContentsViewModel(application, productId) as T
    }
}
