/*
 * The body of the pending reward-received confirmation list: inside the scaffold's padding, the
 * empty message when the ui state asks for it, then one item card per loaded paged item (a
 * placeholder not yet loaded draws nothing). Tapping a card runs the item's click action.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import to.valreza.android.ui.component.itemCard.ItemCardDetail
import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingPurchaseConfirmListItemUi
import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingRewardReceivedConfirmHomeUiState

/**
 * Lays out the list as one LazyColumn. The scaffold's padding is applied outside the list and a
 * fixed 16dp inset inside it. An optional empty-state item comes first, followed by one slot per
 * paged item. Each loaded item's fields are passed straight to ItemCardDetail, and its click calls
 * the optional itemClickAction. A card with no action does nothing when tapped.
 */
@Composable
internal fun drawItemListContent(
    uiState: PendingRewardReceivedConfirmHomeUiState,
    items: LazyPagingItems<PendingPurchaseConfirmListItemUi>,
    paddingValues: PaddingValues,
) {
    // The outer padding keeps the list clear of the scaffold's bars. contentPadding keeps a 16dp
    // margin around the first and last card while they scroll.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Decided by the ui state rather than by items.itemCount, so the empty item and cards can
        // appear together.
        if (uiState.isEmptyLayoutVisible) {
            // A fixed key keeps the empty item's identity stable when cards are added after it.
            item(key = "emptyLayoutItem", content = emptyLayoutItemContent)
        }
        // itemCount includes placeholders; reading items[index] lets paging load pages near that
        // index. These cards have no key, so they are identified by position.
        items(items.itemCount) { index ->
            items[index]?.let { item ->
                ItemCardDetail(
                    modifier = Modifier,
                    stateText = item.stateText,
                    stateTextColorResId = item.stateTextColorResId,
                    thumbnailUrl = item.thumbnailUrl,
                    thumbnailWidth = item.thumbnailWidth,
                    thumbnailHeight = item.thumbnailHeight,
                    topCaption = item.topCaption,
                    title = item.title,
                    currency = item.currency,
                    price = item.price,
                    vat = item.vat,
                    bottomCaption = item.bottomCaption,
                    onCardClicked = { item.itemClickAction?.invoke() },
                    primaryButton = item.primaryButton,
                    secondaryButton = item.secondaryButton,
                )
            }
        }
    }
}
