/*
 * Keeps the dialog's editable filter state in a StateFlow seeded from the config passed in. The
 * screen observes uiState and calls the update and reset methods as the user edits. currentConfig
 * then converts the latest snapshot back into a config.
 */
package to.valreza.android.ui.home.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import events.DialogEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.model.ExploreFanFilterItem
import to.valreza.android.model.ExploreFanListingFilterConfig
import to.valreza.android.model.ExploreFanOrderType

class HomeFanListingFilterDialogViewModel(
    app: Application,
    private val initialConfig: ExploreFanListingFilterConfig
) : AndroidViewModel(app) {

    /**
     * Only this class can write the state.
     */
    private val mutableUiState =
        MutableStateFlow(
            HomeFanListingFilterDialogUiState(
                fanOrderType = initialConfig.orderType,
                fanFilterList = initialConfig.filterItems,
            )
        )
    val uiState: StateFlow<HomeFanListingFilterDialogUiState> = mutableUiState.asStateFlow()

    fun dismissDialog() {
        DialogEvents.onDismiss()
    }

    fun currentConfig(): ExploreFanListingFilterConfig {
        val uiState = uiState.value
        return ExploreFanListingFilterConfig(orderType = uiState.orderType, filterItems = uiState.filterItems)
    }

    fun resetFilters() {
        // Rebuilds the list from initialConfig rather than the current state. It keeps each item's
        // region and text but unchecks them all, and drops any list set through updateFilterList.
        mutableUiState.update {
            it.copy(
                fanOrderType = ExploreFanOrderType.RECOMMEND,
                fanFilterList = initialConfig.filterItems.map { item ->
                    ExploreFanFilterItem(
                        region = item.region,
                        regionText = item.regionText,
                        isSelected = false,
                    )
                },
            )
        }
    }

    fun updateOrderType(newOrderType: ExploreFanOrderType) {
        mutableUiState.update { it.copy(fanOrderType = newOrderType) }
    }

    /**
     * Replaces the whole list without merging, so callers must pass every item.
     */
    fun updateFilterList(list: List<ExploreFanFilterItem>) {
        mutableUiState.update { it.copy(fanFilterList = list) }
    }
}
