/*
 * Copies a Boolean read from the pager state into a shared MutableState.
 */
package to.valreza.android.ui.story.viewer

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

/** HorizontalPager scroll-state observer coroutine. */
internal suspend fun observeHorizontalPagerScrolling(
    pagerState: PagerState,
    isHorizontalPagerScrolling: MutableState<Boolean>,
) {
    // Never returns until cancelled; snapshotFlow emits only when the read value changes.
    snapshotFlow { pagerState.isScrollInProgress }.collect { isScrolling ->
        isHorizontalPagerScrolling.value = isScrolling
    }
}
