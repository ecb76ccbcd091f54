/*
 * Renders the welcome-message editor screen: a toolbar with back and submit buttons, a scrollable
 * editor body with a loading indicator, a top snackbar host and two dialogs. Text, state and the
 * optional message event all come from the caller, and user actions go back out as
 * WelcomeMessageEditorUiIntent values through onIntent. Only the two dialogs' visibility is kept
 * locally. Each event is shown once as a snackbar and then reported handled through
 * setUiMessageEventHandled.
 */
package to.valreza.android.ui.setting.chatSetting.welcomeMessage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorUiIntent
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorUiState
import to.valreza.android.ui.setting.welcomeMessageEditor.WelcomeMessageEditorContent
import to.valreza.android.ui.setting.welcomeMessageEditor.WelcomeMessageMediaSelectGuideDialog
import to.valreza.android.utils.valrezaLaunch

@Composable
fun SettingWelcomeMessageEditorScreen(
    messageTextInput: TextFieldValue,
    uiState: WelcomeMessageEditorUiState,
    onClickCloseButton: () -> Unit,
    onIntent: (WelcomeMessageEditorUiIntent) -> Unit,
    event: DefaultUiStateMessageEvent?,
    setUiMessageEventHandled: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Dialog visibility is local to this composition, not part of uiState. Camera and album clicks
    // only send intents, so these flags are cleared only through each dialog's onDismissRequest.
    var isMediaSelectDialogVisible by remember { mutableStateOf(false) }
    var isMediaSelectGuideDialogVisible by remember { mutableStateOf(false) }
    // Remembered so the snackbar queue and the one on screen survive recomposition.
    val snackbarState = remember { SnackbarHostState() }
    Box(
        Modifier.fillMaxSize()
    ) {
        Column(
            Modifier.fillMaxSize()
        ) {
            ValrezaToolbar(
                startButtonType = ValrezaToolbarStartButtonType.BACK,
                onClickStartButton = onClickCloseButton
            ) {
                // Enabled comes entirely from uiState, so this screen never decides on its own
                // whether submitting is allowed.
                ValrezaToolbarEndButton(
                    title = stringResource(R.string.setting_welcome_message_submit_button),
                    titleColor = ColorPalette.red,
                    isEnabled = uiState.isSubmitButtonEnabled,
                ) {
                    onIntent(WelcomeMessageEditorUiIntent.Submit)
                }
            }
            // Scroll sits on this Box, not on the content, so the refresh indicator scrolls
            // together with the editor body.
            Box(
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
            ) {
                WelcomeMessageEditorContent(
                    messageInput = messageTextInput,
                    media = uiState.media,
                    modifier = Modifier,
                    isMediaSelectButtonVisible = uiState.isMediaSelectButtonVisible,
                    isMediaEditButtonEnabled = uiState.isMediaEditButtonEnabled,
                    isInputEnabled = uiState.isInputEnabled,
                    onMessageInputChanged = { onIntent(WelcomeMessageEditorUiIntent.OnMessageTextChanged(it)) },
                    onClickMediaSelectButton = { isMediaSelectDialogVisible = true },
                    onClickMediaSelectGuideButton = { isMediaSelectGuideDialogVisible = true }
                )
                // Drawn after the content inside the same Box, so it overlaps the top of the
                // editor, 8dp down, rather than pushing the content aside.
                if (uiState.isLoadingLayoutVisible) {
                    RefreshIndicator(
                        Modifier.align(Alignment.TopCenter).padding(top = 8.dp)
                    )
                }
            }
        }
        // Placed after the Column in the outer Box, so the snackbar draws over the toolbar at the
        // top.
        ValrezaSnackbarHost(
            hostState = snackbarState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
        MediaSelectDialog(
            isVisible = isMediaSelectDialogVisible,
            onDismissRequest = { isMediaSelectDialogVisible = false },
            onClickCameraMenu = { onIntent(WelcomeMessageEditorUiIntent.OnClickSelectMediaDialogCamera) },
            onClickAlbumMenu = { onIntent(WelcomeMessageEditorUiIntent.OnClickSelectMediaDialogAlbum) }
        )

        WelcomeMessageMediaSelectGuideDialog(
            isVisible = isMediaSelectGuideDialogVisible,
            onDismissRequest = { isMediaSelectGuideDialogVisible = false }
        )
    }
    // Keyed on the event instance, so the effect runs once per new event object and not again on
    // recomposition with the same one.
    event?.apply {
        // Read during composition because composition locals cannot be read inside the coroutine;
        // the context is captured for toSnackbarVisuals.
        val context = LocalContext.current
        LaunchedEffect(this) {
            // Launched in the screen-level scope, not the effect's own scope. Marking the event
            // handled usually makes it null, which removes this effect and would cancel a snackbar
            // that is still suspended in showSnackbar.
            coroutineScope.valrezaLaunch {
                snackbarState.showSnackbar(toSnackbarVisuals(context))
            }
            // Runs right after the launch, without waiting for the snackbar to be dismissed, so
            // the caller can clear or replace the event at once.
            setUiMessageEventHandled()
        }
    }
}

@Preview
@Composable
fun SettingWelcomeMessageEditorScreenPreview() {
    // Uses a remote image with an empty address and submit enabled, so the toolbar's submit button
    // renders in its enabled state.
    SettingWelcomeMessageEditorScreen(
        messageTextInput = TextFieldValue(""),
        uiState = WelcomeMessageEditorUiState(
            media = WelcomeMessageMediaConfig.RemoteImage(""),
            isSubmitButtonEnabled = true,
        ),
        onClickCloseButton = {},
        onIntent = {},
        event = null,
        setUiMessageEventHandled = {}
    )
}
