/*
 * Renders the final step of creator setup, picking what to show from the step in the ui state and
 * sending button clicks back as intents. The screen holds no state of its own: a caller changes
 * the step, and the matching block animates in while the previous one fades out. Each block is
 * shown only when the step equals its value, so only one step's content is visible at a time. The
 * two preview functions call the screen with a fixed step and an intent handler that does nothing.
 */
package to.valreza.android.ui.quareLin.completeAll

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import to.valreza.android.R
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.model.quareLin.completeAll.QuareLinCompleteAllStep
import to.valreza.android.ui.model.quareLin.completeAll.QuareLinCompleteAllUiIntent
import to.valreza.android.ui.model.quareLin.completeAll.QuareLinCompleteAllUiState

@Composable
fun QuareLinCompleteAllScreen(
    uiState: QuareLinCompleteAllUiState,
    onIntent: (QuareLinCompleteAllUiIntent) -> Unit,
) {
    MaterialTheme {
        // The system bar padding and the keyboard-plus-navigation-bar padding keep the content and
        // the bottom button out from under the bars and the soft keyboard.
        Box(
            modifier = Modifier
                .systemBarsPadding()
                .windowInsetsPadding(WindowInsets.ime.union(WindowInsets.navigationBars))
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The fade-in waits 300 ms, which matches the 300 ms fade-out of the other blocks, so
            // the outgoing content is gone before this one starts to appear.
            AnimatedVisibility(
                modifier = Modifier
                    .align(Alignment.Center),
                visible = uiState.step == QuareLinCompleteAllStep.BEFORE_ACCOUNT_OPENED,
                enter = fadeIn(tween(300, 300)),
                exit = fadeOut(tween(300))
            ) {
                beforeAccountOpenedContent()
            }
            // The button is animated apart from the content above so it can enter later: with a
            // 1100 ms delay it slides up about 800 ms after the centered content has finished
            // fading in at 600 ms.
            AnimatedVisibility(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                visible = uiState.step == QuareLinCompleteAllStep.BEFORE_ACCOUNT_OPENED,
                enter = slideIn(
                    animationSpec = tween(300, 1100),
                ) {
                    // Start one full height below the final position
                    IntOffset(0, it.height)
                },
                exit = fadeOut(tween(300)),
            ) {
                // Clicking only sends OnClickAccountOpenButton; any step change must come back
                // through a new uiState.
                FilledButtonPrimary(
                    text = stringResource(R.string.creator_setting_membership_plan_editor_next_button),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 24.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    size = ButtonSize.large,
                    onClick = {
                        onIntent(QuareLinCompleteAllUiIntent.OnClickAccountOpenButton)
                    }
                )
            }
            // Uses the same delayed fade as the first block, so switching to ACCOUNT_OPENED fades
            // the old content out fully before this one appears.
            AnimatedVisibility(
                modifier = Modifier
                    .align(Alignment.Center),
                visible = uiState.step == QuareLinCompleteAllStep.ACCOUNT_OPENED,
                enter = fadeIn(tween(300, 300)),
                exit = fadeOut(tween(300))
            ) {
                accountOpenedContent()
            }
            // FINISH has no button, so this step accepts no input from the screen.
            AnimatedVisibility(
                modifier = Modifier
                    .align(Alignment.Center),
                visible = uiState.step == QuareLinCompleteAllStep.FINISH,
                enter = fadeIn(tween(300, 300)),
                exit = fadeOut(tween(300))
            ) {
                finishContent()
            }
        }
    }
}

/**
 * Previews only render the layout; the empty onIntent makes the button do nothing here.
 */
@Composable
@Preview
fun QuareLinCompleteAllScreenBeforeAccountOpenedStepPreview() {
    QuareLinCompleteAllScreen(
        uiState = QuareLinCompleteAllUiState(step = QuareLinCompleteAllStep.BEFORE_ACCOUNT_OPENED),
        onIntent = {}
    )
}

@Composable
@Preview
fun QuareLinCompleteAllScreenAccountOpenedStepPreview() {
    QuareLinCompleteAllScreen(
        uiState = QuareLinCompleteAllUiState(step = QuareLinCompleteAllStep.ACCOUNT_OPENED),
        onIntent = {}
    )
}
