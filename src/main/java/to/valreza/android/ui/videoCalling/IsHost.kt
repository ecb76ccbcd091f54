/*
 * True when the host id exactly equals the given user string.
 */
package to.valreza.android.ui.videoCalling

suspend fun isHost(hostId: String, user: String) = hostId == user
