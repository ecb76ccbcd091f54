/*
 * Shows two modal bottom sheets for a live chat message: one confirms translating the message, the
 * other confirms switching between its translated and original text. Each sheet's visibility is
 * held in a MutableState owned by the caller and follows whether the matching target message is
 * non-null. Dismissing or cancelling a sheet clears its target through onEvent. Confirming runs
 * the message's own callback and then notifies the caller.
 */
package to.valreza.android.ui.live.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import to.valreza.android.ui.component.modalBottomSheet.ValrezaModalBottomSheet
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainEvent
import to.valreza.android.ui.model.liveCast.chat.TranslatedMsg

@Composable
internal fun LiveCastTranslationBottomSheet(
    isTranslationDialogShowing: MutableState<Boolean>,
    isTranslationToggleDialogShowing: MutableState<Boolean>,
    translationDialogTargetMsg: TranslatedMsg?,
    translationToggleDialogTargetMsg: TranslatedMsg?,
    onEvent: (LiveCastChatMainEvent) -> Unit,
    onShowTranslateClicked: () -> Unit,
    onShowOriginalTextClicked: () -> Unit,
) {
    // Keyed on the target, so the flag is rewritten only when the target changes: a new non-null
    // message opens the sheet, and null closes it.
    LaunchedEffect(key1 = translationDialogTargetMsg) {
        isTranslationDialogShowing.value = translationDialogTargetMsg != null
    }

    LaunchedEffect(key1 = translationToggleDialogTargetMsg) {
        isTranslationToggleDialogShowing.value =
            translationToggleDialogTargetMsg != null
    }

    ValrezaModalBottomSheet(
        isVisible = isTranslationDialogShowing.value,
        onDismissRequest = {
            onEvent(LiveCastChatMainEvent.SetTranslationDialogTargetMsg(null))
            isTranslationDialogShowing.value = false
        },
    ) {
        TranslationConfirmDialogContent(
            {
                // If the target or its translateMsg callback is null, nothing runs for the
                // message, but onShowTranslateClicked still fires.
                translationDialogTargetMsg?.translateMsg?.invoke()
                onShowTranslateClicked.invoke()
                isTranslationDialogShowing.value = false
            },
            {
                onEvent(LiveCastChatMainEvent.SetTranslationDialogTargetMsg(null))
                isTranslationDialogShowing.value = false
            },
        )
    }

    ValrezaModalBottomSheet(
        isVisible = isTranslationToggleDialogShowing.value,
        onDismissRequest = {
            onEvent(LiveCastChatMainEvent.SetTranslationToggleDialogTargetMsg(null))
            isTranslationToggleDialogShowing.value = false
        },
    ) {
        // A null target or flag counts as false. Confirming reads the flag from the captured
        // message: true calls onShowTranslateClicked, anything else calls
        // onShowOriginalTextClicked.
        TranslationToggleConfirmDialogContent(
            toggleFlag = translationToggleDialogTargetMsg?.originalSwitchFlag == true,
            onConfirm = {
                translationToggleDialogTargetMsg?.toggleWithOriginal?.invoke()
                isTranslationToggleDialogShowing.value = false
                if (translationToggleDialogTargetMsg?.originalSwitchFlag == true) {
                    onShowTranslateClicked()
                } else {
                    onShowOriginalTextClicked()
                }
            },
            onCancel = {
                onEvent(LiveCastChatMainEvent.SetTranslationToggleDialogTargetMsg(null))
                isTranslationToggleDialogShowing.value = false
            },
        )
    }
}

/**
 * The viewer activity's form: the two sheets' visibility under its names, and a dismiss callback
 * per sheet that clears that sheet's target message. A sheet closed by dismissal or by a choice
 * clears its target too, so the same message can open it again, and onDismissRequest hears of it.
 */
@Composable
internal fun LiveCastTranslationBottomSheet(
    isTranslationSheetVisible: MutableState<Boolean>,
    isTranslationToggleSheetVisible: MutableState<Boolean>,
    translationDialogTargetMessage: TranslatedMsg?,
    translationToggleTargetMessage: TranslatedMsg?,
    onDismissRequest: () -> Unit,
    onDismissTranslationDialog: () -> Unit,
    onDismissTranslationToggleDialog: () -> Unit,
) {
    LiveCastTranslationBottomSheet(
        isTranslationDialogShowing = isTranslationSheetVisible,
        isTranslationToggleDialogShowing = isTranslationToggleSheetVisible,
        translationDialogTargetMsg = translationDialogTargetMessage,
        translationToggleDialogTargetMsg = translationToggleTargetMessage,
        onEvent = { event ->
            when (event) {
                is LiveCastChatMainEvent.SetTranslationDialogTargetMsg -> onDismissTranslationDialog()
                is LiveCastChatMainEvent.SetTranslationToggleDialogTargetMsg -> onDismissTranslationToggleDialog()
                else -> Unit
            }
            onDismissRequest()
        },
        onShowTranslateClicked = {
            onDismissTranslationDialog()
            onDismissTranslationToggleDialog()
        },
        onShowOriginalTextClicked = {
            onDismissTranslationToggleDialog()
        },
    )
}
