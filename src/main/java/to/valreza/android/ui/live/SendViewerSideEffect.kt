/*
 * Sends a viewer side effect into viewerSideEffectChannel, suspending until the channel accepts
 * it.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastViewerSideEffect

suspend fun LiveCastFanViewerState.sendViewerSideEffect(sideEffect: LiveCastViewerSideEffect) {
    viewerSideEffectChannel.send(sideEffect)
}
