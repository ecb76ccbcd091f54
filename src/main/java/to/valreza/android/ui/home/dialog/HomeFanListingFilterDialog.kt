/*
 * Bottom sheet where the user sorts and filters the fan listing of the explore tab. show passes
 * the current config in the arguments; the sheet's view model starts from it, the order buttons,
 * region chips and reset change it, and apply submits the chosen config as the result. Closing
 * the sheet gives null, which leaves the listing as it was.
 */
package to.valreza.android.ui.home.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import to.valreza.android.model.ExploreFanListingFilterConfig
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment

class HomeFanListingFilterDialog : ValrezaBottomSheetDialogFragment<ExploreFanListingFilterConfig>(null) {

    private val viewModel: HomeFanListingFilterDialogViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                HomeFanListingFilterDialogViewModel(
                    requireActivity().application,
                    requireArguments().getParcelable(ARG_CONFIG)!!
                ) as T
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val uiState by viewModel.uiState.collectAsState()
            HomeFanListingFilterDialogScreen(
                currentSortingType = uiState.orderType,
                filterRegionItems = uiState.filterItems,
                onCloseButtonClicked = { submitResult(null) },
                onOrderButtonClicked = viewModel::updateOrderType,
                onFilterItemClicked = viewModel::updateFilterList,
                onResetButtonClicked = viewModel::resetFilters,
                onApplyButtonClicked = { submitResult(viewModel.currentConfig()) },
            )
        }
    }

    companion object {
        private const val TAG = "HomeFanListingFilter"
        private const val ARG_CONFIG = "$TAG.config"

        fun show(fragmentManager: FragmentManager, config: ExploreFanListingFilterConfig): HomeFanListingFilterDialog =
            HomeFanListingFilterDialog().apply {
                arguments = Bundle().apply { putParcelable(ARG_CONFIG, config) }
                show(fragmentManager, TAG)
            }
    }
}
