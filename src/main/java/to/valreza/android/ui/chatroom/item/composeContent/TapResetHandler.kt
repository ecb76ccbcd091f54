/*
 * Handles a press in the chat list by clearing caller-held state: the reserved scroll position,
 * the shake target (set to null) and the auto-scroll-to-bottom flag; null callbacks are skipped.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

class TapResetHandler(private val resetReservedScrollPosition: (() -> Unit)?,
                      private val updateShakeTargetIndex: ((Int?) -> Unit)?,
                      private val onResetAutoScrollToBottomFlag: (() -> Unit)?) {
    /**
     * Neither scope nor offset is read, so every press resets, wherever it lands.
     */
    suspend fun invokeGesture(scope: PressGestureScope, offset: Offset) {
        resetReservedScrollPosition?.invoke()
        updateShakeTargetIndex?.invoke(null)
        onResetAutoScrollToBottomFlag?.invoke()
    }
}
