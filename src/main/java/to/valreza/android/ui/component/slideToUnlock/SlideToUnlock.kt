/*
 * Draws a slide-to-unlock control: a round thumb dragged sideways along a pill-shaped track by
 * Material swipeable, which snaps between a Start and an End anchor. The swipe position becomes a
 * 0..1 fraction that drives the track gradient and the hint text and colour. Settling on End plays
 * a haptic tick and calls onUnlockRequested. The caller's SlideToUnlockState picks the anchor the
 * thumb rests on, the thumb icon, and whether dragging is allowed. Track measures its own width to
 * place the End anchor.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package to.valreza.android.ui.component.slideToUnlock

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.SwipeProgress
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import kotlin.math.abs
import kotlin.math.roundToInt
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

/**
 * Turns SwipeProgress into a position measured from Start. When settled (from == to), it is 0 at
 * Start and 1 at End. While moving out of End, fraction counts distance from End, so it is
 * flipped: from End toward Start at fraction 0.3 gives 0.7.
 */
private val progressFraction: SwipeProgress<Anchor>.() -> Float
    get() = {
        val start = from == Anchor.Start
        if (from == to) {
            if (start) 0f else 1f
        } else {
            if (start) fraction else 1f - fraction
        }
    }

private fun createTrackBrush(swipeFraction: Float): Brush {
    // Clamping keeps both lerps between their end colours: 0 gives a Brown to Gray gradient, 1
    // gives Amber to Orange, and 0.5 gives each stop halfway.
    val fraction = swipeFraction.coerceIn(0f, 1f)
    val startColor = lerp(ColorPalette.brown, ColorPalette.amber, fraction)
    val endColor = lerp(ColorPalette.gray, ColorPalette.orange, fraction)

    return Brush.horizontalGradient(listOf(startColor, endColor))
}

@Composable
private fun Hint(startText: String, endText: String, swipeFraction: Float, modifier: Modifier = Modifier) {
    // The label swaps past the midpoint; exactly 0.5 still shows startText.
    val hintText by remember(swipeFraction) { derivedStateOf { if (swipeFraction <= 0.5f) startText else endText } }
    // blendedColor fades white out toward the middle and back in. For example, 0.25 gives abs(0.5
    // - 0.25) * 2 = 0.5, which is half-transparent white, and 0.5 is fully transparent, which
    // hides the text swap.
    val hintTextColor by remember(swipeFraction) { derivedStateOf { blendedColor(swipeFraction) } }

    Text(
        text = hintText,
        modifier = modifier,
        color = hintTextColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
    )
}

/*
 * swipeFraction이 0 또는 1이면 하얀색, 0.5이면 투명한 색을 반환한다.
 * 0 ~ 0.5까지는 하얀색에서 투명한 색으로 바뀌고
 * 0.5 ~ 1까지는 투명한 색에서 하얀색으로 바뀐다.
 */
private val blendedColor = { swipeFraction: Float ->
    val adjustedFraction = (abs(0.5 - swipeFraction) * 2).coerceIn(0.0, 1.0).toFloat()

    lerp(Color.White.copy(alpha = 0.0f), Color.White, adjustedFraction)
}

@Composable
internal fun SlideToUnlock(
    state: SlideToUnlockState,
    startText: String,
    endText: String,
    onUnlockRequested: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val hapticFeedback = LocalHapticFeedback.current

    // Loading and Unlocked both rest at End, so the thumb stays at the far end while the request
    // is pending and after it is done.
    val initialValue = when (state) {
        SlideToUnlockState.Locked -> Anchor.Start
        SlideToUnlockState.Loading -> Anchor.End
        SlideToUnlockState.Unlocked -> Anchor.End
    }

    // confirmStateChange always returns true, so every settle is accepted. Only reaching End fires
    // the haptic and the callback.
    val swipeableState = rememberSwipeableState(
        initialValue = initialValue,
        confirmStateChange = {
            if (it == Anchor.End) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)

                onUnlockRequested()
            }

            true
        },
    )

    // The derived state reads swipeableState.progress, which is snapshot state, so it updates on
    // every drag frame with no remember key.
    val swipeFraction by remember {
        derivedStateOf { swipeableState.progress.progressFraction() }
    }

    // Re-runs whenever the caller changes state, animating the thumb to that state's anchor. For
    // example, returning to Locked slides it back to Start.
    LaunchedEffect(state) {
        swipeableState.animateTo(initialValue)
    }

    // Dragging is enabled only while Locked, so the thumb cannot be moved while loading or after
    // unlocking.
    Track(
        swipeState = swipeableState,
        swipeFraction = swipeFraction,
        isEnabled = state == SlideToUnlockState.Locked,
        modifier = modifier,
    ) {
        Hint(
            startText = startText,
            endText = endText,
            swipeFraction = swipeFraction,
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .padding(PaddingValues(horizontal = ThumbSize.size + 8.dp)),
        )

        Thumb(
            state = state,
            modifier = Modifier
                .offset { IntOffset(x = swipeableState.offset.value.roundToInt(), y = 0) },
        )
    }
}

/**
 * The previews render the whole control once, and the thumb alone in each of its three states.
 */
@Preview
@Composable
private fun SlideToUnlockPreview() {
    SlideToUnlock(
        state = SlideToUnlockState.Locked,
        startText = "밀어서 공개하기",
        endText = "공개 완료!",
        onUnlockRequested = {},
    )
}

@Preview
@Composable
private fun SlideToUnlockThumbLoadingPreview() {
    Thumb(SlideToUnlockState.Loading)
}

@Preview
@Composable
private fun SlideToUnlockThumbLockedPreview() {
    Thumb(SlideToUnlockState.Locked)
}

@Preview
@Composable
private fun SlideToUnlockThumbUnlockedPreview() {
    Thumb(SlideToUnlockState.Unlocked)
}

/**
 * A fixed-size white circle with a shadow, showing a chevron when Locked, a spinner when Loading
 * and an open-lock icon when Unlocked.
 */
@Composable
internal fun Thumb(state: SlideToUnlockState, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(ThumbSize.size)
            .shadow(elevation = 4.dp, shape = CircleShape, spotColor = ColorPalette.gray)
            .background(Color.White, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        when (state) {
            SlideToUnlockState.Locked ->
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = ColorPalette.darkBlue,
                )

            SlideToUnlockState.Loading ->
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = ColorPalette.darkBlue,
                    strokeWidth = 2.dp,
                )

            SlideToUnlockState.Unlocked ->
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_lock_open),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = ColorPalette.red,
                )
        }
    }
}

/**
 * Hosts the swipeable gesture and the gradient background. content is laid out inside the padding,
 * starting at CenterStart, so a thumb at offset 0 sits at the left padding edge.
 */
@Composable
internal fun Track(
    swipeState: SwipeableState<Anchor>,
    swipeFraction: Float,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    // This is 0 until the first size callback. When the real width arrives, trackWidth and the End
    // anchor are recomputed.
    var fullWidth by remember { mutableIntStateOf(0) }
    val trackHeight = 56.dp
    val horizontalPadding = 8.dp
    val verticalPadding = 8.dp

    // Distance the thumb can travel inside the padded track
    val trackWidth = remember(fullWidth) {
        // The travel distance is the full width minus both side paddings and one thumb. For
        // example, at density 1 with a 40dp thumb, a 300px track gives 300 - (16 + 40) = 244px.
        fullWidth - with(density) { (2 * horizontalPadding + ThumbSize.size).toPx() }
    }

    // The map is rebuilt on every composition so the End anchor follows the measured width.
    val anchors = mapOf(0f to Anchor.Start, trackWidth to Anchor.End)

    val snapThreshold = 0.8f

    // Leaving Start needs 80% of the distance before a release snaps to End. Leaving End needs
    // only 20% toward Start. Either way, the dividing point sits 80% of the way along the track
    // from Start.
    val thresholds = remember(snapThreshold) {
        { from: Anchor, _: Anchor ->
            if (from == Anchor.Start) {
                FractionalThreshold(snapThreshold)
            } else {
                FractionalThreshold(1f - snapThreshold)
            }
        }
    }

    // The brush is rebuilt whenever the fraction changes, so the colours follow the drag.
    val trackBrush by remember(swipeFraction) { derivedStateOf { createTrackBrush(swipeFraction) } }

    // onSizeChanged is the outermost modifier, so it reports the whole Box width including
    // padding, which trackWidth then subtracts.
    Box(
        modifier = modifier
            .onSizeChanged { fullWidth = it.width }
            .height(trackHeight)
            .fillMaxWidth()
            .swipeable(
                state = swipeState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                enabled = isEnabled,
                thresholds = thresholds,
                velocityThreshold = SwipeThreshold.threshold,
            )
            .background(brush = trackBrush, shape = RoundedCornerShape(50))
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The caller's content runs in BoxScope, which is why SlideToUnlock can align the hint
        // with Alignment.Center.
        content()
    }
}
