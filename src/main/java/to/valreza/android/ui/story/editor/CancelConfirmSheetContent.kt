/*
 * Builds the body of the cancel confirmation bottom sheet and wires its two buttons to animate the
 * sheet closed in the given coroutine scope. Both paths wait until the hide job completes before
 * they touch the visibility flag. Only the confirm path then navigates back.
 */
package to.valreza.android.ui.story.editor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunch

@OptIn(ExperimentalMaterial3Api::class)
private class CancelConfirmSheetContent(
    private val coroutineScope : CoroutineScope,
    private val cancelConfirmBottomSheetState : SheetState,
    private val onNavigateToBack : () -> Unit,
    private val isCancelConfirmBottomSheetVisible : MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.showModalContent() {
        StoryUploadCancelConfirmDialogContent(
            modifier = Modifier.navigationBarsPadding(),
            onClickConfirm = {
                coroutineScope
                    .valrezaLaunch { cancelConfirmBottomSheetState.hide() }
                    .invokeOnCompletion {
                        // Drop the sheet from composition once it is fully hidden
                        if (!cancelConfirmBottomSheetState.isVisible) {
                            isCancelConfirmBottomSheetVisible.value = false
                        }

                        // Sits outside the visibility check, so confirming navigates back whether
                        // or not the sheet ended up hidden.
                        onNavigateToBack()
                    }
            },
            onClickCancel = {
                coroutineScope
                    .valrezaLaunch { cancelConfirmBottomSheetState.hide() }
                    .invokeOnCompletion {
                        // Cancel only closes the sheet, and the flag is cleared only when hiding
                        // actually left the sheet invisible.
                        if (!cancelConfirmBottomSheetState.isVisible) {
                            isCancelConfirmBottomSheetVisible.value = false
                        }
                    }
            }
        )
    }
}
