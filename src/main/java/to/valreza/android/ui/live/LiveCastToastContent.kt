/*
 * Draws the custom toast over the activity's window and sends icon clicks to
 * LiveCastToastBtnClickHandler, which ignores them.
 */
package to.valreza.android.ui.live

import androidx.compose.runtime.Composable
import to.valreza.android.ui.component.CustomToastItem

@Composable
internal fun LiveCastToastContent(activity: LiveCastActivity) {
    CustomToastItem(window = activity.window, onClickIcon = LiveCastToastBtnClickHandler::onToastBtnClick)
}
