/*
 * Builds the post editor screen as a stateless composable: the caller supplies the text input, a
 * UI state and an intent callback, and every action that changes post data goes out as an intent
 * instead of being handled here. Only the visibility of the two dialogs and the snackbar host
 * state are kept locally with remember. The toolbar, the scrollable content with an optional
 * loading indicator, the snackbar host and both dialogs share one Box, so later children draw
 * above earlier ones. Message events arrive through a StateFlow, are acknowledged through the
 * handled callback and are then shown as snackbars.
 */
package to.valreza.android.ui.quareLin.postEdtior

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.component.compose.ValrezaToolbarEndButton
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.ui.component.indicator.RefreshIndicator
import to.valreza.android.ui.component.snackbar.ValrezaSnackbarHost
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.dialog.mediaSelect.MediaTypeSelectDialog
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorUiIntent
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorUiState
import to.valreza.android.ui.model.mock.quareLin.QuareLinPostEditorUploadItemMock
import to.valreza.android.utils.valrezaLaunch

/**
 * The input text arrives apart from uiState, and edits return only through OnContentInputChanged,
 * so the field shows new text only after the caller passes the updated value back in.
 */
@Composable
fun QuareLinPostEditorScreen(
    contentInput: TextFieldValue,
    uiState: QuareLinPostEditorUiState,
    onIntent: (QuareLinPostEditorUiIntent) -> Unit,
    messageEventFlow: StateFlow<DefaultUiStateMessageEvent?>,
    setMessageEventHandled: () -> Unit,
) {
    // The scope belongs to this composition, so snackbar coroutines started from it are cancelled
    // when the screen leaves composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Set true by the add button and set false only by the dialog's cancel action; the image and
    // video menu callbacks send an intent without changing this flag.
    var isMediaTypeSelectDialogVisible by remember { mutableStateOf(value = false) }
    // Opened by tapping the count text under the input and closed only by the guide dialog's
    // confirm button.
    var isMediaSelectGuideDialogVisible by remember { mutableStateOf(value = false) }
    val snackbarState = remember { SnackbarHostState() }
    val context: Context = LocalContext.current

    // The union takes the larger inset on each side, so with the keyboard open the bottom padding
    // matches the keyboard, and with it closed it matches the navigation bar.
    Box(
        modifier = Modifier
        .statusBarsPadding()
        .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime))
        .fillMaxSize()
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            ValrezaToolbar(
                title = stringResource(R.string.creator_setting_post_editor_title),
                startButtonType = ValrezaToolbarStartButtonType.CLOSE,
                onClickStartButton = { onIntent(QuareLinPostEditorUiIntent.Quit) },
                endButton = {
                    ValrezaToolbarEndButton(
                        title = stringResource(R.string.setting_profile_edit_submit_button),
                        titleColor = ColorPalette.red,
                        isEnabled = uiState.isSubmitButtonEnabled,
                        onClick = { onIntent(QuareLinPostEditorUiIntent.Submit) },
                    )
                },
            )
            // Only this inner box scrolls, so the toolbar above it stays fixed while the content
            // moves.
            Box(
                modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
            ) {
                QuareLinPostEditorContent(
                    uploadList = uiState.uploadList,
                    contentInput = contentInput,
                    profileImageUrl = uiState.profileImageUrl,
                    onContentInputChange = { onIntent(QuareLinPostEditorUiIntent.OnContentInputChanged(it)) },
                    isContentInputEnabled = uiState.isContentInputEnabled,
                    isMediaAddButtonEnabled = uiState.isMediaAddButtonEnabled,
                    onClickMediaAddButton = {
                        isMediaTypeSelectDialogVisible = true
                    },
                    isMediaDeleteButtonEnabled = uiState.isMediaDeleteButtonEnabled,
                    onClickMediaDeleteButton = { onIntent(QuareLinPostEditorUiIntent.OnClickMediaDeleteButton(it)) },
                    onClickMediaSelectGuideButton = {
                        isMediaSelectGuideDialogVisible = true
                    },
                )
                // Drawn after the content inside the same Box, so the indicator overlays the top
                // of the content instead of pushing it down.
                if (uiState.isLoadingLayoutVisible) {
                    RefreshIndicator(
                        modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 8.dp)
                    )
                }
            }
        }
        // Placed after the Column and aligned to the top, so snackbars appear over the toolbar
        // rather than beside it.
        ValrezaSnackbarHost(
            hostState = snackbarState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
        // Both dialogs are always composed and receive visibility as a parameter, so opening or
        // closing one only flips a local flag.
        MediaTypeSelectDialog(
            isVisible = isMediaTypeSelectDialogVisible,
            onDismissRequest = {
                isMediaTypeSelectDialogVisible = false
            },
            onClickImageMenu = { onIntent(QuareLinPostEditorUiIntent.OnClickMediaTypeSelectDialogImageMenu) },
            onClickVideoMenu = { onIntent(QuareLinPostEditorUiIntent.OnClickMediaTypeSelectDialogVideoMenu) },
        )
        QuareLinPostEditorMediaSelectGuideDialog(
            isVisible = isMediaSelectGuideDialogVisible,
            onDismissRequest = {
                isMediaSelectGuideDialogVisible = false
            },
        )
    }
    // Keyed on the flow instance, so collection restarts only when a different flow is passed;
    // null values are skipped, and acknowledging first lets the caller clear the event so a
    // recollected StateFlow does not show it twice.
    LaunchedEffect(key1 = messageEventFlow) {
        // Each pending message is marked handled and then shown as a snackbar.
        messageEventFlow.collect { messageEvent: DefaultUiStateMessageEvent? ->
            messageEvent
                ?.let {
                    setMessageEventHandled.invoke()
                    // showSnackbar suspends until the snackbar is dismissed, so running it in a
                    // separate coroutine keeps the collector free to receive the next event.
                    coroutineScope.valrezaLaunch {
                        // Conversion needs the Context captured from LocalContext, because the
                        // visuals are built outside composition where stringResource cannot be
                        // used.
                        val snackbarVisuals: SnackbarVisuals = it.toSnackbarVisuals(context)
                        snackbarState.showSnackbar(snackbarVisuals)
                    }
                }
        }
    }
}

/**
 * Renders one image and one video mock item with input enabled; every other state field keeps its
 * default and all callbacks do nothing.
 */
@Preview
@Composable
fun QuareLinPostEditorScreenPreview() {
    QuareLinPostEditorScreen(
        contentInput = TextFieldValue(text = "안녕하세요.\n첫번째 포스트입니다."),
        uiState = QuareLinPostEditorUiState(
            uploadList = listOf(
                QuareLinPostEditorUploadItemMock().image,
                QuareLinPostEditorUploadItemMock().video,
            ),
            isContentInputEnabled = true,
        ),
        onIntent = {},
        messageEventFlow = MutableStateFlow(null),
        setMessageEventHandled = {},
    )
}
