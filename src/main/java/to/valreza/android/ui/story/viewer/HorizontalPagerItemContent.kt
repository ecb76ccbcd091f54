/*
 * Builds the item lambda that a horizontal pager calls for each page, rendering one
 * StoryViewerHomePage from the matching uiState item. Each page also gets whether its index equals
 * pagerState.y(), the shared scrolling flag, and whether any of the four dialog holders is
 * non-null. The caller owns those MutableStates, and this code only reads them.
 */
package to.valreza.android.ui.story.viewer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import to.valreza.android.ui.model.story.viewer.StoryViewerDeleteConfirmDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerHideConfirmDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiState
import to.valreza.android.ui.model.story.viewer.StoryViewerOptionSelectDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerReportViolationDialogData
import to.valreza.android.ui.story.viewer.homePage.StoryViewerHomePage

/** HorizontalPager item content function. */
@Composable
internal fun HorizontalPagerItemContent(
    uiState: StoryViewerHomeUiState,
    pagerState: PagerState,
    boxScope: BoxScope,
    onIntent: (StoryViewerHomeUiIntent) -> Unit,
    onNavigateToBack: () -> Unit,
    isHorizontalPagerScrolling: MutableState<Boolean>,
    deleteConfirmDialogData: MutableState<StoryViewerDeleteConfirmDialogData?>,
    optionSelectDialogData: MutableState<StoryViewerOptionSelectDialogData?>,
    hideConfirmDialogData: MutableState<StoryViewerHideConfirmDialogData?>,
    reportViolationDialogData: MutableState<StoryViewerReportViolationDialogData?>,
): @Composable (PagerScope, Int) -> Unit {
    // The lambda reads the MutableState values when it runs, so a change to a dialog holder or to
    // the scrolling flag recomposes the pages.
    return { pager, page ->
        with(pager) {
            // Indexes directly, so the pager's page count must not exceed uiState.items.size or
            // this throws.
            val pageData = uiState.items!![page]
            // Only one page can be selected: with y() at 2, page 2 gets true and pages 1 and 3 get
            // false.
            StoryViewerHomePage(
                contentUi = pageData,
                pageIndex = page,
                isCurrentPageOnHorizontalPager = pagerState.currentPage == page,
                isHorizontalPagerScrolling = isHorizontalPagerScrolling.value,
                // True while any of the story dialogs is shown.
                isDialogVisible = listOf(
                    deleteConfirmDialogData.value,
                    optionSelectDialogData.value,
                    hideConfirmDialogData.value,
                    reportViolationDialogData.value,
                ).any { it != null },
                modifier = with(boxScope) {
                    // Aligned within the caller's BoxScope, not the pager's scope.
                    Modifier.align(Alignment.Center)
                },
                onIntent = onIntent,
                onNavigateToBack = onNavigateToBack,
            )
        }
    }
}
