/*
 * Stores the given index in a Compose state, where null clears the shake target.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.MutableState

internal class ShakeTargetSetter(private val shakeAnimTargetIndex: MutableState<Int?>): Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        shakeAnimTargetIndex.value = integer
    }

}
