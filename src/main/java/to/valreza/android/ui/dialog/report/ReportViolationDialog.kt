/*
 * Shows a bottom sheet where the user picks one of three report reasons and then confirms or
 * cancels. ReportViolationDialog puts ReportViolationDialogContent inside a ModalBottomSheet, and
 * the content keeps the chosen reason in remembered state. On either button, the sheet is first
 * hidden in the given coroutine scope. The caller's callback and then onDismissRequest run only
 * when that hide job has ended.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package to.valreza.android.ui.dialog.report

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.repo.NetworkStatusRepository
import to.valreza.android.ui.component.modalBottomSheet.BottomSheetCheckMenu
import to.valreza.android.ui.component.modalBottomSheet.sheetContent.DefaultMultiSelectSheetContent
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.dialog.ReportViolationTypeListItem
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * The caller owns sheetState and coroutineScope, so the hide animation runs in a scope that
 * outlives each button click.
 */
@Composable
fun ReportViolationDialog(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    onClickConfirm: (ReportViolationTypeListItem) -> Unit,
    onClickCancel: () -> Unit
) {
    // With dragHandle set to null, no drag handle is drawn at the top of the sheet.
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
        containerColor = ColorPalette.white,
        dragHandle = null
    ) {
        ReportViolationDialogContent(
            modifier = Modifier.navigationBarsPadding(),
            onClickConfirm = { reportType ->
                coroutineScope
                    .valrezaLaunchWithStart { sheetState.hide() }
                    .invokeOnCompletion {
                        // The chosen reason reaches the caller before onDismissRequest does, and
                        // both wait until the hide job ends.
                        onClickConfirm(reportType)
                        onDismissRequest()
                    }
            },
            onClickCancel = {
                coroutineScope
                    .valrezaLaunchWithStart { sheetState.hide() }
                    .invokeOnCompletion {
                        // Cancel mirrors confirm: the callback runs first, then the dismiss
                        // request, after the sheet is hidden.
                        onClickCancel()
                        onDismissRequest()
                    }
            }
        )
    }
}

@Composable
fun ReportViolationDialogContent(
    modifier: Modifier = Modifier,
    onClickConfirm: (ReportViolationTypeListItem) -> Unit,
    onClickCancel: () -> Unit
) {
    // Only one reason can be held at a time, and a new tap replaces it. It stays null until a tap,
    // which keeps the confirm button disabled.
    var selectedItem by remember { mutableStateOf<ReportViolationTypeListItem?>(null) }

    // Every item shows an underline except the last one. With three items, only indexes 0 and 1
    // are underlined.
    DefaultMultiSelectSheetContent(
        modifier = modifier,
        title = stringResource(R.string.report_violation_dialog_title),
        content = {
            val items = listOf(
                ReportViolationTypeListItem.Obscene(R.string.report_obscene),
                ReportViolationTypeListItem.Fake(R.string.report_fake_impersonating),
                ReportViolationTypeListItem.Hateful(R.string.report_hateful_inappropriate)
            )

            items.forEachIndexed { index, type ->
                BottomSheetCheckMenu(
                    title = stringResource(type.buttonTitle),
                    isChecked = selectedItem == type,
                    isDividerVisible = index != items.lastIndex,
                    onClick = { selectedItem = type }
                )
            }
        },
        isConfirmButtonEnabled = selectedItem != null,
        confirmButtonTitle = stringResource(R.string.report_violation_dialog_confirm_button),
        cancelButtonTitle = stringResource(R.string.report_violation_dialog_cancel_button),
        onClickConfirmButton = { selectedItem?.also(onClickConfirm) },
        onClickCancelButton = onClickCancel
    )
}

@Preview
@Composable
fun ReportViolationDialogContentPreview() {
    // No-op callbacks let the content render without a sheet state or coroutine scope.
    ReportViolationDialogContent(onClickConfirm = {}, onClickCancel = {})
}

/**
 * The story viewer's call form of the sheet above: a reason is sent only while the device is
 * online by isOnline (onNoInternet otherwise); both buttons end in onDismissRequest.
 */
@Composable
fun ReportViolationDialog(
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    onDismissRequest: () -> Unit,
    onConfirm: (ReportViolationTypeListItem) -> Unit,
    onNoInternet: () -> Unit,
    isOnline: () -> Boolean = { NetworkStatusRepository.isConnected() },
) = ReportViolationDialog(
    coroutineScope = scope,
    sheetState = bottomSheetState,
    onDismissRequest = onDismissRequest,
    onClickConfirm = { reason -> if (isOnline()) onConfirm(reason) else onNoInternet() },
    onClickCancel = {},
)
