/*
 * Shows the last step of building a membership plan: a read-only summary card with the plan's
 * title, price and description, plus optional paid-chat and post-access details, and a slide
 * control that asks to publish it. The public screen collects the UI state from the state holder
 * and passes its one-shot flows and handled-callbacks to a stateless content composable. The
 * content composable draws the layout and runs two collectors. One turns side effects into the
 * navigation callbacks, and the other turns message events into snackbars. In both, each non-null
 * value is reported as handled before it is acted on. The preview drives the content composable
 * with fixed sample data and flows that never emit.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.publish

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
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
import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPostAccessOption
import to.valreza.android.ui.component.slideToUnlock.SlideToUnlock
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishSideEffect
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishUiIntent
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishUiState
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.ui.component.snackbar.ValrezaSnackbarHost

const val TARGET = "target"

/**
 * Binds a state holder to the content composable. Only the UI state is turned into Compose state.
 * The other members are passed on as flows and bound method references, so the holder keeps owning
 * all mutable data.
 */
@Composable
fun MembershipPlanPublishScreen(
    state: MembershipPlanPublishState,
    onNavigateToBack: () -> Unit,
    onNavigateToComplete: () -> Unit,
    onNavigateToCompleteAll: () -> Unit,
    onQuit: () -> Unit
) {
    // The delegated value recomposes this function whenever the state flow emits a new UI state,
    // and that value is then pushed down into the content.
    val uiState by state.uiState.collectAsState()
    // The side-effect and message flows are passed uncollected, so the content collects them
    // inside effects and they never trigger recomposition.
    MembershipPlanPublishContent(
        uiState = uiState,
        onIntent = state::onIntent,
        sideEffectFlow = state.sideEffect,
        setSideEffectHandled = state::setSideEffectHandled,
        uiMessageEventFlow = state.uiMessageEvent,
        setUiMessageEventHandled = state::setUiMessageEventHandled,
        onNavigateToBack = onNavigateToBack,
        onNavigateToComplete = onNavigateToComplete,
        onNavigateToCompleteAll = onNavigateToCompleteAll,
        onQuit = onQuit
    )
}

/**
 * Holds no state of its own except the snackbar host state. Toolbar, scrollable summary, bottom
 * slider and top snackbar are stacked in nested boxes so the slider and the snackbar float over
 * the other content.
 */
@Composable
fun MembershipPlanPublishContent(
    uiState: MembershipPlanPublishUiState,
    onIntent: (MembershipPlanPublishUiIntent) -> Unit,
    sideEffectFlow: StateFlow<MembershipPlanPublishSideEffect?>,
    setSideEffectHandled: () -> Unit,
    uiMessageEventFlow: StateFlow<DefaultUiStateMessageEvent?>,
    setUiMessageEventHandled: () -> Unit,
    onNavigateToBack: () -> Unit,
    onNavigateToComplete: () -> Unit,
    onNavigateToCompleteAll: () -> Unit,
    onQuit: () -> Unit
) {
    // The message collector needs the context because a message event is turned into snackbar
    // visuals through it, which can involve resolving resources.
    val context = LocalContext.current
    // This scope belongs to the composition. Snackbars are launched in it so that a showing
    // snackbar never suspends the message collector.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so that queued and visible snackbars survive recomposition. A new instance on
    // every pass would drop them.
    val snackbarState = remember { SnackbarHostState() }

    MaterialTheme {
        // The outer box lets the snackbar host sit above the whole column, including the toolbar,
        // aligned to the top edge.
        Box(
            modifier = Modifier
                .background(ColorPalette.offWhite)
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                ValrezaToolbar(
                    startButtonType = ValrezaToolbarStartButtonType.BACK,
                    onClickStartButton = onNavigateToBack
                )
                // The inner box lets the slide control overlap the scrolling summary at the
                // bottom. The card's 66dp bottom padding leaves room, so the end of the summary
                // can scroll out from under the slider.
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                    ) {
                        Text(
                            text = stringResource(R.string.creator_setting_membership_plan_publish_title),
                            modifier = Modifier
                                .padding(
                                    start = 24.dp,
                                    top = 16.dp,
                                    end = 24.dp
                                ),
                            color = ColorPalette.indigo,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = stringResource(R.string.creator_setting_membership_plan_publish_description),
                            modifier = Modifier
                                .padding(
                                    start = 24.dp,
                                    top = 16.dp,
                                    end = 24.dp
                                ),
                            color = ColorPalette.slateGray,
                            fontSize = 16.sp
                        )
                        // The order of the modifiers matters. The first padding is the outer
                        // margin, the background then paints a white card with rounded 16dp
                        // corners, and the last padding insets the text inside that card.
                        Column(
                            modifier = Modifier
                                .padding(
                                    start = 24.dp,
                                    top = 24.dp,
                                    end = 24.dp,
                                    bottom = 66.dp
                                )
                                .fillMaxWidth()
                                .background(
                                    color = ColorPalette.white,
                                    shape = RoundedCornerShape(
                                        size = 16.dp
                                    )
                                )
                                .padding(16.dp)
                        ) {
                            Text(
                                text = uiState.title,
                                color = ColorPalette.indigo,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = uiState.price,
                                color = ColorPalette.indigo,
                                fontSize = 16.sp
                            )
                            Text(
                                text = uiState.description,
                                modifier = Modifier.padding(top = 28.dp),
                                color = ColorPalette.indigo,
                                fontSize = 16.sp
                            )
                            // The options block is built only when at least one option exists.
                            // Otherwise an empty column would still add 12dp of top padding.
                            if (uiState.dmOption != null || uiState.postOption != null) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 12.dp)
                                ) {
                                    if (uiState.dmOption != null) {
                                        // The free-message line appears only for a positive count.
                                        // A count of zero or less hides it, while the price row
                                        // below still shows.
                                        if (uiState.dmOption.freeMsgCount > 0) {
                                            Text(
                                                modifier = Modifier.padding(top = 12.dp),
                                                text = stringResource(
                                                    R.string.creator_setting_membership_plan_publish_paid_chat_free_message_description,
                                                    uiState.dmOption.freeMsgCount.toString()
                                                ),
                                                color = ColorPalette.indigo,
                                                fontSize = 16.sp
                                            )
                                        }
                                        // The price row is the label, then a heart icon, then the
                                        // formatted value, all centred on one vertical line.
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = 12.dp),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                text = stringResource(R.string.creator_setting_membership_plan_publish_paid_chat_price_description_label),
                                                color = ColorPalette.indigo,
                                                fontSize = 16.sp
                                            )
                                            // Color.Unspecified as the tint draws the vector in
                                            // its own colors instead of tinting it with the
                                            // content color. A null description leaves the icon
                                            // out of accessibility reading.
                                            Icon(
                                                modifier = Modifier
                                                    .padding(start = 4.dp, end = 2.dp)
                                                    .size(16.dp),
                                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_heart),
                                                contentDescription = null,
                                                tint = Color.Unspecified
                                            )
                                            // The value is converted to a string before
                                            // formatting, so the string resource receives text,
                                            // not a number.
                                            Text(
                                                text = stringResource(
                                                    R.string.creator_setting_membership_plan_publish_paid_chat_price_description_value,
                                                    uiState.dmOption.dmPrice.toString()
                                                ),
                                                color = ColorPalette.indigo,
                                                fontSize = 16.sp
                                            )
                                        }
                                    }
                                    // Any non-null post option shows the same fixed sentence.
                                    // Which access option was chosen is not shown here.
                                    if (uiState.postOption != null) {
                                        Text(
                                            modifier = Modifier.padding(top = 12.dp),
                                            text = stringResource(R.string.creator_setting_membership_plan_publish_post_option_description),
                                            color = ColorPalette.indigo,
                                            fontSize = 16.sp
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The slider's progress lives in the UI state, not in this composable. A
                    // finished slide only sends the Publish intent, and the outcome comes back
                    // later through the side-effect flow.
                    SlideToUnlock(
                        state = uiState.slideToUnlockState,
                        startText = stringResource(R.string.creator_setting_membership_plan_publish_slide_to_unlock_start_text),
                        endText = stringResource(R.string.creator_setting_membership_plan_publish_slide_to_unlock_end_text),
                        onUnlockRequested = { onIntent(MembershipPlanPublishUiIntent.Publish) },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(
                                horizontal = 24.dp,
                                vertical = 8.dp
                            )
                    )
                }
            }
            ValrezaSnackbarHost(
                hostState = snackbarState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }

    // Keyed on the flow instance, so collecting restarts only when a different flow is passed in.
    // A null value means nothing is pending and is skipped.
    LaunchedEffect(sideEffectFlow) {
        sideEffectFlow.collect { sideEffect ->
            if (sideEffect != null) {
                // Handled is reported before the navigation callback runs, so it still happens
                // even if navigating removes this composable and cancels the collector.
                setSideEffectHandled()
                // The when covers every side-effect type. Each one maps to exactly one navigation
                // callback that the caller passed in.
                when (sideEffect) {
                    is MembershipPlanPublishSideEffect.GoToComplete -> onNavigateToComplete()
                    is MembershipPlanPublishSideEffect.GoToCompleteAll -> onNavigateToCompleteAll()
                    is MembershipPlanPublishSideEffect.Quit -> onQuit()
                }
            }
        }
    }
    // Message events are collected the same way as side effects: null is ignored and a value is
    // reported handled before it is shown.
    LaunchedEffect(uiMessageEventFlow) {
        uiMessageEventFlow.collect {
            if (it != null) {
                setUiMessageEventHandled.invoke()
                // The snackbar is launched in a separate coroutine because showSnackbar suspends
                // until the snackbar is dismissed. Awaiting it inline would block later events.
                // Calls made at the same time are shown one after another by the host state.
                coroutineScope.valrezaLaunch {
                    snackbarState.showSnackbar(it.toSnackbarVisuals(context))
                }
            }
        }
    }
}

/**
 * Shows sample data with both a paid chat option and a post option, so every conditional row
 * appears. The no-op callbacks and the null flows keep both effects idle.
 */
@Preview
@Composable
fun MembershipPlanPublishScreenPreview() {
    MembershipPlanPublishContent(
        uiState = MembershipPlanPublishUiState(
            title = "멤버십 제목",
            price = "KRW 9,900/월",
            description = "SAMPLE 에서만 볼 수 있는❤️",
            dmOption = DmCondition.Paid(2, 3),
            postOption = MembershipPostAccessOption.All
        ),
        onIntent = {},
        sideEffectFlow = MutableStateFlow(null),
        setSideEffectHandled = {},
        uiMessageEventFlow = MutableStateFlow(null),
        setUiMessageEventHandled = {},
        onNavigateToBack = {},
        onNavigateToComplete = {},
        onNavigateToCompleteAll = {},
        onQuit = {}
    )
}
