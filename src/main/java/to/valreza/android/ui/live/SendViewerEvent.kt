/*
 * Sends a viewer UI event into viewerEventChannel, suspending until it is accepted.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastViewerMainUiEvent

suspend fun LiveCastFanViewerState.sendViewerEvent(event: LiveCastViewerMainUiEvent) {
    viewerEventChannel.send(event)
}
