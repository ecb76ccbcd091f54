/*
 * Installs tap detection on a pointer input scope and sends each press to a TapResetHandler built
 * from the same three optional callbacks.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class PressTapGestureHandler(
    private val resetReservedScrollPosition: (() -> Unit)?,
    private val updateShakeTargetIndex: ((Int?) -> Unit)?,
    private val onResetAutoScrollToBottomFlag: (() -> Unit)?,
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        val tapHandler = TapResetHandler(resetReservedScrollPosition, updateShakeTargetIndex,
            onResetAutoScrollToBottomFlag)
        // Only onPress is supplied, so taps, double taps and long presses add nothing beyond the
        // reset; the call suspends while listening.
        scope.detectTapGestures(onPress = tapHandler::invokeGesture)
    }
}
