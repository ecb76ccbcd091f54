/*
 * Shows a two-column grid of creators under a close toolbar, with a full-width title and a
 * membership guide button above the entries. A stateful overload reads the holder's ui state,
 * intent handler and two event flows, and passes them to a stateless overload that draws the
 * layout. Taps become intents through onIntent, and the holder answers by putting a side effect or
 * a message event into its StateFlows. The screen collects both flows, marks each event handled,
 * then opens a custom tab or a creator's post list, or shows a snackbar. The private helpers at
 * the end build and start those activities.
 */
package to.valreza.android.ui.quareLin.popularCreatorList

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.ui.component.indicator.RefreshIndicator
import to.valreza.android.ui.component.snackbar.ValrezaSnackbarHost
import to.valreza.android.ui.quareLin.popularCreatorList.MembershipPlanGuidButton
import to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListItem
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListItemUi
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListScreenSideEffect
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListScreenUiIntent
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListScreenUiState
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListState
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.valrezaLaunch

/**
 * collectAsState makes this composable recompose whenever the holder's uiState emits. The lambdas
 * forward intents and handled calls to the holder, so the inner screen needs only plain function
 * types and flows, which lets the preview below supply empty lambdas and MutableStateFlow(null).
 */
@Composable
fun PopularCreatorListScreen(
    state: PopularCreatorListState,
    onNavigateToBack: () -> Unit,
) =
    PopularCreatorListScreen(
        uiState = state.uiState.collectAsState().unwrap(),
        onIntent = { state.onIntent(it) },
        sideEffectFlow = state.sideEffect,
        setSideEffectHandled = { state.setSideEffectHandled() },
        uiMessageEventFlow = state.uiMessageEvent,
        setUiMessageEventHandled = { state.setMessageEventHandled() },
        onNavigateToBack = onNavigateToBack,
    )

/**
 * Draws from uiState alone and reports every tap through onIntent. Going back is the only action
 * handled by a direct callback rather than an intent.
 */
@Composable
fun PopularCreatorListScreen(
    uiState: PopularCreatorListScreenUiState,
    onIntent: (PopularCreatorListScreenUiIntent) -> Unit,
    sideEffectFlow: StateFlow<PopularCreatorListScreenSideEffect?>,
    setSideEffectHandled: () -> Unit,
    uiMessageEventFlow: StateFlow<DefaultUiStateMessageEvent?>,
    setUiMessageEventHandled: () -> Unit,
    onNavigateToBack: () -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same host state survives recomposition, because the message collector
    // below and ValrezaSnackbarHost must share this one instance.
    val snackbarState = remember { SnackbarHostState() }

    MaterialTheme {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
            ) {
                ValrezaToolbar(
                    startButtonType = ValrezaToolbarStartButtonType.CLOSE,
                    onClickStartButton = onNavigateToBack
                )
                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Every row holds two cells, and the two header items below claim both cells
                    // with a span of 2. The 24 dp bottom padding keeps the last row off the screen
                    // edge when scrolled to the end.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            bottom = (24.dp),
                        )
                    ) {
                        item(
                            span = {
                                // 이렇게 지정된 아이템은 한 줄을 Full span
                                GridItemSpan(2)
                            }
                        ) {
                            renderTitle()
                        }
                        item(
                            span = {
                                // 이렇게 지정된 아이템은 한 줄을 Full span
                                GridItemSpan(2)
                            }
                        ) {
                            MembershipPlanGuidButton(
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 24.dp,
                                    end = 16.dp,
                                ),
                                onClick = {
                                    onIntent(PopularCreatorListScreenUiIntent.OnClickMembershipGuideButton)
                                }
                            )
                        }
                        // Indices here start at 0 for the first creator and do not count the two
                        // headers. Because each header fills a whole row, an even index lands in
                        // the left column and an odd one in the right.
                        items(
                            count = uiState.items.size,
                        ) {
                            val item = uiState.items[it]
                            // The padding mirrors by column so the outer edge gets 16 dp and the
                            // inner side 8 dp. Index 0 gets start 16 and end 8, and index 1 gets
                            // start 8 and end 16, leaving 16 dp between the two cards.
                            PopularCreatorListItem(
                                modifier = Modifier
                                    .padding(
                                        start = if (it % 2 == 0) 16.dp else 8.dp,
                                        top = 24.dp,
                                        end = if (it % 2 == 0) 8.dp else 16.dp,
                                    ),
                                profileImageUrl = item.profileImageUrl,
                                title = item.title,
                                description = item.description,
                                onClick = { onIntent(PopularCreatorListScreenUiIntent.OnClickItem(item = item)) },
                            )
                        }
                    }

                    // Drawn after the grid in the same Box, so the indicator overlays the top of
                    // the list instead of pushing it down, and the toolbar above stays uncovered.
                    if (uiState.isLoadingLayoutVisible) {
                        RefreshIndicator(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(top = 8.dp)
                        )
                    }
                }
            }

            // Placed last in the outer Box so snackbars draw over both the toolbar and the grid,
            // aligned to the top.
            ValrezaSnackbarHost(
                hostState = snackbarState,
                modifier = Modifier.align(alignment = Alignment.TopCenter),
            )
        }
    }

    // Keyed on the flow, so collection restarts only if a different flow instance is passed. A
    // null value means nothing is pending and is skipped.
    LaunchedEffect(sideEffectFlow) {
        sideEffectFlow.collect { sideEffect ->
            sideEffect ?: return@collect

            // Called before the activity is started, so the effect is marked handled even if the
            // branch below throws.
            setSideEffectHandled()

            // Each effect starts a separate activity with the composition's context: a custom tab
            // for a URI, or the creator's post list for a uid.
            when (sideEffect) {
                is PopularCreatorListScreenSideEffect.OpenBrowserCustomTab -> {
                    startCustomTabActivity(context, sideEffect.uri)
                }

                is PopularCreatorListScreenSideEffect.GoToCreatorWall -> {
                    startCreatorWallActivity(context, sideEffect.uid)
                }
            }
        }
    }

    // Follows the same pattern as the side-effect collector: null means no pending message,
    // otherwise the message is marked handled first and then shown.
    LaunchedEffect(uiMessageEventFlow) {
        uiMessageEventFlow.collect { messageEvent ->
            messageEvent ?: return@collect

            setUiMessageEventHandled()

            // showSnackbar suspends until the snackbar is dismissed, so it runs in its own
            // coroutine from the remembered scope. Called directly, it would hold up this
            // collector until then.
            coroutineScope.valrezaLaunch {
                snackbarState.showSnackbar(messageEvent.toSnackbarVisuals(context))
            }
        }
    }
}

/**
 * Feeds the stateless overload two sample items and flows that stay null, so neither collector
 * ever acts.
 */
@Preview
@Composable
fun PopularCreatorListScreenPreview() {
    PopularCreatorListScreen(
        uiState = PopularCreatorListScreenUiState(
            items = listOf(
                PopularCreatorListItemUi(
                    uid = "123123123",
                    title = "김예시🌟samplecreator",
                    description = "소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개",
                    profileImageUrl = null,
                ),
                PopularCreatorListItemUi(
                    uid = "123123123",
                    title = "김예시🌟samplecreator",
                    description = "소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개",
                    profileImageUrl = null,
                ),
            )
        ),
        onIntent = {},
        sideEffectFlow = MutableStateFlow(null),
        setSideEffectHandled = {},
        uiMessageEventFlow = MutableStateFlow(null),
        setUiMessageEventHandled = {},
        onNavigateToBack = {},
    )
}

/**
 * Opens the post list for targetUid with the membership tab selected.
 */
private fun startCreatorWallActivity(context: Context, targetUid: String) {
    context.startActivity(
        IntentUtils.getInstance()
            .getPostListIntent(
                context,
                targetUid,
                PostListTab.MEMBERSHIP,
            )
    )
}

/**
 * Opens uri in a custom tab using the intent that ExternalBrowserHelper builds.
 */
private fun startCustomTabActivity(context: Context, uri: Uri) {
    context.startActivity(
        ExternalBrowserHelper.getCustomTabsIntent(context, uri)
    )
}

/**
 * Reads the current value of the collected State. Because it is called during composition, that
 * read is what subscribes the stateful overload to later updates.
 */
private fun State<PopularCreatorListScreenUiState>.unwrap() =
    this.value

/**
 * Declared internal, so it is visible to other files in the same module but not outside it.
 */
internal const val TARGET_KEY = "target"
