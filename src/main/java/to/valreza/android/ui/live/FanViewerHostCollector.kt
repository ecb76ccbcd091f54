/*
 * Turns a LiveTarget collector into a Boolean one by comparing each target's targetUid with the
 * current user's uid, which is read again on every emission.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.LiveTarget

typealias FanViewerHostCollector = FlowCollector<LiveTarget>

fun FanViewerHostCollector(collector: FlowCollector<Boolean>, viewModel: LiveAgoraViewModel): FanViewerHostCollector =
    object : FanViewerHostCollector {
        override suspend fun emit(target: LiveTarget) {
            val targetUid = target.targetUid
            val hostUid = viewModel.getLocalUserDelegate.currentUser()?.uid

            // With no signed-in user hostUid is null, so only a null targetUid gives true.
            val isEqual = targetUid == hostUid

            collector.emit(isEqual)
        }
    }
