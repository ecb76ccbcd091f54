/*
 * Renders a paged payment history list in a LazyColumn, showing an empty-state message and
 * placeholder skeleton cards according to two flags the caller supplies. The paging flow is
 * collected into LazyPagingItems, whose load state is watched and reported back through
 * onListLoadingStateUpdate together with the current item count. The caller is expected to derive
 * isEmptyLayoutVisible and isSkeletonVisible from those reports, since this screen never decides
 * empty or loading on its own.
 */
package to.valreza.android.ui.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import to.valreza.android.R
import to.valreza.android.ui.component.itemCard.ItemCardDetail
import to.valreza.android.ui.component.itemCard.ItemCardSkeleton
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.payment.PaymentManagementHistoryItemCardUi
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState
import to.valreza.android.utils.paging.toPagingDataLoadingState

@Composable
fun PaymentManagementHomeHistoryScreen(
    pagingDataFlow: Flow<PagingData<PaymentManagementHistoryItemCardUi>>,
    isEmptyLayoutVisible: Boolean,
    isSkeletonVisible: Boolean,
    onListLoadingStateUpdate: (LoadState, Int) -> Unit,
) {
    // collectAsLazyPagingItems keeps collecting the flow while composed, so each new PagingData
    // replaces the items and recomposes the list.
    val historyItems: LazyPagingItems<PaymentManagementHistoryItemCardUi> = pagingDataFlow.collectAsLazyPagingItems()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // 빈 리스트 화면
        if (isEmptyLayoutVisible) {
            // The fixed key keeps this row stable across recompositions; both flags are checked
            // independently, so the empty message can appear above skeleton cards, as in the
            // preview.
            item(key = "emptyLayoutItem") { EmptyLayout() }
        }

        // 리스트 아이템 로딩 중일 경우 SkeletonCard 화면으로 대체
        if (isSkeletonVisible) {
            // While the flag is set, five placeholder cards stand in for the whole list and no
            // paged items are rendered.
            repeat(5) {
                item {
                    ItemCardSkeleton()
                }
            }
        } else {
            // 아이템 리스트
            items(historyItems.itemCount) { index ->
                val history = historyItems[index]
                // Indexing historyItems also tells paging which position is visible, which can
                // trigger the next page load; a null entry is a placeholder not yet loaded and
                // draws nothing.
                history?.let {
                    ItemCardDetail(
                        modifier = Modifier,
                        stateText = history.stateText,
                        stateTextColorResId = history.stateTextColorResId,
                        thumbnailUrl = history.thumbnailUrl,
                        thumbnailWidth = history.thumbnailWidth,
                        thumbnailHeight = history.thumbnailHeight,
                        topCaption = history.topCaption,
                        title = history.title,
                        currency = history.currency,
                        price = history.price,
                        vat = history.vat,
                        bottomCaption = history.bottomCaption,
                        onCardClicked = { history.itemClickAction?.invoke() },
                        primaryButton = history.primaryButton,
                        secondaryButton = history.secondaryButton,
                    )
                }
            }
        }
    }

    // Keyed on historyItems, the collector restarts only when that instance changes; snapshotFlow
    // emits whenever loadState or itemCount read inside it changes, and each emission is reported
    // with the count read at that moment.
    LaunchedEffect(key1 = historyItems) {
        snapshotFlow {
            historyItems.loadState.toPagingDataLoadingState(historyItems.itemCount)
        }.collect {
            onListLoadingStateUpdate.invoke(it, historyItems.itemCount)
        }
    }
}

@Composable
internal fun EmptyLayout(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.padding(horizontal = 40.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.payment_management_payment_history_empty_description),
            color = ColorPalette.lightGray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
private fun PaymentManagementHomeHistoryScreenEmptyPreview() {
    // An empty PagingData with both flags true shows the empty message followed by five skeleton
    // cards.
    PaymentManagementHomeHistoryScreen(
        pagingDataFlow = MutableStateFlow(PagingData.empty()),
        isEmptyLayoutVisible = true,
        isSkeletonVisible = true,
        onListLoadingStateUpdate = { _, _ -> },
    )
}
