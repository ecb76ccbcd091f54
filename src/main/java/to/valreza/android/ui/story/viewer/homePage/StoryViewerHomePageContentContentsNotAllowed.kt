/*
 * Renders the story-viewer page shown when a story's contents are not allowed, keeping the usual
 * header over a centred message and a request button. The composable takes a
 * StoryViewerHomePageUi.ContentsNotAllowed model and holds no state of its own. Every tap is
 * handed to a callback supplied by the caller. A Box stacks two layers: a top column with a
 * gradient, the progress bar and the header, and a centred column with the description and the
 * button.
 */
package to.valreza.android.ui.story.viewer.homePage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonGray
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeContentFollowButtonUi
import to.valreza.android.ui.model.story.viewer.StoryViewerHomePageUi

/**
 * Every displayed value comes from contentUi, and the caller decides what profile, follow, close
 * and request taps do.
 */
@Composable
fun StoryViewerHomePageContentContentsNotAllowed(
    contentUi: StoryViewerHomePageUi.ContentsNotAllowed,
    modifier: Modifier = Modifier,
    onClickProfile: () -> Unit,
    onClickFollow: (uid: String) -> Unit,
    onClickClose: () -> Unit,
    onClickRequestNotAllowedContents: (uid: String) -> Unit
) {
    // fillMaxSize makes the Box span the page, so the centred column below sits in the middle of
    // the whole screen rather than just under the header. It is declared after the gradient
    // column, so it is drawn on top.
    Box(modifier = modifier.fillMaxSize()) {
        // Gradient Background
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            ColorPalette.blackOverlay,
                            ColorPalette.transparent
                        )
                    )
                ),
            verticalArrangement = Arrangement.Top
        ) {
            // Header (progress indicator, profile, title, buttons)
            StoryProgressIndicator(
                progress = { 0f },
                position = contentUi.storyIndex,
                size = contentUi.totalStoryCount,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
            )

            // The progress indicator above gets a constant 0f, so its current segment stays empty
            // on this page. The header hides the options and mute buttons,
            // and passes close and profile taps through unchanged.
            StoryViewerHeader(
                contentUi.profileImageUrl,
                contentUi.isDefaultProfile,
                headerTitle = contentUi.headerTitle,
                headerDescription = contentUi.headerDescription,
                followButtonUi = contentUi.followButtonUi,
                isMuteButtonVisible = false,
                isMuted = false,
                isOptionsButtonVisible = false,
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                onClickProfile = onClickProfile,
                onClickFollow = { onClickFollow(contentUi.storyId) },
                onClickMute = {},
                onClickOptions = {},
                onClickClose = onClickClose
            )
        }

        // This column is aligned to the Box centre on its own, so the header column's height does
        // not move it.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text comes from a string resource, so it follows the device locale. It is bold
            // white, which keeps it readable over the page background.
            Text(
                text = stringResource(id = R.string.story_viewer_contents_not_allowed_description),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = ColorPalette.white,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            // The request tap passes contentUi.uid to onClickRequestNotAllowedContents, so the
            // caller learns which uid's contents are being requested.
            FilledButtonGray(
                text = stringResource(R.string.story_viewer_not_allowed_contents_request_button),
                modifier = Modifier.padding(top = 20.dp),
                size = ButtonSize.medium,
                onClick = { onClickRequestNotAllowedContents(contentUi.uid) }
            )
        }
    }
}

/**
 * The preview renders the page with sample data so it can be checked in the IDE.
 */
@Preview
@Composable
private fun StoryViewerHomePageContentContentsNotAllowedPreview() {
    // The sample model has storyIndex 0 of totalStoryCount 3, so the progress bar shows the first
    // of three segments. The profile image fields are not passed and take the model's defaults.
    val contentUi = StoryViewerHomePageUi.ContentsNotAllowed(
        uid = "",
        headerTitle = "샘플유저",
        headerDescription = "4시간 전",
        followButtonUi = StoryViewerHomeContentFollowButtonUi(
            isVisible = true,
            isEnabled = true
        ),
        storyId = "",
        storyIndex = 0,
        totalStoryCount = 3,
    )

    // All callbacks are empty lambdas, so taps in the preview do nothing.
    StoryViewerHomePageContentContentsNotAllowed(
        contentUi = contentUi,
        onClickProfile = {},
        onClickFollow = {},
        onClickClose = {},
        onClickRequestNotAllowedContents = {}
    )
}
