/*
 * Watches the live stream UI state flow and, each time the observing dialog gives a membership
 * reason, sends the membership to join as an update event.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapNotNull
import logging.AppLogger as Logger
import to.valreza.android.model.LiveStreamUiState
import to.valreza.android.model.LiveStreamWatcherObservingReason
import to.valreza.android.ui.model.liveCast.LiveCastViewerMainUiEvent
import to.valreza.android.ui.model.liveCast.Membership

suspend fun LiveCastFanViewerState.keepUpdatingMemberShip(uiStateFlow: Flow<LiveStreamUiState>) {
    // States with no dialog, or with a reason other than Membership, are dropped and send nothing.
    uiStateFlow.mapNotNull {
            (it.observingDialogData?.observingReason as? LiveStreamWatcherObservingReason.Membership)
        }.collect {
            val membership = Membership(it.membershipToJoin.title, it.membershipToJoin.uid, it.membershipToJoin.id)

            Logger.log("updateMemberShip $membership")
            onEvent(LiveCastViewerMainUiEvent.MembershipUpdate(membership))
        }

}
