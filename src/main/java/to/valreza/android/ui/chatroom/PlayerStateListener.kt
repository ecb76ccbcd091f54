/*
 * Receives a Player when it is attached and again when it is detached.
 */
package to.valreza.android.ui.chatroom

interface PlayerStateListener {

    fun onPlayerAttached(player: Player)

    fun onPlayerDetached(player: Player)
}
