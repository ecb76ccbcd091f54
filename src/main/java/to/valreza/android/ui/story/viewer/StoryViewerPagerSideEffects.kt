/*
 * Reads pager commands from a state flow and turns each one into an animated page move. When the
 * pager is already at the edge in that direction, it navigates back instead. Each non-null value
 * is marked handled before it is acted on. The scroll runs in the given scope, so the collector is
 * free to take the next value.
 */
package to.valreza.android.ui.story.viewer

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.ui.model.story.viewer.StoryViewerHomePagerSideEffect
import to.valreza.android.utils.valrezaLaunch

/**
 * Scrolls the pager for each side effect; when the pager cannot scroll further, navigates back.
 */
internal suspend fun collectPagerSideEffects(
    pagerSideEffectFlow: StateFlow<StoryViewerHomePagerSideEffect?>,
    setPagerSideEffectHandled: () -> Unit,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    onNavigateToBack: () -> Unit
) {
    // collect does not return while the flow is active, so the caller must run this in its own
    // coroutine.
    pagerSideEffectFlow.collect { pagerSideEffect ->
        if (pagerSideEffect == null) return@collect

        // This is called before any scroll or navigation starts.
        setPagerSideEffectHandled()

        when (pagerSideEffect) {
            is StoryViewerHomePagerSideEffect.NavigateToNextPage -> {
                // animateScrollToPage suspends until the animation ends, so it is launched here to
                // avoid blocking collection.
                coroutineScope.valrezaLaunch {
                    if(pagerState.canScrollForward) {
                        // For example, on page 2 of 5 this animates to page 3. On the last page
                        // canScrollForward is false, so the viewer navigates back.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    } else {
                        onNavigateToBack()
                    }
                }
            }

            is StoryViewerHomePagerSideEffect.NavigateToPrevPage -> {
                coroutineScope.valrezaLaunch {
                    if(pagerState.canScrollBackward) {
                        // For example, on page 3 this animates to page 2. On page 0
                        // canScrollBackward is false, so the viewer navigates back.
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    } else {
                        onNavigateToBack()
                    }
                }
            }

            else -> Unit
        }
    }
}
