/*
 * Shows a centered completion message, a check icon above a bold title, that fades in and out as
 * uiState.isContentVisible changes. The composable keeps no state of its own: the caller passes
 * the flag, and the view model's timeline decides when it flips. The box fills the space left
 * after system bars and the keyboard, and the animated column sits in its center.
 */
package to.valreza.android.ui.quareLin.complete

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import to.valreza.android.R
import to.valreza.android.ui.compose.theme.IconTintColor
import to.valreza.android.ui.compose.theme.TitleTextColor
import to.valreza.android.ui.model.quareLin.complete.QuareLinCompleteUiState

@Composable
fun QuareLinCompleteScreen(uiState: QuareLinCompleteUiState) {
    MaterialTheme {
        // Status bars pad the top. At the bottom, the union of navigation bars and IME insets
        // takes the larger of the two on each side, so the centered content stays clear of the
        // keyboard when it is open and of the navigation bar otherwise.
        Box(
            modifier =
                Modifier
                    .statusBarsPadding()
                    .windowInsetsPadding(
                        WindowInsets.navigationBars.union(
                            WindowInsets.ime,
                        ),
                    )
                    .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Entering waits 200 ms and then fades for 300 ms, so the content is fully shown 500
            // ms after the flag turns true. The 300 ms fade-out matches the view model's 300 ms
            // wait before it sends Quit, so the exit animation finishes first.
            AnimatedVisibility(
                visible = uiState.isContentVisible,
                enter = fadeIn(animationSpec = tween(durationMillis = 300, delayMillis = 200)),
                exit = fadeOut(animationSpec = tween(durationMillis = 300)),
            ) {
                // The 16 dp side padding keeps a long, wrapped title off the screen edges.
                // Horizontal centering lines the icon up over the title.
                Column(
                    modifier =
                        Modifier.padding(
                            horizontal = 16.dp,
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The content description is null, so accessibility services skip the icon and
                    // the title below carries the meaning.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_check),
                        contentDescription = null,
                        modifier =
                            Modifier.size(
                                64.dp,
                            ),
                        tint = IconTintColor,
                    )
                    // Sits 24 dp below the icon. Center alignment keeps each line centered when
                    // the title wraps.
                    Text(
                        text = stringResource(R.string.creator_setting_complete_title),
                        modifier =
                            Modifier.padding(
                                top = 24.dp,
                            ),
                        color = TitleTextColor,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun QuareLinCompleteScreenPreview() {
        // Passes isContentVisible = true so the preview draws the icon and title instead of an
        // empty box.
        QuareLinCompleteScreen(uiState = QuareLinCompleteUiState(isContentVisible = true))
}
