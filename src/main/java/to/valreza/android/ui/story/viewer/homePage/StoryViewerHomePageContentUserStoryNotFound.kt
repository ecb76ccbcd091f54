/*
 * Renders a full-screen placeholder for a story that cannot be found. It shows a short gradient
 * bar across the top with a close button, and a message centred on the whole screen. It keeps no
 * state. The caller's onClickClose is passed straight to the button, so closing is entirely up to
 * the caller.
 */
package to.valreza.android.ui.story.viewer.homePage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import to.valreza.android.ui.component.btns.IconButtonSize
import to.valreza.android.ui.component.btns.IconButtonTransparent
import to.valreza.android.ui.compose.theme.ColorPalette

/**
 * The preview passes a no-op close callback, so it shows only the layout.
 */
@Composable
@Preview
private fun StoryViewerHomePageContentNotFoundPreview() {
    StoryViewerHomePageContentUserStoryNotFound(
        onClickClose = {},
    )
}

@Composable
fun StoryViewerHomePageContentUserStoryNotFound(
    modifier: Modifier = Modifier,
    onClickClose: () -> Unit,
) {
    // The caller's modifier is extended with fillMaxSize, so the top bar and the message are
    // aligned against the full available area.
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // The background comes before padding in the modifier chain, so the 72dp gradient covers
        // the padded edges too. It fades from the black overlay at the top to transparent, which
        // keeps the close icon visible over whatever lies behind.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(72.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            ColorPalette.blackOverlay,
                            ColorPalette.transparent,
                        )
                    )
                )
                .padding(start = 16.dp, end = 8.dp, top = 12.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // Aligning to End puts the button at the right edge of the bar, inset 8dp by the end
            // padding rather than the 16dp start padding.
            IconButtonTransparent(
                modifier = Modifier.align(Alignment.End),
                size = IconButtonSize.small,
                vectorIconResource = R.drawable.ic_close,
                onClick = onClickClose,
            )
        }
        // The message aligns to the centre of the outer Box, not the area below the bar, so it
        // stays centred on the full screen.
        Text(
            text = stringResource(R.string.story_viewer_story_not_found_description),
            modifier = Modifier.align(Alignment.Center),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            color = ColorPalette.silver,
        )
    }
}
