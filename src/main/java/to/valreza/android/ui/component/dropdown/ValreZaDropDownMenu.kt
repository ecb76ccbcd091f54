/*
 * Shows a list of items as a dropdown menu and reports which one was tapped. The caller owns the
 * open/closed flag, and both menus write false to it when dismissed or when an item is picked. The
 * deprecated menu builds its own Popup. It places the popup with a custom position provider and
 * animates scale and fade through a shared MutableTransitionState. ValrezaDropDownMenuV2 hands the
 * work to Material's DropdownMenu and measures its own width to compute an end-aligned offset.
 * Both menus render their rows through DropDownMenuItems.
 */
package to.valreza.android.ui.component.dropdown

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider

import to.valreza.android.R
import to.valreza.android.ui.chat.chatRoomListScreen.chatRoom.cropDefaults
import to.valreza.android.ui.model.component.ValrezaDropDownItem

/**
 * The scale animation takes this long to expand. The collapse value sets how long alpha fades out
 * and how long the scale snap waits.
 */
private const val expandDurationMillis = 120
private const val collapseDurationMillis = 75

/**
 * This elevation is applied to the Surface in ValrezaDropDownMenuContent, and the vertical padding
 * below is applied to its inner Column.
 */
private val menuElevation = 8.dp
private val verticalPadding = 8.dp

/**
 * V2 uses this as the menu's minimum width.
 */
private val dropDownMaxWidth = 256.dp

@Deprecated("Use ValrezaDropDownMenuV2")
@Composable
fun ValrezaDropDownMenu(
    modifier: Modifier = Modifier,
    valrezaDropDownItems: List<ValrezaDropDownItem>,
    expandedState: MutableState<Boolean>,
    offset: DpOffset = DpOffset(0.dp, 12.dp),
    onItemClicked: (Int) -> Unit,
) {
    // The state starts collapsed, so the first time the menu opens it runs the expand animation.
    // It is remembered, so it survives recomposition.
    val dropDownMenuTransitionState = remember { MutableTransitionState(false) }

    // Each recomposition copies the caller's flag in as the target, and the transition then moves
    // currentState toward it.
    dropDownMenuTransitionState.targetState = expandedState.value

    // When the menu closes, the target is false but currentState stays true until the transition
    // finishes. Because of this, the popup stays composed long enough to fade out instead of
    // vanishing at once.
    val isExpanded = dropDownMenuTransitionState.currentState || dropDownMenuTransitionState.targetState

    if (isExpanded) {
        // The scale animation pivots around this origin, which starts at the center.
        val transformOriginState = remember {
            mutableStateOf(TransformOrigin.Center)
        }

        val density = LocalDensity.current

        // This provider is rebuilt on each recomposition and captures the current density and
        // offset.
        val popupPositionProvider = object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                // The dp offset is converted to pixels, truncating any fraction.
                val rawOffset =
                    with(receiver = density) {
                        IntOffset(
                            x = offset.x.toPx().toInt(),
                            y = offset.y.toPx().toInt(),
                        )
                    }
                // The popup overflows when placing it at the anchor's left edge would push it past
                // the window width.
                val overflow = (anchorBounds.left + popupContentSize.width) > windowSize.width

                // When the popup would run past the window's right edge, align it to that edge
                val properOffset = if (overflow) {
                    // For example, with a window 1080 px wide, a popup 700 px wide and a zero x
                    // offset, x is 380 and the popup sits flush with the right edge. When there is
                    // no overflow, offset.x is not applied.
                    windowSize.width - popupContentSize.width + rawOffset.x
                } else anchorBounds.left

                // The popup always starts below the anchor's bottom edge, shifted by offset.y,
                // which defaults to 12dp.
                return IntOffset(
                    x = properOffset,
                    y = anchorBounds.bottom + rawOffset.y,
                )
            }
        }

        Popup(
            popupPositionProvider = popupPositionProvider,
            onDismissRequest = { expandedState.value = false },
        ) {
            // The caller's modifier, with the added crop, clip and width, goes to the inner
            // Column, not to the animated Surface.
            ValrezaDropDownMenuContent(
                dropDownMenuTransitionState,
                transformOriginState,
                modifier = modifier
                    .cropDefaults(
                        horizontalPadding = 8.dp,
                    )
                    .clip(RoundedCornerShape(12.dp))
                    .width(256.dp),
            ) {
                // The menu closes before the callback runs, so the caller sees it already
                // dismissed.
                DropDownMenuItems(valrezaDropDownItems) { index ->
                    expandedState.value = false
                    onItemClicked(index)
                }
            }
        }
    }
}

@Composable
private fun DropDownMenuItems(
    valrezaDropDownItems: List<ValrezaDropDownItem>,
    onItemClicked: (Int) -> Unit,
) {
    // Each row reports its own index. An empty list renders nothing.
    valrezaDropDownItems.forEachIndexed { index, item ->
        ValrezaDropDownMenuItem(
            valrezaDropDownItem = item,
            onItemClicked = { onItemClicked(index) },
        )

        // A 1dp divider goes only between rows, so a single item gets no divider.
        if (index < valrezaDropDownItems.lastIndex) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.gray30))
                    .height(1.dp),
            )
        }
    }
}

@Composable
private fun ValrezaDropDownMenuContent(
    expandedStates: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val transition = updateTransition(expandedStates, "DropDownMenu")
    val scale by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(
                    durationMillis = expandDurationMillis,
                    easing = LinearOutSlowInEasing,
                )
            } else {
                tween(durationMillis = 1, delayMillis = collapseDurationMillis - 1)
            }
        },
        label = "",
    ) {
        if (it) 1f else 0.8f
    }

    // Fading in takes only 30 ms, so the menu is fully visible well before the 120 ms scale
    // finishes.
    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                // Dismissed to expanded
                tween(durationMillis = 30)
            } else {
                // Expanded to dismissed.
                tween(durationMillis = collapseDurationMillis)
            }
        },
        label = "",
    ) {
        if (it) 1f else 0.0f
    }

    // Because scale and alpha are applied in graphicsLayer, the animations change only drawing,
    // not layout.
    Surface(
        modifier = Modifier
            .graphicsLayer {
                this.scaleX = scale
                this.scaleY = scale
                this.alpha = alpha
                this.transformOrigin = transformOriginState.value
            },
        elevation = menuElevation,
    ) {
        // IntrinsicSize.Max asks the column to be as wide as its widest row's preferred width. The
        // vertical scroll lets lists taller than the popup scroll.
        Column(
            modifier = modifier
                .padding(vertical = verticalPadding)
                .width(IntrinsicSize.Max)
                .verticalScroll(rememberScrollState()),
        ) {
            content()
        }
    }
}

@Composable
fun ValrezaDropDownMenuV2(
    expandedState: MutableState<Boolean>,
    alignEnd: Boolean,
    valrezaDropDownItems: List<ValrezaDropDownItem>,
    onItemClicked: (ValrezaDropDownItem) -> Unit,
) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    val density = LocalDensity.current
    // The width starts at 0dp, so before the first measurement an end-aligned offset is computed
    // as if the menu had no width.
    var dropDownMenuWidth by remember { mutableStateOf(0.dp) }

    // Material's DropdownMenu owns the popup and its animation here. With alignEnd on a 360dp
    // screen and a menu measured at 256dp, the x offset is 360 - 256 - 12 = 92dp. Without alignEnd
    // it is a fixed 12dp.
    DropdownMenu(
        expanded = expandedState.value,
        onDismissRequest = { expandedState.value = false },
        modifier = Modifier
            .cropDefaults(
                horizontalPadding = 8.dp,
            )
            .clip(RoundedCornerShape(12.dp))
            .widthIn(min = dropDownMaxWidth)
            .onGloballyPositioned {
                // Storing the measured width in state triggers a recomposition, which recomputes
                // the offset with the real width.
                dropDownMenuWidth = with(receiver = density) {
                    it.size.width.toDp()
                }
            },
        offset = DpOffset(
            x = if (alignEnd) screenWidthDp - dropDownMenuWidth - 12.dp else 12.dp,
            y = 0.dp
        ),
    ) {
        // V2 passes the item itself rather than its index, and it closes the menu only after the
        // callback returns.
        DropDownMenuItems(valrezaDropDownItems) { index ->
            onItemClicked(valrezaDropDownItems[index])
            expandedState.value = false
        }
    }
}
