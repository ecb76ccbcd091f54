/*
 * Builds the view model of one media slider page from its fragment: the application comes from
 * the hosting activity and the slide from the parcelable item in the fragment arguments, the same
 * item the fragment reads in onCreateView. Creating the view model before arguments are set throws.
 */
package to.valreza.android.ui.feed

import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import to.valreza.android.model.PostMediaSliderListItem

class PostMediaSliderItemViewModelFactory(
    private val fragment: PostMediaSliderItemFragment,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val item = BundleCompat.getParcelable(
            fragment.requireArguments(),
            PostMediaSliderItemFragment.ARG_POST_MEDIA_LIST_ITEM,
            PostMediaSliderListItem::class.java,
        ) ?: throw IllegalStateException("invalid postMediaListItem")
        return PostMediaSliderItemViewModel(
            app = fragment.requireActivity().application,
            item = item,
        ) as T
    }
}
