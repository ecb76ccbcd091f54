/*
 * Models an audio player's states. Only Paused and Playing, as ActiveState, carry a position.
 */
package to.valreza.android.ui.chatroom

sealed class PlayerState {
    object Idle : PlayerState()
    abstract class ActiveState : PlayerState() {
        abstract val position: Int
    }
    data class Paused(override val position: Int) : ActiveState()
    data class Playing(override val position: Int) : ActiveState()
    object Stopped : PlayerState()
}
