/*
 * Shows a screen with a title, a list of selectable post options, two scrollable chips and a
 * submit button. Every click becomes a PostOptionsUiIntent passed to onIntent, and results come
 * back three ways: as uiState, as one-shot side effects, and as message events. The stateful
 * overload reads PostOptionsState and delegates to the stateless overload, which the preview also
 * calls with fixed data. Side effects are turned into the caller's navigation callbacks or a
 * browser tab, and message events become snackbars. Both event channels are nullable StateFlows
 * where null means nothing is pending.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.snackbar.AppSnackbarHost
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateScreenTarget
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions.PostOption
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions.PostOptionsSideEffect
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions.PostOptionsState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions.PostOptionsUiIntent
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions.PostOptionsUiState
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListTarget
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.valrezaLaunch

/**
 * Stateful entry point that ties the stateless screen to a PostOptionsState holder.
 */
@Composable
fun PostOptionsScreen(
    state: PostOptionsState,
    onNavigateToBack: () -> Unit,
    onNavigateToPopularCreatorList: (PopularCreatorListTarget) -> Unit,
    onNavigateToGenerate: (GenerateScreenTarget) -> Unit,
) {
    // collectAsState subscribes to the StateFlow and recomposes this function on each new value;
    // .value reads the current snapshot for this pass.
    val uiState = state.uiState.collectAsState().value

    // Passes method references and flows, not the holder itself, so the stateless overload can
    // also be driven by plain lambdas and MutableStateFlow(null), as the preview does.
    PostOptionsScreen(
        uiState = uiState,
        onIntent = state::onIntent,
        sideEffectFlow = state.sideEffect,
        setSideEffectHandled = state::setSideEffectHandled,
        uiMessageEventFlow = state.uiMessageEvent,
        setUiMessageEventHandled = state::setUiMessageEventHandled,
        onNavigateToBack = onNavigateToBack,
        onNavigateToPopularCreatorList = onNavigateToPopularCreatorList,
        onNavigateToGenerate = onNavigateToGenerate,
    )
}

/**
 * Stateless overload: it draws only from uiState and reports user actions through onIntent, while
 * navigation reaches the caller only through the side-effect flow.
 */
@Composable
fun PostOptionsScreen(
    uiState: PostOptionsUiState,
    onIntent: (PostOptionsUiIntent) -> Unit,
    sideEffectFlow: StateFlow<PostOptionsSideEffect?>,
    setSideEffectHandled: () -> Unit,
    uiMessageEventFlow: StateFlow<DefaultUiStateMessageEvent?>,
    setUiMessageEventHandled: () -> Unit,
    onNavigateToBack: () -> Unit,
    onNavigateToPopularCreatorList: (PopularCreatorListTarget) -> Unit,
    onNavigateToGenerate: (GenerateScreenTarget) -> Unit,
) {
    // Read here because LocalContext is only readable during composition; the effect collectors
    // below use it later to start the custom tab and build snackbar visuals.
    val context = LocalContext.current
    // This scope is tied to this composable's time in composition, so snackbars launched in it are
    // cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same host state, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    MaterialTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette.offWhite)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The back click goes through onIntent rather than calling onNavigateToBack
                // directly, so navigation happens only when the state holder answers with
                // GoToBack.
                ValrezaToolbar(
                    startButtonType = ValrezaToolbarStartButtonType.BACK,
                    onClickStartButton = { onIntent(PostOptionsUiIntent.OnClickBackButton) }
                )

                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                    ) {
                        Text(
                            modifier = Modifier.padding(
                                start = 24.dp,
                                top = 16.dp,
                                end = 24.dp,
                            ),
                            text = stringResource(R.string.creator_setting_post_options_title),
                            fontSize = 24.sp,
                            color = ColorPalette.indigo,
                            fontWeight = FontWeight.Bold,
                        )

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 24.dp,
                                    top = 24.dp,
                                    end = 24.dp,
                                ),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // One menu row per option, in list order. isSelected comes from
                            // uiState, so a highlight changes only after the state holder
                            // publishes a new list. Each lambda captures the option object as it
                            // was at this composition.
                            uiState.postOptions.forEach { option ->
                                postOptionMenu(
                                    title = option.title,
                                    description = option.description,
                                    isSelected = option.isSelected,
                                    onClick = { onIntent(PostOptionsUiIntent.OnClickOption(option)) },
                                )
                            }
                        }

                        // The first chip gets start padding and the last gets end padding instead
                        // of padding the Row. This way the chips begin 24dp in but can still
                        // scroll to the screen edge. The 66dp bottom padding adds empty space at
                        // the end of the vertical scroll.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 24.dp,
                                    bottom = 66.dp,
                                )
                                .horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            SelectOptionsExtraInfoChip(
                                modifier = Modifier.padding(start = 24.dp),
                                title = stringResource(R.string.creator_setting_post_options_chip_extra_info),
                                onClick = { onIntent(PostOptionsUiIntent.OnClickExtraInfoButton) },
                            )

                            SelectOptionsExtraInfoChip(
                                modifier = Modifier.padding(end = 24.dp),
                                title = stringResource(R.string.creator_setting_post_options_chip_popular_creator),
                                onClick = { onIntent(PostOptionsUiIntent.OnClickPopularCreatorListButton) },
                            )
                        }
                    }

                    // Placed in the outer Box on top of the scrolling Column, not inside it, so it
                    // does not scroll with the options; it is enabled only while
                    // uiState.isSubmitButtonEnabled is true.
                    FilledButtonPrimary(
                        text = stringResource(R.string.creator_setting_post_options_submit_button),
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(
                                horizontal = 24.dp,
                                vertical = 8.dp,
                            )
                            .fillMaxWidth(),
                        size = ButtonSize.large,
                        isEnabled = uiState.isSubmitButtonEnabled,
                        onClick = { onIntent(PostOptionsUiIntent.OnClickGenerateButton) },
                    )
                }
            }

            // Declared last in the Box so it draws above the screen content, anchored at the
            // bottom centre.
            AppSnackbarHost(
                state = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }

    // One-shot navigation effects; each is marked handled before it is acted on
    LaunchedEffect(sideEffectFlow) {
        // Keyed on the flow instance, so collection keeps running across recompositions and
        // restarts only if a different flow is passed in.
        sideEffectFlow.collect { effect ->
            if (effect == null) return@collect
            setSideEffectHandled()

            // Each effect type maps to exactly one action; GoToPopularCreatorList and GoToGenerate
            // forward their target to the caller unchanged.
            when (effect) {
                is PostOptionsSideEffect.GoToPopularCreatorList -> {
                    onNavigateToPopularCreatorList(effect.target)
                }

                is PostOptionsSideEffect.GoToBack -> {
                    onNavigateToBack()
                }

                is PostOptionsSideEffect.OpenBrowserCustomTab -> {
                    // The only effect handled here instead of by a caller callback; it uses the
                    // context captured during composition.
                    launchCustomTab(context, effect.uri)
                }

                is PostOptionsSideEffect.GoToGenerate -> {
                    onNavigateToGenerate(effect.target)
                }
            }
        }
    }

    // Keyed like the side-effect collector; a null event is skipped, and any other event is
    // reported handled before its snackbar is shown.
    LaunchedEffect(uiMessageEventFlow) {
        uiMessageEventFlow.collect { event ->
            if (event == null) return@collect
            setUiMessageEventHandled()

            // showSnackbar suspends until the snackbar is dismissed, so it is handed to
            // coroutineScope instead of being awaited inside collect, and the collector stays free
            // to receive the next event.
            coroutineScope.valrezaLaunch {
                snackbarHostState.showSnackbar(event.toSnackbarVisuals(context))
            }
        }
    }
}

/**
 * Drives the stateless overload with two fixed options, the first one selected, and with flows
 * that stay null, so no effect or snackbar ever fires. isSubmitButtonEnabled keeps whatever
 * default PostOptionsUiState gives it.
 */
@Preview
@Composable
fun QuareLinPostOptionsScreenPreview() {
    PostOptionsScreen(
        uiState = PostOptionsUiState(
            postOptions = listOf(
                PostOption(
                    id = "postNumberOption1",
                    title = "1 - 2개",
                    description = "",
                    isSelected = true,
                ),
                PostOption(
                    id = "postNumberOption2",
                    title = "3 - 5개",
                    description = "이 구간 크리에이터들의 평균 수익이 높아요.",
                    isSelected = false,
                ),
            ),
        ),
        onIntent = {},
        sideEffectFlow = MutableStateFlow(null),
        setSideEffectHandled = {},
        uiMessageEventFlow = MutableStateFlow(null),
        setUiMessageEventHandled = {},
        onNavigateToBack = {},
        onNavigateToPopularCreatorList = {},
        onNavigateToGenerate = {},
    )
}

/**
 * Builds the intent through ExternalBrowserHelper for the given uri and starts it from the passed
 * context; it is called from the side-effect collector, not during composition.
 */
private fun launchCustomTab(context: Context, uri: Uri) {
    val intent = ExternalBrowserHelper.getCustomTabsIntent(context, uri)
    context.startActivity(intent)
}
