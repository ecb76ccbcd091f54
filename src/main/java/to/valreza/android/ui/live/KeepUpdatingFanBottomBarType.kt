/*
 * Turns one Agora live state into the fan bottom bar type and passes it to onEvent as an update
 * event.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveStateAgora
import to.valreza.android.model.LiveStreamWatcherObservingReason
import to.valreza.android.ui.model.liveCast.LiveCastViewerMainUiEvent
import to.valreza.android.ui.model.liveCast.chat.FanBottomBarType

suspend fun LiveCastFanViewerState.keepUpdatingFanBottomBarType(
    agora: LiveStateAgora,
) {
    val bottomType: FanBottomBarType? = when (agora) {
        is LiveStateAgora.Observing -> when (agora.data.watcher.observingReason) {
            LiveStreamWatcherObservingReason.Adult -> FanBottomBarType.Adult
            is LiveStreamWatcherObservingReason.Membership -> FanBottomBarType.Membership
            null -> null
        }
        is LiveStateAgora.Watching -> FanBottomBarType.Normal
        else -> null
    }

    // A null type is still sent, so it covers Observing without a reason and every state other
    // than Observing or Watching.
    val event = LiveCastViewerMainUiEvent.FanBottomBarTypeUpdate(bottomType)
    onEvent(event)
}
