/*
 * Shows a white modal bottom sheet holding a confirm-or-deny prompt whose title, description and
 * button labels come from string resources. Each button launches `sheetState.hide()` in the caller's
 * coroutine scope. When that work completes, it calls the matching caller callback and then
 * `onDismissRequest`. A preview renders the inner content alone with no-op handlers.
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
import to.valreza.android.ui.component.modalBottomSheet.sheetContent.ConfirmSheetContent
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * The caller supplies and owns both `coroutineScope` and `sheetState`. `onDismissRequest` is
 * handed straight to `ModalBottomSheet` and is also called after either button's launched work
 * finishes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NonKrCertificationForAllowingSensualContentDialog(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    onClickConfirm: () -> Unit,
    onClickDeny: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = ColorPalette.white,
        content = {
            NonKrCertificationForAllowingSensualContentsDialogContent(
                modifier = Modifier.navigationBarsPadding(),
                // Update the sheet state first, then notify the caller and dismiss.
                onClickConfirm = {
                    coroutineScope.valrezaLaunchWithStart {
                        // Both buttons run this same call before their callbacks, so confirm and
                        // deny differ only in which caller callback fires afterwards.
                        sheetState.hide()
                    }.invokeOnCompletion {
                        // This handler runs only once the launched block has completed, so
                        // `onClickConfirm` always comes after `sheetState.hide()`. The handler
                        // ignores its completion cause, so it runs however the block ended.
                        onClickConfirm()
                        onDismissRequest()
                    }
                },
                onClickDeny = {
                    coroutineScope.valrezaLaunchWithStart {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        // Same ordering as confirm: `onClickDeny` runs first, then
                        // `onDismissRequest`, both after the launched block ends.
                        onClickDeny()
                        onDismissRequest()
                    }
                }
            )
        }
    )
}

/**
 * Keeping the content apart from the sheet lets the preview below render it without a `SheetState`
 * or scope.
 */
@Composable
private fun NonKrCertificationForAllowingSensualContentsDialogContent(
    modifier: Modifier = Modifier,
    onClickConfirm: () -> Unit,
    onClickDeny: () -> Unit
) {
    ConfirmSheetContent(
        modifier = modifier,
        title = stringResource(R.string.non_kr_cert_for_sensual_contents_dialog_title),
        description = stringResource(R.string.non_kr_cert_for_sensual_contents_dialog_description),
        confirmButtonText = stringResource(R.string.non_kr_cert_for_sensual_contents_dialog_confirm_button),
        cancelButtonText = stringResource(R.string.non_kr_cert_for_sensual_contents_dialog_deny_button),
        onClickConfirm = onClickConfirm,
        onClickCancel = onClickDeny
    )
}

/**
 * Uses the default `Modifier` and empty handlers, so tapping either button in the preview does
 * nothing.
 */
@Preview
@Composable
fun NonKrCertificationForAllowingSensualContentDialogContentsPreview() {
    NonKrCertificationForAllowingSensualContentsDialogContent(
        onClickConfirm = { },
        onClickDeny = { }
    )
}

/**
 * The story viewer's call form of the sheet above: accepting goes on only while the device is
 * online by isOnline (onNoInternet otherwise); both buttons end in dismissCallback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NonKrCertificationForAllowingSensualContentDialog(
    scope: CoroutineScope,
    sheetState: SheetState,
    dismissCallback: () -> Unit,
    acceptCallback: () -> Unit,
    onNoInternet: () -> Unit,
    isOnline: () -> Boolean = { NetworkStatusRepository.isConnected() },
) = NonKrCertificationForAllowingSensualContentDialog(
    coroutineScope = scope,
    sheetState = sheetState,
    onDismissRequest = dismissCallback,
    onClickConfirm = { if (isOnline()) acceptCallback() else onNoInternet() },
    onClickDeny = {},
)
