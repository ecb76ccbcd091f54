/*
 * Draws the pending-withdraw home list as a full-size lazy column and puts all of its rows into
 * PendingWithdrawHomeListBody, passing the screen state, paged items, help-dialog flag and
 * detail-navigation callback through unchanged.
 */
package to.valreza.android.ui.pending.withdraw.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeScreenUiState
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawListItemUi

@Composable
internal fun PendingWithdrawHomeListContent(
    paddingValues: PaddingValues,
    uiState: PendingWithdrawHomeScreenUiState,
    items: LazyPagingItems<PendingWithdrawListItemUi>,
    helpDialogVisible: MutableState<Boolean>,
    onNavigateToPendingDetailScreen: (String) -> Unit,
) {
    // Outer padding is applied before fillMaxSize, so the column fills only the space inside that
    // padding. contentPadding then insets the items by 16dp on the sides and bottom and 24dp on
    // top, and spacedBy adds 16dp between items.
    LazyColumn(
        modifier = Modifier.padding(paddingValues).fillMaxSize(), verticalArrangement = Arrangement.spacedBy(16.dp), contentPadding = PaddingValues(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 16.dp
        ), content = {
            PendingWithdrawHomeListBody(uiState, items, helpDialogVisible, onNavigateToPendingDetailScreen)
        })
}
