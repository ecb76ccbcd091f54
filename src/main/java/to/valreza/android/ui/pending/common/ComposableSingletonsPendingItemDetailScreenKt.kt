/*
 * Keeps one reusable composable that draws a toolbar with a back start button.
 */
package to.valreza.android.ui.pending.common

import androidx.compose.runtime.Composable
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType

internal object ComposableSingletonsPendingItemDetailScreenKt {
    /**
     * Built once, so every caller shares this instance.
     */
    val toolbarLambda: @Composable () -> Unit = {
        ValrezaToolbar(
            startButtonType = ValrezaToolbarStartButtonType.BACK,
        )
    }
}
