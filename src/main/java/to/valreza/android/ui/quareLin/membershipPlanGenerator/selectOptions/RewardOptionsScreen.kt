/*
 * Renders the reward-option step of a membership plan generator and forwards every user action as
 * an intent to a state holder instead of acting on it directly. The first overload reads a state
 * holder and hands its flows and callbacks to the second, stateless overload, which the preview
 * also calls. The holder's side effects decide navigation, quitting and opening a browser tab, and
 * its message events become snackbars. Both are StateFlows that are marked handled before they are
 * acted on. The animation state moves the screen from an intro title to the content, with fades
 * timed to follow each other.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.snackbar.ValrezaSnackbarHost
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOption
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOptionsScreenAnimationState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOptionsSideEffect
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOptionsState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOptionsUiIntent
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOptionsUiState
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.valrezaLaunch

/**
 * The preview starts in CONTENT so the options and button are visible at once. Its null-valued
 * flows make both collectors return early, so the no-op callbacks are never reached.
 */
@Preview
@Composable
private fun QuareLinRewardOptionsScreenPreview() {
    RewardOptionsScreen(
        uiState = RewardOptionsUiState(
            animationState = RewardOptionsScreenAnimationState.CONTENT,
            rewardOptions = listOf(
                RewardOption(
                    "subscriberOnlyPost",
                    "구독자 전용 포스트",
                    "구독자들에게 차별화된 콘텐츠를 제공해보세요",
                    true,
                    true,
                    false
                ),
                RewardOption(
                    "dmChat",
                    "1:1 메시지",
                    "1:1 메시지로 팬들과 더욱 친해져보세요.",
                    true,
                    false,
                    true
                )
            )
        ),
        onIntent = {},
        sideEffectFlow = MutableStateFlow(null),
        setSideEffectHandled = {},
        uiMessageEventFlow = MutableStateFlow(null),
        setUiMessageEventHandled = {},
        onNavigateToPostOptions = {},
        onQuit = {},
    )
}

@Composable
internal fun RewardOptionsScreen(
    state: RewardOptionsState,
    onNavigateToPostOptions: () -> Unit,
    onQuit: () -> Unit
) {
    // Only uiState is collected here, so changes to it recompose the screen; the side-effect and
    // message flows are passed through unread and collected by the effects of the stateless
    // overload.
    val uiState by state.uiState.collectAsState()
    RewardOptionsScreen(
        uiState = uiState,
        onIntent = state::onIntent,
        sideEffectFlow = state.sideEffect,
        setSideEffectHandled = state::setSideEffectHandled,
        uiMessageEventFlow = state.uiMessageEvent,
        setUiMessageEventHandled = state::setUiMessageEventHandled,
        onNavigateToPostOptions = onNavigateToPostOptions,
        onQuit = onQuit,
    )
}

/**
 * Takes every dependency as a parameter, so the preview can supply fixed values and inert flows.
 */
@Composable
internal fun RewardOptionsScreen(
    uiState: RewardOptionsUiState,
    onIntent: (RewardOptionsUiIntent) -> Unit,
    sideEffectFlow: StateFlow<RewardOptionsSideEffect?>,
    setSideEffectHandled: () -> Unit,
    uiMessageEventFlow: StateFlow<DefaultUiStateMessageEvent?>,
    setUiMessageEventHandled: () -> Unit,
    onNavigateToPostOptions: () -> Unit,
    onQuit: () -> Unit,
) {
    val context = LocalContext.current
    // The scope is tied to this composition and is used only to show snackbars apart from the
    // message collector.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same host state survives recomposition; the snackbar host and the message
    // effect must share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }

    MaterialTheme {
        // The outer Box stacks the snackbar host on top of the whole screen column.
        Box(
            modifier = Modifier
                .background(ColorPalette.offWhite)
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The close button only sends OnClickQuit; onQuit runs only if the holder answers
                // with a Quit side effect.
                ValrezaToolbar(
                    startButtonType = ValrezaToolbarStartButtonType.CLOSE,
                    onClickStartButton = { onIntent(RewardOptionsUiIntent.OnClickQuit) },
                )
                Box(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The intro title fades out in 400 ms. The CONTENT title waits 400 ms
                        // before fading in, so the two never show together. Example: after a
                        // switch at t=0, the intro is gone at 400 ms and the second title is fully
                        // visible at 900 ms.
                        AnimatedVisibility(
                            visible = uiState.animationState == RewardOptionsScreenAnimationState.INTRO,
                            enter = fadeIn(animationSpec = tween(durationMillis = 500)),
                            exit = fadeOut(animationSpec = tween(durationMillis = 400)),
                        ) {
                            SelectOptionTitle(
                                title = stringResource(R.string.creator_setting_reward_options_title1),
                            )
                        }
                        AnimatedVisibility(
                            visible = uiState.animationState == RewardOptionsScreenAnimationState.CONTENT,
                            enter = fadeIn(animationSpec = tween(durationMillis = 500, delayMillis = 400)),
                        ) {
                            SelectOptionTitle(
                                title = stringResource(R.string.creator_setting_reward_options_title2),
                            )
                        }
                        // The option list starts after the second title has finished (400 + 500 =
                        // 900 ms) and takes 1000 ms, so it is fully shown at 1900 ms.
                        AnimatedVisibility(
                            visible = uiState.animationState == RewardOptionsScreenAnimationState.CONTENT,
                            enter = fadeIn(animationSpec = tween(durationMillis = 1000, delayMillis = 900)),
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 24.dp, top = 24.dp, end = 24.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Each click lambda captures the option object from this
                                    // composition, so the intent carries the option as it was when
                                    // last rendered; the holder must work out the new selection.
                                    for (option in uiState.rewardOptions) {
                                        RewardOptionMenu(
                                            modifier = Modifier,
                                            title = option.title,
                                            description = option.description,
                                            isSelected = option.isSelected,
                                            // required options cannot be toggled
                                            isEnabled = !option.isRequired,
                                            isRequiredChipVisible = option.isRequired,
                                            isRecommendedChipVisible = option.isRecommended,
                                            onClick = { onIntent(RewardOptionsUiIntent.OnClickOption(option)) },
                                        )
                                    }
                                }
                                // The chip only sends an intent; any response, such as opening a
                                // page, has to come back as a side effect.
                                SelectOptionsExtraInfoChip(
                                    title = stringResource(R.string.creator_setting_reward_options_chip_extra_info),
                                    modifier = Modifier.padding(
                                        top = 24.dp,
                                        bottom = 74.dp,
                                    ),
                                    onClick = { onIntent(RewardOptionsUiIntent.OnClickExtraInfoChip) },
                                )
                            }
                        }
                    }
                    // The button sits in the same Box as the scrolling column and is drawn after
                    // it, so it lies over the content. It fades in on the same 900 ms delay as the
                    // options.
                    androidx.compose.animation.AnimatedVisibility(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        visible = uiState.animationState == RewardOptionsScreenAnimationState.CONTENT,
                        enter = fadeIn(animationSpec = tween(durationMillis = 1000, delayMillis = 900)),
                    ) {
                        // Enablement comes wholly from uiState, so the screen never checks the
                        // selection itself; navigation waits for GoToPostOptions.
                        FilledButtonPrimary(
                            modifier = Modifier
                                .padding(horizontal = 24.dp, vertical = 8.dp)
                                .fillMaxWidth(),
                            text = stringResource(R.string.creator_setting_reward_options_next_button),
                            size = ButtonSize.large,
                            isEnabled = uiState.isNextButtonEnabled,
                            onClick = { onIntent(RewardOptionsUiIntent.OnClickNextButton) }
                        )
                    }
                }
            }
            // Declared last in the outer Box so snackbars draw above the toolbar, content and
            // button.
            ValrezaSnackbarHost(
                modifier = Modifier.align(Alignment.BottomCenter),
                hostState = snackbarHostState,
            )
        }
    }

    // Keyed on the flow instance, so the collector restarts only if a different flow is passed.
    LaunchedEffect(sideEffectFlow) {
        // A StateFlow hands its current value to every new collector, and equal values in a row
        // are delivered only once. An effect left uncleared would therefore be replayed on
        // restart, and the same effect sent twice without clearing would be dropped.
        sideEffectFlow.collect { sideEffect ->
            if (sideEffect == null) return@collect
            // Marked handled before navigation or quitting runs, while this composition and its
            // callbacks are still active.
            setSideEffectHandled()
            // Side-effect types not matched here are consumed and ignored.
            if (sideEffect is RewardOptionsSideEffect.OpenBrowserCustomTab) {
                openUri(
                    context = context,
                    uri = sideEffect.uri,
                )
            } else if (sideEffect is RewardOptionsSideEffect.GoToPostOptions) {
                onNavigateToPostOptions()
            } else if (sideEffect is RewardOptionsSideEffect.Quit) {
                onQuit()
            }
        }
    }

    // Uses the same null-skip and mark-handled pattern as the side-effect collector.
    LaunchedEffect(uiMessageEventFlow) {
        uiMessageEventFlow.collect { event ->
            if (event == null) return@collect
            setUiMessageEventHandled()
            // showSnackbar suspends until the snackbar is dismissed, so it runs in its own
            // coroutine rather than inside the collector.
            coroutineScope.valrezaLaunch {
                snackbarHostState.showSnackbar(event.toSnackbarVisuals(context))
            }
        }
    }
}

/**
 * Every URI opened from this screen goes through the custom-tab launcher.
 */
private fun openUri(
    context: Context,
    uri: Uri,
) {
    launchCustomTab(
        context = context,
        uri = uri,
    )
}

private fun launchCustomTab(
    context: Context,
    uri: Uri,
) {
    // The Context comes from LocalContext in the composable, and the intent to start is built
    // entirely by ExternalBrowserHelper from the given URI.
    context.startActivity(
        ExternalBrowserHelper.getCustomTabsIntent(
            context = context,
            uri = uri
        )
    )
}
