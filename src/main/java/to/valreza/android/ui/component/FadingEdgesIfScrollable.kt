/*
 * Fades the top or bottom edge of a lazy list only when more content lies past that edge. A
 * LaunchedEffect works out two remembered flags from the list's layout. The draw step reads them
 * to mask the matching edge with a gradient. Both flags start false, so an empty list or the first
 * frame draws no fade.
 */
package to.valreza.android.ui.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import logging.AppLogger

@Composable
fun Modifier.fadingEdgesIfScrollable(
    lazyListState: LazyListState,
    topEdgeHeight: Dp = 32.dp,
    bottomEdgeHeight: Dp = 32.dp,
): Modifier {
    // Written by the effect and read during drawing, so a change redraws the content.
    val canScrollForward = remember { mutableStateOf(false) }
    val canScrollBackward = remember { mutableStateOf(false) }

    // Runs again when the first visible index, its scroll offset or the item count changes, so
    // scrolling within the same first item also updates the flags.
    LaunchedEffect(lazyListState.firstVisibleItemIndex, lazyListState.firstVisibleItemScrollOffset, lazyListState.layoutInfo.totalItemsCount) {
        val layoutInfo = lazyListState.layoutInfo
        val firstVisibleItem = layoutInfo.visibleItemsInfo.firstOrNull()
        val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()

        firstVisibleItem?.let {
            AppLogger.log("First visible item offset: ${it.offset}")
        }

        lastVisibleItem?.let {
            // Half the item size, not its height, is what gets logged under "size".
            val lastItemHeight = it.size / 2
            val lastItemOffsetCenter = abs(it.offset)
            AppLogger.log("Last visible item center offset: $lastItemOffsetCenter, size: $lastItemHeight, viewport height: ${layoutInfo.viewportSize.height}")
        }

        // There is more above unless the first item is index 0 and at most half of it is scrolled
        // off; with size 100 and offset -40, 40 ≤ 50 gives no top fade.
        canScrollBackward.value = firstVisibleItem?.let {
            !(it.index <= 0 && abs(it.offset) <= it.size / 2)
        } ?: false

        // There is more below unless the last item is the list's last and at least half of it fits
        // in the viewport; with viewport 800, offset 720 and size 100, 80 ≥ 50 gives no bottom
        // fade.
        canScrollForward.value = lastVisibleItem?.let {
            !(it.index >= layoutInfo.totalItemsCount - 1 && (layoutInfo.viewportSize.height - abs(it.offset)) >= it.size / 2)
        } ?: false
    }

    // An alpha just below 1 makes the content draw into its own layer, so the DstIn gradients cut
    // into the list's pixels only, not into whatever lies behind it.
    return this.then(
        Modifier
            .graphicsLayer { alpha = 0.99F }
            .drawWithContent {
                drawContent()
                if (canScrollBackward.value) {
                    // With DstIn the content keeps the gradient's alpha, going from invisible at
                    // the top to fully shown at topEdgeHeight.
                    drawRect(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.Black,
                            ),
                            startY = 0f,
                            endY = topEdgeHeight.toPx(),
                        ),
                        blendMode = BlendMode.DstIn
                    )
                }
                if (canScrollForward.value) {
                    // Mirrors the top fade across the last bottomEdgeHeight of the drawn area,
                    // ending fully transparent at the bottom edge.
                    drawRect(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Black,
                                Color.Transparent,
                            ),
                            startY = size.height - bottomEdgeHeight.toPx(),
                            endY = size.height,
                        ),
                        blendMode = BlendMode.DstIn
                    )
                }
            }
    )
}
