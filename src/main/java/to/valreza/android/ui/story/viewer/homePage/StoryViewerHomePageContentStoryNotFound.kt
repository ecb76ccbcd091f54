/*
 * Draws the story viewer's home page for a story that cannot be found. A full-size Box stacks two
 * layers: a header Column at the top with a dark-to-transparent gradient, and a bold centered
 * message. The StoryNotFound model supplies all the header data. The caller's profile, follow and
 * close callbacks pass straight to the header, while its other actions do nothing.
 */
package to.valreza.android.ui.story.viewer.homePage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import preview.LanguagePreview
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeContentFollowButtonUi
import to.valreza.android.ui.model.story.viewer.StoryViewerHomePageUi
import to.valreza.android.ui.story.viewer.homePage.StoryViewerHeader

/**
 * The caller owns all state. This function only reads contentUi and forwards the three click
 * lambdas, so follow state changes come back only through a new contentUi.
 */
@Composable
fun StoryViewerHomePageContentStoryNotFound(
    contentUi: StoryViewerHomePageUi.StoryNotFound,
    modifier: Modifier = Modifier,
    onClickProfile: () -> Unit,
    onClickFollow: () -> Unit,
    onClickClose: () -> Unit,
) {

    // Children draw in order, so the message Text is drawn above the header Column wherever they
    // overlap.
    Box(
        modifier = modifier
            .fillMaxSize(),
    ) {

        // Nothing sets the Column's height, so it wraps the header and sits at the Box's
        // top-start. The gradient therefore covers only the header's height, fading from the
        // overlay color to transparent.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            ColorPalette.blackOverlay,
                            ColorPalette.transparent,
                        )
                    )
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The follow button is always shown and never loading. The editor and translation
            // actions get empty lambdas, so those taps do nothing on this page.
            StoryViewerHeader(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 8.dp,
                        top = 12.dp,
                        bottom = 12.dp,
                    )
                    .fillMaxWidth(),
                profileImageUrl = contentUi.profileImageUrl,
                profileDefaultImageUi = contentUi.isDefaultProfile,
                headerTitleText = contentUi.headerTitle,
                headerDescriptionText = contentUi.headerDescription,
                followButtonUi = contentUi.followButtonUi,
                showProfileTag = false,
                showFollowButton = true,
                isFollowButtonLoading = false,
                onClickProfile = onClickProfile,
                onClickFollowButton = onClickFollow,
                onClickShowButtonActionEditor = { },
                onClickTranslationDescription = { },
                onClickClose = onClickClose,
            )
        }

        // Centered in the full-size Box, so it stays in the middle of the screen whatever the
        // header's height.
        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = stringResource(R.string.story_viewer_story_not_found_description),
            color = ColorPalette.silver,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@LanguagePreview
@Composable
private fun StoryViewerHomePageContentStoryNotFoundPreview() {
    // Renders the page with sample header data and no-op callbacks, so it can be inspected without
    // a caller.
    StoryViewerHomePageContentStoryNotFound(
        contentUi = StoryViewerHomePageUi.StoryNotFound(
            "",
            headerTitle = "테스트유저",
            headerDescription = "",
            followButtonUi = StoryViewerHomeContentFollowButtonUi(true, true),
        ),
        onClickProfile = { },
        onClickFollow = { },
        onClickClose = { }
    )
}
