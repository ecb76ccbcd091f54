/*
 * Renders a membership plan editor form with title, price and description fields, two info chips
 * and a bottom next button. The first overload unwraps MembershipPlanEditorState into plain values
 * and lambdas and hands them to the second overload, which draws the form and turns every user
 * action into a MembershipPlanEditorUiIntent. Results come back through two StateFlows that each
 * hold one nullable event. Each non-null event is reported as handled before it is acted on. It
 * then becomes a navigation call, a browser custom tab or a snackbar. The preview drives the same
 * overload with fixed values and inert callbacks.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.data.model.quareLin.QuareLinPopularCreatorListType
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.snackbar.ValrezaSnackbarHost
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions.SelectOptionsExtraInfoChip
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorSideEffect
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorUiIntent
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorUiState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishTarget
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListTarget
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.compose.inset.keyboard.ImeVisibleAsState
import to.valreza.android.utils.valrezaLaunch

const val MEMBERSHIP_PLAN_EDITOR_TARGET_KEY = "target"

/**
 * Stateful entry point that depends on the holder; the overload below gets only values, flows and
 * lambdas, which is what lets the preview call it without a MembershipPlanEditorState.
 */
@Composable
fun MembershipPlanEditorScreen(
    state: MembershipPlanEditorState,
    onNavigateToBack: () -> Unit,
    onNavigateToPlanPublish: (MembershipPlanPublishTarget) -> Unit,
    onNavigateToPopularCreatorList: (PopularCreatorListTarget) -> Unit,
) {
    // remember keeps the holder's Compose state object across recompositions, and the by delegate
    // reads its current value, so a change the holder makes to the input recomposes this screen.
    val titleInputState by remember { state.titleInput }
    val priceInputState by remember { state.priceInput }
    val descriptionInputState by remember { state.descriptionInput }
    // collectAsState turns the StateFlow into Compose state, so each new
    // MembershipPlanEditorUiState emission recomposes the form.
    val uiState by state.uiState.collectAsState()

    MembershipPlanEditorScreen(
        titleInput = titleInputState,
        priceInput = priceInputState,
        descriptionInput = descriptionInputState,
        uiState = uiState,
        onIntent = { state.onIntent(it) },
        sideEffectFlow = state.sideEffect,
        setSideEffectHandled = { state.setSideEffectHandled() },
        uiMessageEventFlow = state.uiMessageEvent,
        setUiMessageEventHandled = { state.setMessageEventHandled() },
        onNavigateToBack = onNavigateToBack,
        onNavigateToPopularCreatorList = onNavigateToPopularCreatorList,
        onNavigateToPlanPublish = onNavigateToPlanPublish,
    )
}

/**
 * Stateless overload: it never changes inputs itself, it only reports intents through onIntent and
 * renders whatever values it is given back.
 */
@Composable
fun MembershipPlanEditorScreen(
    titleInput: TextFieldValue,
    priceInput: TextFieldValue,
    descriptionInput: TextFieldValue,
    uiState: MembershipPlanEditorUiState,
    onIntent: (MembershipPlanEditorUiIntent) -> Unit,
    sideEffectFlow: StateFlow<MembershipPlanEditorSideEffect?>,
    setSideEffectHandled: () -> Unit,
    uiMessageEventFlow: StateFlow<DefaultUiStateMessageEvent?>,
    setUiMessageEventHandled: () -> Unit,
    onNavigateToBack: () -> Unit,
    onNavigateToPopularCreatorList: (PopularCreatorListTarget) -> Unit,
    onNavigateToPlanPublish: (MembershipPlanPublishTarget) -> Unit,
) {
    // The context is captured here because the collectors below need it outside composition, for
    // starting the custom tab and for building snackbar visuals.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered so snackbars already queued on this host survive recomposition instead of being
    // dropped with a new instance.
    val snackbarHostState = remember { SnackbarHostState() }

    MaterialTheme {
        // The outer Box exists so the Snackbar can overlay the top of the column instead of taking
        // layout space in it.
        Box(
            modifier = Modifier
                .background(ColorPalette.black)
                .fillMaxSize(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                ValrezaToolbar(
                    startButtonType = ValrezaToolbarStartButtonType.BACK,
                    onClickStartButton = { onNavigateToBack() },
                )
                // This Box lets the next button be aligned to the bottom on top of the scrolling
                // column rather than placed after it.
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                ) {
                    // Read as state, so the check on the next button below recomposes whenever the
                    // keyboard opens or closes.
                    val isImeVisible = ImeVisibleAsState()
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                    ) {
                        Text(
                            text = stringResource(id = R.string.creator_setting_membership_plan_editor_title),
                            modifier = Modifier
                                .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                            color = ColorPalette.peach,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // Each keystroke sends the whole TextFieldValue as an intent; the field
                        // only shows what comes back in titleInput, so the holder decides what
                        // text and selection survive.
                        MembershipPlanEditorTitleField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, top = 24.dp, end = 24.dp),
                            input = titleInput,
                            onValueChange = {
                                onIntent(MembershipPlanEditorUiIntent.OnTitleInputChanged(it))
                            },
                            hint = stringResource(id = R.string.creator_setting_membership_plan_editor_title_hint),
                            isInputEnabled = uiState.isInputEnabled,
                            errorDescription = uiState.titleInputErrorDescription,
                        )
                        // A null list of recommended prices is passed as an empty list, so the
                        // field always receives a list and only has to handle the empty case.
                        MembershipPlanEditorPriceField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                            input = priceInput,
                            onValueChange = {
                                onIntent(MembershipPlanEditorUiIntent.OnPriceInputChanged(it))
                            },
                            hint = uiState.priceInputHint,
                            isInputEnabled = uiState.isInputEnabled,
                            currency = uiState.mainCurrency,
                            recommendedPriceItems = uiState.recommendedMembershipPriceItems
                                ?: emptyList(),
                            errorDescription = uiState.priceInputErrorDescription,
                        )
                        // Unlike the title and price fields, the description field takes no error
                        // description, so it never shows a validation message.
                        MembershipPlanEditorDescriptionField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                            value = descriptionInput,
                            onValueChange = {
                                onIntent(MembershipPlanEditorUiIntent.OnDescriptionInputChanged(it))
                            },
                            hint = uiState.descriptionInputHint,
                            isInputEnabled = uiState.isInputEnabled,
                        )
                        // Edge padding sits on the first and last chips rather than on the Row, so
                        // the inset scrolls with the chips instead of clipping them at a fixed
                        // margin.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp, bottom = 24.dp)
                                .horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            SelectOptionsExtraInfoChip(
                                title = stringResource(id = R.string.creator_setting_membership_plan_editor_guide_button),
                                modifier = Modifier.padding(start = 24.dp),
                                onClick = {
                                    onIntent(MembershipPlanEditorUiIntent.OnClickMembershipGuideButton)
                                },
                            )
                            SelectOptionsExtraInfoChip(
                                title = stringResource(id = R.string.creator_setting_post_options_chip_popular_creator),
                                modifier = Modifier.padding(end = 24.dp),
                                onClick = {
                                    onIntent(MembershipPlanEditorUiIntent.OnClickPopularCreatorListButton)
                                },
                            )
                        }
                    }
                    // The next button is hidden while the keyboard is shown
                    if (!isImeVisible.value) {
                        // The button only sends OnClickNextButton; it never navigates itself, and
                        // moving to the publish screen happens through the GoToPlanPublish side
                        // effect handled below.
                        FilledButtonPrimary(
                            text = stringResource(id = R.string.creator_setting_membership_plan_editor_next_button),
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(horizontal = 24.dp, vertical = 8.dp)
                                .fillMaxWidth(),
                            size = ButtonSize.large,
                            isEnabled = uiState.isNextButtonEnabled,
                            isLoading = false,
                            onClick = {
                                onIntent(MembershipPlanEditorUiIntent.OnClickNextButton)
                            },
                        )
                    }
                }
            }
            // Declared after the column in the same Box, so it is drawn above the form.
            ValrezaSnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }

    // Keyed on the flow instance, so collection restarts only when a different flow is passed. A
    // StateFlow replays its current value to a new collector, and null values mean there is no
    // pending event.
    LaunchedEffect(key1 = sideEffectFlow) {
        sideEffectFlow.collect {
            if (it == null) {
                return@collect
            }
            // Reported before the when branch, so the holder hears that the event was handled
            // before any navigation callback runs.
            setSideEffectHandled()
            // Side-effect types without a branch fall into else and are ignored after being marked
            // handled.
            when (it) {
                is MembershipPlanEditorSideEffect.OpenBrowserCustomTab -> {
                    launchCustomTab(context, it.uri)
                }

                is MembershipPlanEditorSideEffect.GoToPopularCreatorList -> {
                    // Always tagged with MEMBERSHIP_PLAN_EDITOR as the origin type; no data from
                    // the side effect itself is used.
                    onNavigateToPopularCreatorList(
                        PopularCreatorListTarget(
                            type = QuareLinPopularCreatorListType.MEMBERSHIP_PLAN_EDITOR,
                        ),
                    )
                }

                is MembershipPlanEditorSideEffect.GoToPlanPublish -> {
                    // The publish target is forwarded exactly as the side effect carries it.
                    onNavigateToPlanPublish(it.target)
                }

                else -> {}
            }
        }
    }

    // Same null-skip and mark-first pattern as the side-effect collector, applied to message
    // events.
    LaunchedEffect(key1 = uiMessageEventFlow) {
        uiMessageEventFlow.collect {
            if (it == null) {
                return@collect
            }
            setUiMessageEventHandled()
            // showSnackbar suspends until the snackbar is dismissed, so it runs in its own
            // coroutine on scope. That keeps this collector free to receive the next event, which
            // then queues on the same host.
            scope.valrezaLaunch {
                snackbarHostState.showSnackbar(it.toSnackbarVisuals(context))
            }
        }
    }
}

/**
 * Runs synchronously inside the side-effect collector; nothing here catches an exception thrown by
 * startActivity, for example when no activity can handle the intent.
 */
private fun launchCustomTab(context: Context, uri: Uri) {
    val customTabsIntent = ExternalBrowserHelper.getCustomTabsIntent(context, uri)
    context.startActivity(customTabsIntent)
}

/**
 * Every MembershipPlanEditorUiState field keeps its default, so the title counts as valid. Both
 * flows stay null, so neither collector ever acts, and all callbacks do nothing.
 */
@Preview
@Composable
fun MembershipPlanEditorScreenPreview() {
    MembershipPlanEditorScreen(
        titleInput = TextFieldValue("{크리에이터닉네임}의 멤버십 플랜"),
        priceInput = TextFieldValue("9900"),
        descriptionInput = TextFieldValue("EXAMPLEAPP 에서만 볼 수 있는❤️"),
        uiState = MembershipPlanEditorUiState(),
        onIntent = {},
        sideEffectFlow = MutableStateFlow(null),
        setSideEffectHandled = {},
        uiMessageEventFlow = MutableStateFlow(null),
        setUiMessageEventHandled = {},
        onNavigateToBack = {},
        onNavigateToPopularCreatorList = {},
        onNavigateToPlanPublish = {},
    )
}
