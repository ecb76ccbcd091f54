/*
 * Renders the filter dialog screen on a Nexus 5 preview with a fixed UI state and empty callbacks.
 */
package to.valreza.android.ui.home.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.model.ExploreFanOrderType

@Preview(name = "Device", device = Devices.NEXUS_5, showBackground = true)
@Composable
private fun HomeFanListingFilterDialogPreview() {
        // The filter list is empty and every callback does nothing, so no view model is needed to
        // draw it.
        HomeFanListingFilterDialogScreen(
            currentSortingType = ExploreFanOrderType.RECOMMEND,
            filterRegionItems = listOf(),
            onCloseButtonClicked = {},
            onOrderButtonClicked = {},
            onFilterItemClicked = {},
            onResetButtonClicked = {},
            onApplyButtonClicked = {},
        )
}
