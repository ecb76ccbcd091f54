/*
 * Draws the indigo underline for the tab row and moves it to the TabPosition picked by the pager
 * state. Callers pass the positions list that the tab row supplies to its indicator slot.
 */
package to.valreza.android.ui.billing

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import to.valreza.android.ui.compose.theme.ColorPalette

@OptIn(ExperimentalFoundationApi::class)
internal class PaymentManagementHomeTabIndicator(
    private val pagerState: PagerState
) {
    @Composable
    operator fun invoke(tabPos: List<TabPosition>) = TabIndicator(tabPos)

    @Composable
    fun TabIndicator(tabPositions: List<TabPosition>) {
        TabRowDefaults.Indicator(
            modifier = with(TabRowDefaults) {
                // The value from pagerState.currentPage is used directly as a list index. It must lie
                // between 0 and tabPositions.size - 1, or the lookup throws.
                Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
            },
            color = ColorPalette.indigo
        )
    }
}
