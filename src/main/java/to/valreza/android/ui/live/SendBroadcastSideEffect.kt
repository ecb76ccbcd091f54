/*
 * Delivers a broadcast side effect through the host state's side-effect channel, which is separate
 * from the broadcast event channel.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastHostBroadcastSideEffect

suspend fun LiveCastViewModelHostState.sendBroadcastSideEffect(liveCastHostMainSideEffect: LiveCastHostBroadcastSideEffect) {
    broadcastSideEffectChannel.send(liveCastHostMainSideEffect)
}
