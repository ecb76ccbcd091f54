/*
 * Clears the shake on one chat item: when the current shake target equals this item's index, the
 * controller is reset and the target set to null.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.ui.compose.modifier.ShakeController

class ShakeTargetResetLambda(private val shakeAnimTargetIndex: Int?,
                             private val index: Int,
                             private val shakeController: ShakeController,
                             private val updateShakeTargetIndex: ((Int?) -> Unit)?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null target never equals the Int index, so nothing happens then.
        if (shakeAnimTargetIndex == index) {
            shakeController.reset()
            updateShakeTargetIndex?.invoke(null)
        }
    }
}
