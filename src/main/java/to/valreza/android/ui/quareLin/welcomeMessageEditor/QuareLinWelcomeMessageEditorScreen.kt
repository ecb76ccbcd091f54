/*
 * Renders the creator's welcome-message editor: a toolbar with close and submit, a scrollable
 * editor body, a top-aligned snackbar and two dialogs. The screen keeps no message data of its
 * own. Text comes in through messageTextInput, while media and enabled flags come in through
 * uiState. Each user action goes back out as a WelcomeMessageEditorUiIntent through onIntent,
 * except dialog visibility, which is held in local remembered state. A one-off uiMessageEvent is
 * shown as a snackbar and then reported back through setUiMessageEventHandled.
 */
package to.valreza.android.ui.quareLin.welcomeMessageEditor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarEndButton
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.WelcomeMessageMediaConfig
import to.valreza.android.ui.component.indicator.RefreshIndicator
import to.valreza.android.ui.component.snackbar.ValrezaSnackbarHost
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.dialog.mediaSelect.MediaSelectDialog
import to.valreza.android.ui.model.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorState
import to.valreza.android.ui.model.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorUiState
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorUiIntent
import to.valreza.android.ui.setting.welcomeMessageEditor.WelcomeMessageEditorContent
import to.valreza.android.ui.setting.welcomeMessageEditor.WelcomeMessageMediaSelectGuideDialog
import to.valreza.android.utils.valrezaLaunch

/**
 * The text field only shows the messageTextInput that is passed in, so the caller must fold each
 * OnMessageTextChanged intent back into that value, or typing will appear to do nothing.
 */
@Composable
fun QuareLinWelcomeMessageEditorScreen(
    messageTextInput: TextFieldValue,
    uiState: QuareLinWelcomeMessageEditorUiState,
    onClickCloseButton: () -> Unit,
    onIntent: (WelcomeMessageEditorUiIntent) -> Unit,
    uiMessageEvent: DefaultUiStateMessageEvent?,
    setUiMessageEventHandled: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Both dialog flags use plain remember, so they survive recomposition but reset to false if
    // the activity is recreated.
    var isMediaSelectDialogVisible by remember { mutableStateOf(false) }
    var isMediaSelectGuideDialogVisible by remember { mutableStateOf(false) }
    // Remembered so the same host persists across recompositions; a fresh host on each pass would
    // drop a snackbar that is already showing.
    val snackbarState = remember { SnackbarHostState() }

    // Each insets modifier consumes what it pads, so while the keyboard is open the inner bar
    // padding does not add the navigation-bar height a second time below the IME padding.
    Box(
        modifier = Modifier
            .imePadding()
            .windowInsetsPadding(
                WindowInsets.navigationBars.union(
                    WindowInsets.statusBars,
                ),
            )
            .fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            ValrezaToolbar(
                startButtonType = ValrezaToolbarStartButtonType.CLOSE,
                onClickStartButton = onClickCloseButton,
                endButton = {
                    ValrezaToolbarEndButton(
                        title = stringResource(R.string.setting_welcome_message_submit_button),
                        titleColor = ColorPalette.primary,
                        isEnabled = uiState.isSubmitButtonEnabled,
                        onClick = {
                            onIntent(WelcomeMessageEditorUiIntent.Submit)
                        },
                    )
                },
            )
            // The loading indicator sits inside this scrolling Box, so it overlays the top of the
            // editor and scrolls with it rather than replacing the content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(
                        state = rememberScrollState(),
                    ),
            ) {
                WelcomeMessageEditorContent(
                    messageInput = messageTextInput,
                    media = uiState.media,
                    modifier = Modifier,
                    isMediaSelectButtonVisible = uiState.isMediaSelectButtonVisible,
                    isMediaEditButtonEnabled = uiState.isMediaEditButtonEnabled,
                    isInputEnabled = uiState.isInputEnabled,
                    onMessageInputChanged = {
                        onIntent(WelcomeMessageEditorUiIntent.OnMessageTextChanged(it))
                    },
                    onClickMediaSelectButton = {
                        isMediaSelectDialogVisible = true
                    },
                    onClickMediaSelectGuideButton = {
                        isMediaSelectGuideDialogVisible = true
                    },
                )

                if (uiState.isLoadingLayoutVisible) {
                    RefreshIndicator(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 8.dp),
                    )
                }
            }
        }

        // Placed after the Column in the outer Box so it draws above both the toolbar and the
        // editor.
        ValrezaSnackbarHost(
            hostState = snackbarState,
            modifier = Modifier
                .align(Alignment.TopCenter),
        )

        // Camera and album choices only send intents. Here the flag returns to false only through
        // onDismissRequest.
        MediaSelectDialog(
            isVisible = isMediaSelectDialogVisible,
            onDismissRequest = {
                isMediaSelectDialogVisible = false
            },
            onClickCameraMenu = {
                onIntent(WelcomeMessageEditorUiIntent.OnClickSelectMediaDialogCamera)
            },
            onClickAlbumMenu = {
                onIntent(WelcomeMessageEditorUiIntent.OnClickSelectMediaDialogAlbum)
            },
        )
        // The edit button opens this guide dialog rather than the media picker, so existing media
        // is never re-picked from this screen.
        WelcomeMessageMediaSelectGuideDialog(
            isVisible = isMediaSelectGuideDialogVisible,
            onDismissRequest = {
                isMediaSelectGuideDialogVisible = false
            },
        )
    }

    // Keyed on the event instance. A new event restarts the effect, while recomposing with the
    // same instance does not show it twice.
    if (uiMessageEvent != null) {
        val context = LocalContext.current
        LaunchedEffect(uiMessageEvent) {
            // The snackbar runs in the screen's remembered scope rather than the effect's own
            // scope. showSnackbar suspends until the snackbar is dismissed, and if the handled
            // callback makes uiMessageEvent null, this effect leaves composition and its coroutine
            // is cancelled. The outer scope keeps the snackbar alive.
            coroutineScope.valrezaLaunch {
                snackbarState.showSnackbar(uiMessageEvent.toSnackbarVisuals(context))
            }
            // Runs right after the launch, not after the snackbar closes, so the event is marked
            // handled as soon as it is queued.
            setUiMessageEventHandled()
        }
    }
}

/**
 * The fragment's form: its view model (the one the fragment's viewModels() holds, from the same
 * store) takes the intents and message handling, and the close button goes back as a back press
 * does.
 */
@Composable
internal fun QuareLinWelcomeMessageEditorContent(
    uiState: QuareLinWelcomeMessageEditorUiState,
    fragment: QuareLinWelcomeMessageEditorFragment,
    messageTextInput: TextFieldValue,
    uiMessageEvent: DefaultUiStateMessageEvent?,
) {
    val state: QuareLinWelcomeMessageEditorState =
        viewModel<QuareLinWelcomeMessageEditorViewModel>(viewModelStoreOwner = fragment)
    QuareLinWelcomeMessageEditorScreen(
        messageTextInput = messageTextInput,
        uiState = uiState,
        onClickCloseButton = { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() },
        onIntent = state::onIntent,
        uiMessageEvent = uiMessageEvent,
        setUiMessageEventHandled = state::setMessageEventHandled,
    )
}

/**
 * Shows the loading state over the editor with remote-image media; all other UiState flags take
 * their constructor defaults.
 */
@Preview
@Composable
fun QuareLinWelcomeMessageEditorScreenPreview() {
    QuareLinWelcomeMessageEditorScreen(
        messageTextInput = TextFieldValue(""),
        uiState = QuareLinWelcomeMessageEditorUiState(
            media = WelcomeMessageMediaConfig.RemoteImage(""),
            isLoadingLayoutVisible = true,
        ),
        onClickCloseButton = { },
        onIntent = { },
        uiMessageEvent = null,
        setUiMessageEventHandled = { },
    )
}
