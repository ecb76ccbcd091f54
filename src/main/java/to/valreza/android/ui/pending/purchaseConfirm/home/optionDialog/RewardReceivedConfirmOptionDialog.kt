/*
 * Shows a bottom sheet of option buttons for a pending reward confirmation. The sheet is visible
 * exactly when the dialog data is non-null, so the caller opens it by setting the data and closes
 * it by clearing the data in onDismissRequest. Each menu row runs its button's own action and then
 * the shared dismiss callback, so any tap also asks the caller to close the sheet. A preview
 * renders the content with three sample buttons.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home.optionDialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.R
import to.valreza.android.ui.component.modalBottomSheet.BottomSheetMenu
import to.valreza.android.ui.component.modalBottomSheet.ValrezaModalBottomSheet
import to.valreza.android.ui.component.modalBottomSheet.sheetContent.DefaultMenuSheetContent
import to.valreza.android.ui.model.pending.purchaseConfirm.PurchaseConfirmOptionDialogDataButton
import to.valreza.android.ui.model.pending.purchaseConfirm.RewardReceivedConfirmOptionDialogData

@Composable
fun RewardReceivedConfirmOptionDialog(
  data: RewardReceivedConfirmOptionDialogData?,
  onDismissRequest: () -> Unit,
) {
  ValrezaModalBottomSheet(
    isVisible = data != null,
    onDismissRequest = onDismissRequest,
    skipPartiallyExpanded = true,
    topCornerRadius = 0.dp,
  ) {
    // Null data gives an empty list, so only the title is drawn, with no menu rows.
    val buttonList = data?.buttonList ?: emptyList()
    RewardReceivedConfirmOptionDialogContent(
      buttonList = buttonList,
      onButtonClicked = onDismissRequest,
    )
  }
}

/** Same sheet as RewardReceivedConfirmOptionDialog, for callers naming the dismiss callback onDismiss. */
@Composable
fun rewardReceivedConfirmOptionDialog(
  data: RewardReceivedConfirmOptionDialogData?,
  onDismiss: () -> Unit,
) = RewardReceivedConfirmOptionDialog(data = data, onDismissRequest = onDismiss)

@Composable
fun RewardReceivedConfirmOptionDialogContent(
  buttonList: List<PurchaseConfirmOptionDialogDataButton>,
  onButtonClicked: () -> Unit,
) {
  DefaultMenuSheetContent(
    title = stringResource(R.string.pending_purchase_confirm_option_dialog_title),
  ) {
    // Every row except the last draws a divider: with three buttons, indices 0 and 1 get one and
    // index 2 does not.
    buttonList.forEachIndexed { index, button ->
      BottomSheetMenu(
        icon = button.iconRes,
        title = button.title,
        isMonochromatic = true,
        isDividerVisible = index != buttonList.size - 1,
      ) {
        // The button's action runs first, then onButtonClicked, which the dialog wires to
        // onDismissRequest.
        button.onClickAction()
        onButtonClicked()
      }
    }
  }
}

@Preview
@Composable
fun RewardReceivedConfirmOptionDialogContentPreview() {
  RewardReceivedConfirmOptionDialogContent(
    buttonList = listOf(
      PurchaseConfirmOptionDialogDataButton(
        title = stringResource(R.string.pending_purchase_confirm_option_dialog_menu_confirm),
        iconRes = R.drawable.ic_confirm,
        onClickAction = {},
      ),
      PurchaseConfirmOptionDialogDataButton(
        title = stringResource(R.string.pending_purchase_confirm_option_dialog_menu_extend_period),
        iconRes = R.drawable.ic_calender,
        onClickAction = {},
      ),
      PurchaseConfirmOptionDialogDataButton(
        title = stringResource(R.string.pending_purchase_confirm_option_dialog_menu_stop_confirm),
        iconRes = R.drawable.ic_block,
        onClickAction = {},
      ),
    ),
    onButtonClicked = {},
  )
}
