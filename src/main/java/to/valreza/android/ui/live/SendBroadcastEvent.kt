/*
 * Puts a broadcast event on the host state's broadcast event channel, from inside a coroutine.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastHostBroadcastEvent

suspend fun LiveCastViewModelHostState.sendBroadcastEvent(event: LiveCastHostBroadcastEvent) {
    broadcastEventChannel.send(event)
}
