/*
 * Lays out the payment management home body as a tab row above a horizontal pager that share one
 * pager state. That pager state is the single record of the selected page. Swiping the pager moves
 * the tab indicator, and the Tabs content can scroll the pager using the supplied coroutine scope.
 * Each page is drawn by a HistoryPagerPageContent built from the same UI state, paging flow and
 * intent callback.
 */
package to.valreza.android.ui.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.payment.PaymentManagementHistoryItemCardUi
import to.valreza.android.ui.model.payment.PaymentManagementHomeUiIntent
import to.valreza.android.ui.model.payment.PaymentManagementHomeUiState

internal class PaymentManagementHomeBoxContent(
    private val coroutineScope: CoroutineScope,
    private val uiState: PaymentManagementHomeUiState,
    private val pagingDataFlow: Flow<PagingData<PaymentManagementHistoryItemCardUi>>,
    private val onIntent: (PaymentManagementHomeUiIntent) -> Unit,
    private val dirty: Int,
) {
    @Composable
    fun renderContent(it: PaddingValues) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The page count is read through PagerTabCount, so adding a tab entry adds a page.
                // Starting at 0 opens the screen on the payment method page.
                val pagerState = rememberPagerState(
                    initialPage = 0,
                    pageCount = PagerTabCount
                )
                // The tab row takes its selection from pagerState.currentPage, so it stays in step
                // with swipes without keeping a separate selected-tab state.
                TabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp
                        ),
                    backgroundColor = ColorPalette.offWhite,
                    indicator = { PaymentManagementHomeTabIndicator(pagerState = pagerState)(it) },
                    tabs = {
                        PaymentManagementHomeTabs(
                            pagerState = pagerState,
                            coroutineScope = coroutineScope
                        )()
                    }
                )
                // A new HistoryPagerPageContent is built for each page whenever the pager
                // recomposes. Its remembered actions live in the composition, not in the object,
                // so they survive the rebuild.
                HorizontalPager(
                    state = pagerState
                ) { page ->
                    HistoryPagerPageContent(
                        uiState = uiState,
                        pagingDataFlow = pagingDataFlow,
                        onIntent = onIntent,
                        dirty = dirty
                    ).renderPage(this@HorizontalPager, page)
                }
            }
        }
    }
}

/**
 * The composable form of the body, as PaymentManagementHomeScreen calls it inside its Scaffold.
 */
@Composable
internal fun renderContent(
    paddingValues: PaddingValues,
    coroutineScope: CoroutineScope,
    uiState: PaymentManagementHomeUiState,
    pagingFlow: Flow<PagingData<PaymentManagementHistoryItemCardUi>>,
    onIntent: (PaymentManagementHomeUiIntent) -> Unit,
) = PaymentManagementHomeBoxContent(coroutineScope, uiState, pagingFlow, onIntent, dirty = 0)
    .renderContent(paddingValues)
