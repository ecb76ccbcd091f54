/*
 * Builds the view model of an explore "show more" screen from the screen's application and the
 * bucket it shows, read from the fragment's navigation arguments.
 */
package to.valreza.android.ui.home.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExploreCategoryShowMoreViewModelFactory(
    private val fragment: ExploreCategoryShowMoreFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ExploreCategoryShowMoreViewModel(
            fragment.requireActivity().application,
            ExploreCategoryShowMoreFragmentArgs.fromBundle(fragment.requireArguments()).targetBucket
        ) as T
}
