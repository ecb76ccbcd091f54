/*
 * Returns the live, animating IME bottom inset as a dp Float, optionally minus the navigation bar
 * inset. It tracks the keyboard frame by frame and reads 0 while hidden, unlike the target-based
 * functions.
 */
package to.valreza.android.utils.compose.inset.keyboard

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

import dimension.pxToDpInComposition

@Composable
fun keyboardHeight(removeNavigationHeight: Boolean = false): Float {
    val density = LocalDensity.current
    val navigationBarHeight = WindowInsets.navigationBars.getBottom(density)
    val imeOpen = WindowInsets.ime.getBottom(density)
    return (if(removeNavigationHeight) {
        imeOpen - navigationBarHeight
    } else {
        imeOpen
    }).pxToDpInComposition()
}
