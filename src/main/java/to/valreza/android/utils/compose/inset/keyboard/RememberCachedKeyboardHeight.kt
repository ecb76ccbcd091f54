/*
 * Keeps a process-wide last-known keyboard height in dp, starting at 240 dp, so layouts can
 * reserve keyboard space before the keyboard appears. keyBoardAnimationTargetHeight reads the IME
 * animation target inset on every composition. rememberCachedKeyboardHeight instead returns a
 * remembered value and writes each positive target into both that state and the shared variable.
 * Both can subtract the navigation bar inset.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package to.valreza.android.utils.compose.inset.keyboard

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imeAnimationTarget
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import logging.AppLogger

import dimension.pxToDp

/**
 * Plain top-level var, not Compose state: changing it does not recompose anything, and it is only
 * read when a rememberCachedKeyboardHeight call first enters composition.
 */
private var cachedKeyboardHeight = 240.dp
fun getCachedKeyboardHeight() = cachedKeyboardHeight
fun setCachedKeyboardHeight(d: Dp) {
    cachedKeyboardHeight = d
}

/**
 * 总是返回键盘 Target 高度，用于提前获取到键盘高度
 */
@Composable
fun keyBoardAnimationTargetHeight(removeNavigationHeight: Boolean = false): Dp {
    val density = LocalDensity.current
    val imeAnimationTargetHeight = WindowInsets.imeAnimationTarget.getBottom(density)
    val navigationBarHeight = WindowInsets.navigationBars.getBottom(density)
    return with(density) {
        (if (removeNavigationHeight) {
            // When the keyboard is hidden the target is 0, so removing a 48 px navigation bar
            // yields -48 px converted to dp.
            imeAnimationTargetHeight - navigationBarHeight
        } else {
            imeAnimationTargetHeight
        }).toDp()
    }
}

@Composable
fun rememberCachedKeyboardHeight(removeNavigationHeight: Boolean = false): Dp {
    val density = LocalDensity.current
    val animationTargetBottom = WindowInsets.imeAnimationTarget.getBottom(density)
    // Seeded once per call site from the shared cache, so a later screen starts with the height
    // measured by an earlier one.
    val cachedKeyboardHeight = remember { mutableStateOf(getCachedKeyboardHeight()) }
    val navigationBarHeight = WindowInsets.navigationBars.getBottom(density)
    
    // Restarts for each distinct target bottom. A target of 0 (keyboard hiding or hidden) is
    // skipped, so the last real height is kept rather than reset.
    LaunchedEffect(animationTargetBottom) {
        if (animationTargetBottom > 0) {
            val newKeyboardHeight = (if(removeNavigationHeight) {
                animationTargetBottom - navigationBarHeight
            } else {
                animationTargetBottom
            }).pxToDp(density).dp
            cachedKeyboardHeight.value = newKeyboardHeight
            // Also updates the shared cache so future call sites begin with this height.
            setCachedKeyboardHeight(newKeyboardHeight)
        }
    }
    
    val imeAnimationTarget = WindowInsets.imeAnimationTarget
    val ime = WindowInsets.ime
    AppLogger.log("rememberCachedKeyboardHeight, imeAnimationTarget: $imeAnimationTarget, ime: $ime")

    // Unwraps the State to return the height.
    return cachedKeyboardHeight.value
}
