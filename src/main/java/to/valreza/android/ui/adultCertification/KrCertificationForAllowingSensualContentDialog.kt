/*
 * Shows a modal bottom sheet that asks the user to confirm or cancel, using the shared
 * confirm-sheet layout with localized title, description and button texts. The public composable
 * owns the sheet and wraps each button. It launches the sheet's hide animation in the caller's
 * scope, and when that job completes it calls the matching callback and then onDismissRequest. The
 * private content composable only maps strings and clicks to the layout.
 */
package to.valreza.android.ui.adultCertification

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.repo.NetworkStatusRepository
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.component.modalBottomSheet.sheetContent.ConfirmSheetContent
import to.valreza.android.utils.valrezaLaunch

/**
 * The caller owns coroutineScope and sheetState. The choice callbacks run only after the hide job
 * started in that scope completes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KrCertificationForAllowingSensualContentDialog(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
) {
    // A swipe-down or an outside tap calls onDismissRequest alone, so neither onClickConfirm nor
    // onClickCancel fires in that case.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = ColorPalette.white,
    ) {
        KrCertificationForAllowingSensualContentDialogContent(
            modifier = Modifier.navigationBarsPadding(),
            onClickConfirm = {
                // Hide the sheet first, then report the choice and dismiss
                coroutineScope.valrezaLaunch { sheetState.hide() }.invokeOnCompletion {
                    onClickConfirm()
                    // Runs after the choice callback, so the caller records the choice before it
                    // removes the sheet.
                    onDismissRequest()
                }
            },
            onClickCancel = {
                coroutineScope.valrezaLaunch { sheetState.hide() }.invokeOnCompletion {
                    onClickCancel()
                    onDismissRequest()
                }
            }
        )
    }
}

@Composable
private fun KrCertificationForAllowingSensualContentDialogContent(
    modifier: Modifier = Modifier,
    onClickConfirm: () -> Unit = {},
    onClickCancel: () -> Unit = {},
) {
    ConfirmSheetContent(
        modifier = modifier,
        title = stringResource(R.string.kr_cert_for_sensual_contents_dialog_title),
        description = stringResource(R.string.kr_cert_for_sensual_contents_dialog_description),
        confirmButtonText = stringResource(R.string.kr_cert_for_sensual_contents_dialog_confirm_button),
        cancelButtonText = stringResource(R.string.kr_cert_for_sensual_contents_dialog_cancel_button),
        onClickConfirm = onClickConfirm,
        onClickCancel = onClickCancel,
    )
}

/**
 * Renders only the content with no-op clicks, so the preview needs no sheet state or scope.
 */
@Preview
@Composable
fun KrCertificationForAllowingSensualContentDialogContentPreview() {
    KrCertificationForAllowingSensualContentDialogContent(
        onClickConfirm = {},
        onClickCancel = {},
    )
}

/**
 * The story viewer's call form of the sheet above: accepting goes on only while the device is
 * online by isOnline (onNoInternet otherwise); both buttons end in dismissCallback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KrCertificationForAllowingSensualContentDialog(
    scope: CoroutineScope,
    sheetState: SheetState,
    dismissCallback: () -> Unit,
    acceptCallback: () -> Unit,
    onNoInternet: () -> Unit,
    isOnline: () -> Boolean = { NetworkStatusRepository.isConnected() },
) = KrCertificationForAllowingSensualContentDialog(
    coroutineScope = scope,
    sheetState = sheetState,
    onDismissRequest = dismissCallback,
    onClickConfirm = { if (isOnline()) acceptCallback() else onNoInternet() },
    onClickCancel = {},
)
