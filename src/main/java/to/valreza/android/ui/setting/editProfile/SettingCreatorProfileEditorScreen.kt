/*
 * Renders the creator profile editor: a toolbar with back and submit buttons, a scrollable form
 * for the cover image, profile image, nickname, username and bio, a bottom snackbar host and two
 * dialogs. Text values and CreatorProfileEditorUiState come from the caller, and every edit,
 * submit or media choice goes back out as a CreatorProfileEditorUiIntent through onIntent. The
 * only local state is dialog visibility. Tapping an image editor stores COVER or PROFILE, and the
 * media dialog later reads that value to pick its intent. A non-null event is shown as a snackbar,
 * then reported back through setUiMessageEventHandled.
 */
package to.valreza.android.ui.setting.editProfile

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
import to.valreza.android.ui.component.indicator.RefreshIndicator
import to.valreza.android.ui.component.snackbar.AppSnackbarHost
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.dialog.mediaSelect.MediaSelectDialog
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorUiIntent
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorUiState
import to.valreza.android.ui.model.setting.creatorProfileEditor.MediaSelectDialogVisibility
import to.valreza.android.ui.setting.profileEditor.CreatorProfileEditorContent
import to.valreza.android.ui.setting.profileEditor.CreatorProfileEditorImageSelectGuideDialog
import to.valreza.android.utils.valrezaLaunch

/**
 * The three TextFieldValue inputs are passed straight down, and each change leaves only as an
 * intent. This function never updates them itself, so the caller must supply the new values on the
 * next composition.
 */
@Composable
fun SettingCreatorProfileEditorScreen(
    nicknameInput: TextFieldValue,
    usernameInput: TextFieldValue,
    bioInput: TextFieldValue,
    uiState: CreatorProfileEditorUiState,
    onIntent: (CreatorProfileEditorUiIntent) -> Unit,
    event: DefaultUiStateMessageEvent?,
    setUiMessageEventHandled: () -> Unit,
) {
    // Used only to launch the snackbar when an event arrives.
    val coroutineScope = rememberCoroutineScope()

    // Also marks the target image. GONE hides the media dialog, while COVER or PROFILE shows it
    // and records which image a camera or album choice applies to. remember keeps it across
    // recompositions but not configuration changes.
    var mediaSelectDialogVisibility by remember {
        mutableStateOf(MediaSelectDialogVisibility.GONE)
    }

    // Set by the guide button and cleared only by the guide dialog's dismiss request.
    var isImageSelectGuideDialogVisible by remember {
        mutableStateOf(false)
    }

    // Remembered so that showSnackbar calls reach the same host instance across recompositions.
    val snackbarState = remember { SnackbarHostState() }

    // The outer Box lets the snackbar host and dialogs overlay the toolbar and form column.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // Back does not close the screen here; it sends Quit so the intent handler decides.
            // Submit is enabled only while uiState.isSubmitButtonEnabled is true.
            ValrezaToolbar(
                title = stringResource(R.string.setting_profile_edit_toolbar_title),
                startButtonType = ValrezaToolbarStartButtonType.BACK,
                onClickStartButton = {
                    onIntent(CreatorProfileEditorUiIntent.Quit)
                },
                endButton = {
                    ValrezaToolbarEndButton(
                        title = stringResource(R.string.setting_profile_edit_submit_button),
                        titleColor = ColorPalette.red,
                        isEnabled = uiState.isSubmitButtonEnabled,
                        onClick = { onIntent(CreatorProfileEditorUiIntent.Submit) }
                    )
                }
            )

            // Scrolling is applied to this wrapper, so the form and the loading indicator scroll
            // together beneath the fixed toolbar.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // Image editor taps change only local dialog state and send no intent; text and
                // bio changes become intents at once.
                CreatorProfileEditorContent(
                    coverImage = uiState.coverImage,
                    onClickCoverImageSelectButton = {
                        mediaSelectDialogVisibility =
                            MediaSelectDialogVisibility.COVER
                    },
                    profileImage = uiState.profileImage,
                    onClickProfileImageSelectButton = {
                        mediaSelectDialogVisibility =
                            MediaSelectDialogVisibility.PROFILE
                    },
                    onClickMediaSelectGuideButton = {
                        isImageSelectGuideDialogVisible = true
                    },
                    nicknameInput = nicknameInput,
                    onNicknameInputChanged = { onIntent(CreatorProfileEditorUiIntent.OnNicknameInputChanged(it)) },
                    isNicknameInputEnabled = uiState.isNicknameInputEnabled,
                    nicknameInputHighlightedWords = uiState.nicknameInputHighlightedWords,
                    nicknameInputErrorDescription = uiState.nicknameInputErrorDescription,
                    usernameInput = usernameInput,
                    onUsernameInputChanged = {
                        onIntent(
                            CreatorProfileEditorUiIntent.OnUsernameInputChanged(
                                it
                            )
                        )
                    },
                    isUsernameInputEnabled = uiState.isUsernameInputEnabled,
                    usernameInputErrorDescription = uiState.usernameInputErrorDescription,
                    usernameInputDescription = uiState.usernameInputDescription,
                    bioInput = bioInput,
                    onBioInputChanged = { onIntent(CreatorProfileEditorUiIntent.OnBioInputChanged(it)) },
                    isBioInputEnabled = uiState.isBioInputEnabled,
                    bioInputHighlightedWords = uiState.bioInputHighlightedWords,
                    bioInputErrorDescription = uiState.bioInputErrorDescription
                )

                // Aligned to the bottom centre of the scrolling box, so it is drawn over the form.
                if (uiState.isLoadingLayoutVisible) {
                    RefreshIndicator(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(top = 8.dp)
                    )
                }
            }
        }

        // Declared after the column, so it draws above the form at the bottom of the screen.
        AppSnackbarHost(snackbarState, modifier = Modifier.align(Alignment.BottomCenter))

        // Shown only while the marker is COVER or PROFILE. The camera and album handlers below do
        // not reset the marker; it returns to GONE only through onDismissRequest.
        MediaSelectDialog(
            isVisible = listOf(
                MediaSelectDialogVisibility.COVER,
                MediaSelectDialogVisibility.PROFILE
            ).contains(mediaSelectDialogVisibility),
            onDismissRequest = {
                mediaSelectDialogVisibility = MediaSelectDialogVisibility.GONE
            },
            onClickCameraMenu = {
                when (mediaSelectDialogVisibility) {
                    // Example: after the cover editor is tapped, the marker is COVER, so Camera
                    // sends the cover camera intent. Under GONE, nothing is sent.
                    MediaSelectDialogVisibility.COVER -> {
                        onIntent(CreatorProfileEditorUiIntent.OnClickSelectMediaDialogCoverImageCamera)
                    }
                    MediaSelectDialogVisibility.PROFILE -> {
                        onIntent(CreatorProfileEditorUiIntent.OnClickSelectMediaDialogProfileImageCamera)
                    }
                    else -> {}
                }
            },
            onClickAlbumMenu = {
                when (mediaSelectDialogVisibility) {
                    // Album mirrors the camera branches and uses the same marker to choose between
                    // the cover and profile intents.
                    MediaSelectDialogVisibility.COVER -> {
                        onIntent(CreatorProfileEditorUiIntent.OnClickSelectMediaDialogCoverImageAlbum)
                    }
                    MediaSelectDialogVisibility.PROFILE -> {
                        onIntent(CreatorProfileEditorUiIntent.OnClickSelectMediaDialogProfileImageAlbum)
                    }
                    else -> {}
                }
            }
        )

        // Independent of the media dialog; both can be visible at the same time if both flags are
        // set.
        CreatorProfileEditorImageSelectGuideDialog(
            isVisible = isImageSelectGuideDialogVisible,
            onDismissRequest = {
                isImageSelectGuideDialogVisible = false
            }
        )
    }

    // Shows the pending message as a snackbar and marks the event handled.
    event?.let {
        // Read during composition, because the LaunchedEffect block is not composable; it is used
        // to resolve the snackbar visuals.
        val context = LocalContext.current
        // Keyed on the event, so a recomposition with the same event does not show the snackbar
        // again, while a new event object restarts the effect.
        LaunchedEffect(event) {
            coroutineScope.valrezaLaunch {
                snackbarState.showSnackbar(event.toSnackbarVisuals(context))
            }
            // Runs in the same effect pass once valrezaLaunch returns.
            setUiMessageEventHandled()
        }
    }
}

/**
 * Previews the screen with the username field disabled, no pending event and both dialogs hidden.
 * onIntent does nothing, so interactions in the preview change only the local dialog state.
 */
@Preview
@Composable
fun SettingCreatorProfileEditorScreenPreview() {
    SettingCreatorProfileEditorScreen(
        nicknameInput = TextFieldValue("처키 닉네임"),
        usernameInput = TextFieldValue("abcdefg_123"),
        bioInput = TextFieldValue("안녕하세요.\n처키입니다."),
        uiState = CreatorProfileEditorUiState(
            isNicknameInputEnabled = true,
            isUsernameInputEnabled = false,
            isBioInputEnabled = true
        ),
        onIntent = {},
        event = null,
        setUiMessageEventHandled = {}
    )
}
