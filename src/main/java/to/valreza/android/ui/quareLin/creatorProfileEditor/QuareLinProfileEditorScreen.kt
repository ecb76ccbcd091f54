/*
 * Renders the creator profile editor as a stateless screen: the three text inputs and a UI state
 * object come in from the caller, and every edit, submit or quit goes back out as a
 * CreatorProfileEditorUiIntent through onIntent. The screen owns only local dialog state: which
 * image the media picker targets and whether the image guide is open. A toolbar sits above a
 * scrolling editor body, with a snackbar host and two dialogs layered over them. A message event,
 * when present, is shown once as a snackbar and then reported back as handled.
 */
package to.valreza.android.ui.quareLin.creatorProfileEditor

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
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
import to.valreza.android.ui.component.indicator.RefreshIndicator
import to.valreza.android.ui.component.snackbar.ValrezaSnackbarHost
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.dialog.mediaSelect.MediaSelectDialog
import to.valreza.android.ui.model.quareLin.profileEditor.QuareLinCreatorProfileEditorUiState
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorUiIntent
import to.valreza.android.ui.model.setting.creatorProfileEditor.MediaSelectDialogVisibility
import to.valreza.android.ui.setting.profileEditor.CreatorProfileEditorContent
import to.valreza.android.ui.setting.profileEditor.CreatorProfileEditorImageSelectGuideDialog
import to.valreza.android.utils.valrezaLaunch

/**
 * The caller must feed the updated TextFieldValue back after each input intent, because the screen
 * holds no text state of its own and a field will not change otherwise.
 */
@Composable
fun QuareLinProfileEditorScreen(
    nicknameInput: TextFieldValue,
    usernameInput: TextFieldValue,
    bioInput: TextFieldValue,
    uiState: QuareLinCreatorProfileEditorUiState,
    onIntent: (CreatorProfileEditorUiIntent) -> Unit,
    event: DefaultUiStateMessageEvent?,
    setUiMessageEventHandled: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Records which image the picker was opened for, since one shared dialog serves both cover and
    // profile images. It uses remember, not rememberSaveable, so it resets to GONE when the
    // activity is recreated.
    var mediaSelectDialogVisibility by remember { mutableStateOf(MediaSelectDialogVisibility.GONE) }
    var isImageSelectGuideDialogVisible by remember { mutableStateOf(false) }
    val snackbarState = remember { SnackbarHostState() }

    // Status-bar padding is applied first, then the union of the keyboard and navigation-bar
    // insets, so the bottom of the content stays above whichever of the two is taller.
    Box(
        Modifier
            .statusBarsPadding()
            .windowInsetsPadding(WindowInsets.ime.union(WindowInsets.navigationBars))
            .fillMaxSize()
    ) {
        Column(
            Modifier
                .fillMaxSize()
        ) {
            ValrezaToolbar(
                stringResource(R.string.setting_profile_edit_toolbar_title),
                ValrezaToolbarStartButtonType.CLOSE,
                false,
                {
                    // Closing only sends Quit, so the caller decides whether and how the screen is
                    // dismissed.
                    onIntent(CreatorProfileEditorUiIntent.Quit)
                },
            ) {
                ValrezaToolbarEndButton(
                    stringResource(R.string.setting_profile_edit_submit_button),
                    ColorPalette.red,
                    Modifier,
                    uiState.isSubmitButtonEnabled,
                    {
                        onIntent(CreatorProfileEditorUiIntent.Submit)
                    },
                )
            }
            // The loading indicator is placed inside this scrolling box, so it is drawn over the
            // top of the editor content rather than over the toolbar.
            Box(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(
                        rememberScrollState()
                    ),
            ) {
                CreatorProfileEditorContent(
                    uiState.coverImage,
                    {
                        // Tapping an image only records the target here; no intent is sent until
                        // the user chooses camera or album.
                        mediaSelectDialogVisibility = MediaSelectDialogVisibility.COVER
                    },
                    uiState.profileImage,
                    {
                        mediaSelectDialogVisibility = MediaSelectDialogVisibility.PROFILE
                    },
                    {
                        // Opening the guide is local UI state only and never reaches onIntent.
                        isImageSelectGuideDialogVisible = true
                    },
                    nicknameInput,
                    { newInput ->
                        onIntent(CreatorProfileEditorUiIntent.OnNicknameInputChanged(newInput))
                    },
                    uiState.isNicknameInputEnabled,
                    uiState.nicknameInputHighlightedWords,
                    uiState.nicknameInputErrorDescription,
                    usernameInput,
                    { newInput ->
                        onIntent(CreatorProfileEditorUiIntent.OnUsernameInputChanged(newInput))
                    },
                    uiState.isUsernameInputEnabled,
                    uiState.usernameInputErrorDescription,
                    uiState.usernameInputDescription,
                    bioInput,
                    { newInput ->
                        onIntent(CreatorProfileEditorUiIntent.OnBioInputChanged(newInput))
                    },
                    uiState.isBioInputEnabled,
                    uiState.bioInputHighlightedWords,
                    uiState.bioInputErrorDescription,
                )
                // The indicator overlays the content and does not disable it; input enablement is
                // driven by the separate isXInputEnabled flags.
                if (uiState.isLoadingLayoutVisible) {
                    RefreshIndicator(
                        Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 8.dp)
                    )
                }
            }
        }
        // Declared after the Column so the snackbar is drawn above the toolbar and the editor.
        ValrezaSnackbarHost(snackbarState, Modifier.align(Alignment.TopCenter))

        // Both COVER and PROFILE mean the dialog is open; any other value, such as GONE, keeps it
        // closed.
        val isMediaSelectDialogOpen = listOf(MediaSelectDialogVisibility.COVER, MediaSelectDialogVisibility.PROFILE).contains(mediaSelectDialogVisibility)

        MediaSelectDialog(
            isVisible = isMediaSelectDialogOpen,
            onDismissRequest = { mediaSelectDialogVisibility = MediaSelectDialogVisibility.GONE },
            onClickCameraMenu = {
                when (mediaSelectDialogVisibility) {
                    MediaSelectDialogVisibility.COVER -> onIntent(CreatorProfileEditorUiIntent.OnClickSelectMediaDialogCoverImageCamera)
                    MediaSelectDialogVisibility.PROFILE -> onIntent(CreatorProfileEditorUiIntent.OnClickSelectMediaDialogProfileImageCamera)
                    else -> Unit
                }
            },
            onClickAlbumMenu = {
                when (mediaSelectDialogVisibility) {
                    MediaSelectDialogVisibility.COVER -> onIntent(CreatorProfileEditorUiIntent.OnClickSelectMediaDialogCoverImageAlbum)
                    MediaSelectDialogVisibility.PROFILE -> onIntent(CreatorProfileEditorUiIntent.OnClickSelectMediaDialogProfileImageAlbum)
                    else -> Unit
                }
            },
        )

        CreatorProfileEditorImageSelectGuideDialog(
            isImageSelectGuideDialogVisible,
        ) {
            isImageSelectGuideDialogVisible = false
        }
    }

    if (event != null) {
        val context = LocalContext.current
        // Shows the pending message as a snackbar and marks the event as handled.
        LaunchedEffect(event) {
            // The snackbar runs on the screen's remembered scope, not inside the effect. This lets
            // setUiMessageEventHandled run right away, while showSnackbar is still suspended. When
            // the caller then clears the event and this effect leaves composition, the snackbar
            // already showing is not cancelled along with it.
            coroutineScope.valrezaLaunch {
                snackbarState.showSnackbar(event.toSnackbarVisuals(context))
            }
            setUiMessageEventHandled()
        }
    }
}

/**
 * The fragment's form: reads the view model's inputs, state and pending message as they change and
 * sends intents and message handling back to it.
 */
@Composable
internal fun ProfileEditorContent(
    nicknameInput: State<TextFieldValue>,
    usernameInput: State<TextFieldValue>,
    bioInput: State<TextFieldValue>,
    uiState: State<QuareLinCreatorProfileEditorUiState>,
    fragment: QuareLinProfileEditorFragment,
    messageQueue: State<DefaultUiStateMessageEvent?>,
) {
    QuareLinProfileEditorScreen(
        nicknameInput = nicknameInput.value,
        usernameInput = usernameInput.value,
        bioInput = bioInput.value,
        uiState = uiState.value,
        onIntent = fragment.stateViewModel::onIntent,
        event = messageQueue.value,
        setUiMessageEventHandled = fragment.stateViewModel::setMessageEventHandled,
    )
}

/**
 * Previews the screen with fixed sample inputs, a state built from a few explicit fields, no-op
 * callbacks and no pending event.
 */
@Composable
@Preview
fun QuareLinProfileEditorScreenPreview() {
    QuareLinProfileEditorScreen(
        nicknameInput = TextFieldValue("처키 닉네임"),
        usernameInput = TextFieldValue("abcdefg_123"),
        bioInput = TextFieldValue("안녕하세요.\n처키입니다."),
        uiState = QuareLinCreatorProfileEditorUiState(
            isBlockingLayoutVisible = true,
            isNicknameInputFocused = false,
            usernameInputDebouncingCompleted = true,
        ),
        onIntent = { },
        event = null,
        setUiMessageEventHandled = { },
    )
}
