/*
 * Renders the gold withdrawal history screen: a header showing the withdrawable amount with a
 * withdraw button, followed by a paged list of history entries. The first overload reads the state
 * holder's uiState flow and passes its current value, along with the paging flow, to the second
 * overload, which does all the layout. What appears below the header depends on two inputs
 * together: the loading state from uiState and the item count from the paging items. Together they
 * select an empty placeholder, five skeleton rows, or the real rows. The navigation and back
 * actions are passed through unchanged as callbacks.
 */
package to.valreza.android.ui.withdraw.goldHistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.itemCard.ItemCardDetail
import to.valreza.android.ui.compose.theme.offWhite
import to.valreza.android.ui.model.withdraw.goldHistory.WithdrawGoldHistoryState
import to.valreza.android.ui.model.withdraw.goldHistory.WithdrawGoldHistoryUi
import to.valreza.android.ui.model.withdraw.goldHistory.WithdrawGoldHistoryUiState
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState

@Composable
fun WithdrawGoldHistoryScreen(
    state: WithdrawGoldHistoryState,
    onNavigateToWithdrawScreen: () -> Unit,
    onBackButtonClicked: () -> Unit,
) {
    // collectAsState subscribes to uiState and recomposes this function whenever a new value is
    // emitted, so the inner overload always receives the latest snapshot.
    val uiState = state.uiState.collectAsState()

    // Only the plain uiState value goes down; the paging flow is passed as is because the inner
    // overload collects it itself.
    WithdrawGoldHistoryScreen(
        uiState = uiState.value,
        itemsFlow = state.historyItemList,
        onNavigateToWithdrawScreen = onNavigateToWithdrawScreen,
        onBackButtonClicked = onBackButtonClicked,
    )
}

@Composable
fun WithdrawGoldHistoryScreen(
    uiState: WithdrawGoldHistoryUiState,
    itemsFlow: Flow<PagingData<WithdrawGoldHistoryUi>>,
    onNavigateToWithdrawScreen: () -> Unit,
    onBackButtonClicked: () -> Unit,
) {

    // collectAsLazyPagingItems turns the paging flow into LazyPagingItems. The itemCount checks
    // and index reads below all go through this object, and reading an index near the end of what
    // has loaded prompts Paging to fetch further pages.
    val items = itemsFlow.collectAsLazyPagingItems()

    // Only the background color of the current theme is replaced, so the Scaffold's own background
    // matches the offWhite set on its modifier.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(background = offWhite)
    ) {
        Scaffold(
            modifier = Modifier
                .background(offWhite)
                .statusBarsPadding()
                .navigationBarsPadding()
                .fillMaxSize(),
            topBar = {
                ValrezaToolbar(
                    title = stringResource(id = R.string.balance_title),
                    startButtonType = ValrezaToolbarStartButtonType.BACK,
                    onClickStartButton = onBackButtonClicked,
                )
            },
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The header is the list's first item rather than a fixed element, so it scrolls
                // away with the history rows.
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 24.dp)
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(id = R.string.balance_available_label),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            color = colorResource(R.color.gray70),
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // withdrawableAmount is shown exactly as the ui state provides it; no
                            // formatting happens here.
                            Text(
                                text = uiState.withdrawableAmount,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                                color = colorResource(R.color.gray90),
                            )
                            // With Arrangement.Start and no spacer, the button sits directly after
                            // the amount text.
                            FilledButtonPrimary(
                                text = stringResource(id = R.string.celebrity_wallet_withdraw_label),
                                size = ButtonSize.small,
                                onClick = { onNavigateToWithdrawScreen() },
                            )
                        }
                    }
                }

                // The empty placeholder needs both a non-Loading state and zero items. For
                // example, a finished load that returns nothing shows it. Loading with zero items
                // shows the skeletons instead, so the two branches never appear together.
                if (uiState.withdrawGoldHistoryListLoadingState != LoadState.Loading &&
                    items.itemCount == 0
                ) {
                    item {
                        ValrezaEmptyContent(
                            iconRes = R.drawable.ic_diamond,
                            title = R.string.celebrity_wallet_empty_title,
                            content = R.string.celebrity_wallet_empty_title,
                        )
                    }
                }

                // Skeleton rows while the first page is still loading
                if (uiState.withdrawGoldHistoryListLoadingState == LoadState.Loading &&
                    items.itemCount == 0
                ) {
                    // There are exactly five placeholder rows, each shimmering between alpha 0.1
                    // and 0.6. Once any real item is present, this branch is skipped even if the
                    // state returns to Loading.
                    items(5) {
                        BalanceHistoryListItemSkeleton(shimmerAlphaRange = 0.1f..0.6f)
                    }
                }

                // Real rows follow the header and any placeholder. When itemCount is 0 this adds
                // nothing, which is why the two branches above cover the empty and first-load
                // cases.
                items(items.itemCount) { index ->
                    val item = items[index] ?: return@items
                    // Arguments mix named and positional forms. The unnamed nulls fill the card
                    // parameters that sit between modifier and thumbnailUrl and those after
                    // bottomCaption, so they must keep their positions if parameters are
                    // reordered.
                    ItemCardDetail(
                        modifier = Modifier,
                        null,
                        null,
                        thumbnailUrl = item.thumbnailUrl,
                        thumbnailWidth = item.thumbnailWidth,
                        thumbnailHeight = item.thumbnailHeight,
                        topCaption = item.topCaption,
                        title = item.title,
                        currency = item.currency,
                        price = item.price,
                        vat = item.vat,
                        bottomCaption = item.bottomCaption,
                        null,
                        null,
                        null,
                    )
                }
            }
        }
    }

}
