package to.valreza.android.ui.live.viewer.bottomBar.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty RowScope content that draws nothing wherever a long button needs a content lambda.
 */
internal val liveCastBottomBarLongBtnEmptyContent: @Composable RowScope.() -> Unit = {}
