/*
 * Builds one Tab for each PaymentManagementHomeTab entry, in enum declaration order, so a tab's
 * index is its enum ordinal. A tab counts as selected when its index equals pagerState.currentPage. A
 * click launches a coroutine on coroutineScope that passes that same index to pagerState.animateScrollToPage. Every
 * tab shares the same text size and weight, and switches between indigo and light gray by
 * selection.
 */
// LocalRippleTheme is deprecated as an error since Compose 1.7; this screen still provides it.
@file:Suppress("DEPRECATION_ERROR")

package to.valreza.android.ui.billing

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ClearRippleTheme
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.utils.valrezaLaunch
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalFoundationApi::class)
internal class PaymentManagementHomeTabs(
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke() = Tabs()

    @Composable
    fun Tabs() {
        PaymentManagementHomeTab.values().forEachIndexed { index, tab ->
            val title = when (tab) {
                // This when is used as an expression, so it must cover every entry. Adding an enum
                // value fails to compile until the new tab gets a title here.
                PaymentManagementHomeTab.METHOD -> stringResource(R.string.payment_management_payment_method_tab_title_v2)
                PaymentManagementHomeTab.HISTORY -> stringResource(R.string.payment_management_payment_history_tab_title_v2)
            }
            // Each tab gets its own provider, which swaps only the ripple theme for
            // ClearRippleTheme.
            CompositionLocalProvider(
                LocalRippleTheme provides ClearRippleTheme
            ) {
                val selected = pagerState.currentPage == index
                Tab(
                    selected = selected,
                    onClick = {
                        coroutineScope.valrezaLaunch {
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = {
                        Text(
                            text = title,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    },
                    selectedContentColor = ColorPalette.indigo,
                    unselectedContentColor = ColorPalette.lightGray
                )
            }
        }
    }
}
