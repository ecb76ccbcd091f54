/*
 * The rows of the pending-withdraw home list. A header shows the pending balance with a help
 * button; then, by the list state, placeholder cards while loading, the empty message when the
 * load failed or found nothing, or one detail card per loaded item, which opens that item's detail
 * when tapped. A spacer ends the list. PendingWithdrawHomeContent lays these rows out in a
 * full-size lazy column.
 */
package to.valreza.android.ui.pending.withdraw.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import to.valreza.android.R
import to.valreza.android.ui.component.itemCard.ItemCardDetail
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeScreenUiState
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawListItemUi
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawListState

/**
 * The number of placeholder rows shown while the list state is Loading. It does not depend on how
 * many items the pager later returns.
 */
private const val SKELETON_ITEM_COUNT = 3

/**
 * Adds rows to the enclosing lazy list and lays out nothing on its own. The row order is always
 * the header, then the rows chosen by the list state, then the spacer. The paging items are read
 * only in the Valid branch, so any pages already loaded stay hidden while the state is Loading or
 * Invalid.
 */
internal fun LazyListScope.PendingWithdrawHomeListBody(
    uiState: PendingWithdrawHomeScreenUiState,
    items: LazyPagingItems<PendingWithdrawListItemUi>,
    onHelpButtonClicked: () -> Unit,
    onNavigateToPendingDetailScreen: (String) -> Unit,
) {
    // The header row comes first in every list state.
    item {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the balance all the width the icon button leaves free. A null
            // pendingBalance shows as empty text, so the help button appears before the balance is
            // known.
            Text(
                modifier = Modifier.weight(1f),
                text = uiState.pendingBalance ?: "",
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                color = ColorPalette.indigo,
            )
            // This calls the caller's callback directly. The MutableState overload passes a lambda
            // that raises the help-dialog flag.
            IconButton(onClick = onHelpButtonClicked) {
                Icon(painter = painterResource(R.drawable.ic_help), contentDescription = null)
            }
        }
    }
    when (uiState.pendingWithdrawListState) {
        // Emits SKELETON_ITEM_COUNT rows (3), each drawn by the same skeleton content.
        PendingWithdrawListState.Loading ->
            items(SKELETON_ITEM_COUNT, itemContent = ComposableSingletonsPendingWithdrawHomeScreen.skeletonItemContent)
        // A failed load uses the same empty-text row as a successful load with zero items, so the
        // two look identical on screen.
        PendingWithdrawListState.Invalid ->
            item(content = ComposableSingletonsPendingWithdrawHomeScreen.emptyTextContent)
        // Valid only means the paged rows are used. The item count still decides between the empty
        // text and the cards.
        PendingWithdrawListState.Valid ->
            if (items.itemCount == 0) {
                // For example, PagingData.empty() gives itemCount 0 and lands here.
                item(content = ComposableSingletonsPendingWithdrawHomeScreen.emptyTextContent)
            } else {
                // Indexing LazyPagingItems tells the pager which position is on screen, and that
                // is what triggers loading further pages. A null entry is a placeholder that has
                // not loaded yet and draws nothing in its row. Each card's click captures that
                // item's id for the detail navigation.
                items(items.itemCount) { index ->
                    items[index]?.let { item ->
                        ItemCardDetail(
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
                            onCardClicked = { onNavigateToPendingDetailScreen(item.id) },
                            primaryButton = item.primaryButton,
                            secondaryButton = item.secondaryButton,
                        )
                    }
                }
            }
    }
    // The spacer row is last in every list state.
    item(content = ComposableSingletonsPendingWithdrawHomeScreen.spacerContent)
}

/**
 * The same rows with the help button raising the screen's help-dialog flag.
 */
internal fun LazyListScope.PendingWithdrawHomeListBody(
    uiState: PendingWithdrawHomeScreenUiState,
    items: LazyPagingItems<PendingWithdrawListItemUi>,
    helpDialogVisible: MutableState<Boolean>,
    onNavigateToPendingDetailScreen: (String) -> Unit,
) = PendingWithdrawHomeListBody(uiState, items, { helpDialogVisible.value = true }, onNavigateToPendingDetailScreen)

/**
 * The list in a full-size lazy column: 16dp on the sides and bottom, 24dp on top, 16dp between
 * rows.
 */
@Composable
internal fun PendingWithdrawHomeContent(
    uiState: PendingWithdrawHomeScreenUiState,
    items: LazyPagingItems<PendingWithdrawListItemUi>,
    onHelpButtonClicked: () -> Unit,
    onItemClicked: (String) -> Unit,
) {
    // spacedBy puts the 16dp gap only between rows, not before the header or after the spacer. The
    // content padding supplies those outer edges.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
    ) {
        // The plain-callback overload is used here, so the help button does whatever the screen
        // passed as onHelpButtonClicked.
        PendingWithdrawHomeListBody(uiState, items, onHelpButtonClicked, onItemClicked)
    }
}
