/*
 * Keeps one reusable composable drawing a back-button toolbar, identical to the detail screen's
 * one.
 */
package to.valreza.android.ui.pending.common

import androidx.compose.runtime.Composable
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType

internal object ComposableSingletonsPendingItemEditInfoScreenKt {
    /**
     * Initialized once with the object, so every caller shares it.
     */
    val toolbarLambda: @Composable () -> Unit = {
        ValrezaToolbar(
            startButtonType = ValrezaToolbarStartButtonType.BACK,
        )
    }
}
