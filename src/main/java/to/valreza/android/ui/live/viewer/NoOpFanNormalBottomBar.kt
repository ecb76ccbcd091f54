/*
 * Renders the fan bottom bar with a bare Modifier, the flag set to false, and empty lambdas for
 * every callback.
 */
package to.valreza.android.ui.live.viewer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import to.valreza.android.ui.live.viewer.bottomBar.fan.LiveCastFanNormalBottomBar

/**
 * 普通底部栏，所有回调均为空操作
 */
object NoOpFanNormalBottomBar {
    @Composable
    fun renderContent() {
        // Arguments are positional, so their order must follow the bar's parameter list.
        LiveCastFanNormalBottomBar(
            Modifier,
            false,
            {},
            {},
            {},
            {},
        )
    }
}
