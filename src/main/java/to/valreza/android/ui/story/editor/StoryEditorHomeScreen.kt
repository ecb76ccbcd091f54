/*
 * Renders the story editor: a 9:16 rounded preview of the chosen image or video, with close and
 * mute controls over it and an upload button below. A stateful overload collects
 * `StoryEditorUiState` from `StoryEditorState` and hands it, with the intent and side-effect
 * callbacks, to a stateless overload that the previews also use. User actions go out as
 * `StoryEditorUiIntent` values. One-shot effects come back through a `StateFlow` and are
 * acknowledged with `setSideEffectHandled`. Leaving the screen always goes through a confirmation
 * bottom sheet, whether the user taps close or presses system back.
 */
package to.valreza.android.ui.story.editor

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import to.valreza.android.R
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.CircleIconButton
import to.valreza.android.ui.component.btns.IconButtonSize
import to.valreza.android.ui.component.btns.OutlinedButton
import to.valreza.android.ui.component.videoPlayer.VideoPlayer
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.story.editor.StoryEditorMedia
import to.valreza.android.ui.model.story.editor.StoryEditorSideEffect
import to.valreza.android.ui.model.story.editor.StoryEditorState
import to.valreza.android.ui.model.story.editor.StoryEditorUiIntent
import to.valreza.android.ui.model.story.editor.StoryEditorUiState

/**
 * Stateful entry point: each emission of `state.uiState` recomposes the stateless overload with
 * the new snapshot, while intents and side-effect acknowledgement are routed straight back to the
 * same `state`.
 */
@Composable
internal fun StoryEditorHomeScreen(
    state: StoryEditorState,
    onNavigateToBack: () -> Unit
) {
    val uiState by state.uiState.collectAsState()

    StoryEditorHomeScreen(
        uiState = uiState,
        onIntent = state::onIntent,
        sideEffectFlow = state.sideEffect,
        setSideEffectHandled = state::setSideEffectHandled,
        onNavigateToBack = onNavigateToBack,
    )
}

/**
 * Stateless overload, also used by the previews.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoryEditorHomeScreen(
    uiState: StoryEditorUiState,
    onIntent: (StoryEditorUiIntent) -> Unit,
    sideEffectFlow: StateFlow<StoryEditorSideEffect?>,
    setSideEffectHandled: () -> Unit,
    onNavigateToBack: () -> Unit,
) {
    // Used only to run the suspending `hide()` animation of the cancel sheet from a click
    // callback.
    val coroutineScope = rememberCoroutineScope()

    val cancelConfirmBottomSheetState = rememberModalBottomSheetState()
    // Single source of truth for whether the cancel sheet exists; the close button, system back
    // and the sheet's own dismissal all flip this flag.
    var isCancelConfirmVisibleState by remember { mutableStateOf(false) }

    MaterialTheme {
        Box(
            modifier = Modifier
                .background(ColorPalette.black)
                .systemBarsPadding()
                .fillMaxSize()
        ) {
            // Content sits centred vertically; the preview takes whatever height the fixed 78dp
            // upload row leaves over.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // `weight(1f)` gives this box all remaining column height after the 78dp button
                // row is measured.
                Box(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    // Keeps the preview at story proportions: on a 360dp-wide area with enough
                    // height it becomes 360 x 640dp, and the rounded clip also trims the media
                    // drawn inside.
                    Box(
                        modifier = Modifier
                            .aspectRatio(9f / 16f)
                            .clip(RoundedCornerShape(20.dp))
                            .background(ColorPalette.offWhiteTint)
                    ) {
                        // A null `isMuted` falls back to unmuted playback, since the player needs
                        // a concrete value.
                        StoryPreviewScreen(
                            modifier = Modifier
                                .fillMaxSize(),
                            media = uiState.media,
                            isLoading = uiState.isLoadingLayoutVisible,
                            isMuted = uiState.isMuted ?: false,
                        )
                        // 제출 진행 상태
                        if (uiState.submitProgress != null) {
                            // Drawn after the preview so it overlays the media while a submission
                            // is in flight; the non-null check lets `submitProgress` be passed as
                            // non-null.
                            StoryEditorSubmitProgressIndicator(
                                modifier = Modifier
                                    .align(Alignment.Center),
                                submitProgress = uiState.submitProgress,
                            )
                        }

                        // Does not leave directly; it only opens the confirmation sheet.
                        CircleIconButton(
                            iconRes = R.drawable.ic_close,
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(
                                    start = 16.dp,
                                    top = 12.dp,
                                ),
                            IconButtonSize.medium,
                            isOutlined = true,
                            onClick = { isCancelConfirmVisibleState = true },
                        )
                        // Requiring a non-null `isMuted` both hides the button when there is no
                        // mute state and lets it be passed as a plain Boolean.
                        if (uiState.isMuteButtonVisible && uiState.isMuted != null) {
                            StoryUploadConfigMuteButton(
                                isMuted = uiState.isMuted,
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(
                                        top = 12.dp,
                                        end = 16.dp,
                                    ),
                                isEnabled = uiState.isMuteButtonEnabled,
                                onClick = { onIntent(StoryEditorUiIntent.OnClickMuteButton(!(uiState.isMuted ?: false))) },
                            )
                        }
                    }
                }

                // The row keeps its 78dp height even when the upload button is hidden, so the
                // preview does not jump in size.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(78.dp),
                ) {
                    if (uiState.isSubmitButtonVisible) {
                        StoryUploadButton(
                            modifier = Modifier
                                .align(Alignment.Center),
                            isEnabled = uiState.isSubmitButtonEnabled,
                            onClick = { onIntent(StoryEditorUiIntent.OnSubmitButtonClicked) },
                        )
                    }
                }
            }
        }

        // The sheet is composed only while the flag is true, so removing it drops it from the tree
        // entirely.
        if (isCancelConfirmVisibleState) {
            ModalBottomSheet(
                onDismissRequest = { isCancelConfirmVisibleState = false },
                sheetState = cancelConfirmBottomSheetState,
                containerColor = ColorPalette.white,
            ) {
                StoryUploadCancelConfirmDialog(
                    sheetState = cancelConfirmBottomSheetState,
                    onCloseDialog = {
                        coroutineScope.launch { cancelConfirmBottomSheetState.hide() }.invokeOnCompletion {
                            // Runs once `hide()` finishes or is cancelled, so the sheet leaves
                            // composition only after its slide-out animation has ended.
                            isCancelConfirmVisibleState = false
                        }
                    },
                    onNavigateToBack = {
                        onNavigateToBack()
                    },
                )
            }
        }
    }

    // Restarts collection only if a different flow instance is passed; each emitted effect is
    // handled at most once per emission.
    LaunchedEffect(sideEffectFlow) {
        sideEffectFlow.collect(
            handleSideEffect@{ effect ->
                when (effect) {
                    StoryEditorSideEffect.Quit -> {
                        onNavigateToBack()
                    }

                    // Null means no pending effect, so it returns early without acknowledging.
                    null -> {
                        return@handleSideEffect
                    }

                    else -> Unit
                }
                // Reached for every non-null effect, including ones this screen ignores, so the
                // holder is always told the effect was consumed.
                setSideEffectHandled()
            },
        )
    }

    // While the sheet is showing this handler is disabled and back goes to the sheet's own
    // dismissal; otherwise back opens the confirmation instead of leaving.
    BackHandler(
        enabled = !isCancelConfirmVisibleState,
        onBack = { isCancelConfirmVisibleState = true },
    )
}

/**
 * Renders the stateless screen with default state and no-op callbacks inside a box 3 units wide by
 * 7 tall.
 */
@Composable
@Preview
fun StoryEditorScreenLandscapePreview() {
    Box(
        modifier = Modifier
            .aspectRatio(3f / 7f)
    ) {
        StoryEditorHomeScreen(
            uiState = StoryEditorUiState(),
            onIntent = {},
            sideEffectFlow = MutableStateFlow(null),
            setSideEffectHandled = {},
            onNavigateToBack = {},
        )
    }
}

/**
 * Same as the other preview but inside a box 4 units wide by 3 tall, which shows how the weighted
 * preview shrinks when height is scarce.
 */
@Composable
@Preview
fun StoryEditorScreenPortraitPreview() {
    Box(
        modifier = Modifier
            .aspectRatio(4f / 3f)
    ) {
        StoryEditorHomeScreen(
            uiState = StoryEditorUiState(),
            onIntent = {},
            sideEffectFlow = MutableStateFlow(null),
            setSideEffectHandled = {},
            onNavigateToBack = {},
        )
    }
}

/**
 * Chooses what to draw from the media type and overlays a spinner when loading; a null media
 * leaves only the tinted background from the caller.
 */
@Composable
private fun StoryPreviewScreen(
    modifier: Modifier = Modifier,
    media: StoryEditorMedia?,
    isLoading: Boolean,
    isMuted: Boolean,
) {
    Box(modifier = modifier) {
        when (media) {
            is StoryEditorMedia.Image -> {
                AsyncImage(
                    modifier = Modifier
                        .fillMaxSize(),
                    model = media.source,
                    contentDescription = null,
                )
            }

            is StoryEditorMedia.Video -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                ) {
                    // The thumbnail fills the frame first so something is visible before the
                    // player has a frame to show.
                    AsyncImage(
                        modifier = Modifier
                            .fillMaxSize(),
                        model = media.thumbnail,
                        contentDescription = null,
                    )

                    // Clipping from 0 to 60000 ms means the player is given only the first sixty
                    // seconds of the source.
                    val mediaItem = MediaItem.Builder()
                        .setUri(media.source)
                        .setClippingConfiguration(
                            MediaItem.ClippingConfiguration.Builder()
                                .setStartPositionMs(0L)
                                .setEndPositionMs(60000L)
                                .build(),
                        )
                        .build()

                    // Sized from the transcoded dimensions rather than the frame, so a 1080 x 1920
                    // video gets ratio 0.5625 and sits centred over the thumbnail.
                    VideoPlayer(
                        modifier = Modifier
                            .aspectRatio(media.transcodeSize.width.toFloat() / media.transcodeSize.height)
                            .align(Alignment.Center),
                        mediaItem = mediaItem,
                        isMuted = isMuted,
                    )
                }
            }

            null -> Unit
        }

        // Drawn last so the spinner stays above image, thumbnail and player.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.Center),
                strokeWidth = 2.dp,
                color = ColorPalette.gray,
            )
        }
    }
}

/**
 * Outlined upload button with extra 32dp horizontal padding on top of the medium size preset;
 * disabled state only blocks clicks, visibility is the caller's choice.
 */
@Composable
private fun StoryUploadButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    OutlinedButton(
        text = stringResource(R.string.story_editor_upload_button),
        modifier = modifier,
        iconRes = R.drawable.ic_upload,
        ColorPalette.white,
        buttonSize = ButtonSize.medium.copy(
            contentPadding = PaddingValues(
                horizontal = 32.dp,
            ),
        ),
        isEnabled = isEnabled,
        onClick = onClick,
    )
}

/**
 * Shows the upload button in its default enabled state.
 */
@Preview
@Composable
private fun StoryUploadButtonPreview() {
    StoryUploadButton(
        onClick = {},
    )
}

/**
 * Shows the muted icon when `isMuted` is true and the volume icon otherwise; the click only
 * reports intent, the icon changes when new state arrives.
 */
@Composable
private fun StoryUploadConfigMuteButton(
    isMuted: Boolean,
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    CircleIconButton(
        iconRes = if (isMuted) R.drawable.ic_volume_mute else R.drawable.ic_volume,
        modifier = modifier,
        IconButtonSize.medium,
        isEnabled = isEnabled,
        isOutlined = true,
        onClick = onClick,
    )
}
