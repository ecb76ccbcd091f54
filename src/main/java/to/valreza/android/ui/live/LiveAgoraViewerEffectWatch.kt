/*
 * Turns viewer side effects from their flow into dialogs on the live activity. The viewer state's
 * side-effect flow never completes, so invoke suspends for as long as the caller's coroutine
 * lives; every effect is handled, the same one twice in a row as well.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import to.valreza.android.ui.model.liveCast.LiveCastViewerSideEffect
import to.valreza.android.utils.logThrowable

class LiveAgoraViewerEffectWatch(
    private val fanViewerSideEffectState: Flow<LiveCastViewerSideEffect>,
    private val activity: LiveAgoraActivity
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fanViewerSideEffectState.collect(object : FlowCollector<LiveCastViewerSideEffect> {
            override suspend fun emit(value: LiveCastViewerSideEffect) {
                when (value) {
                    LiveCastViewerSideEffect.GiftSendingDialogShow -> {
                        // Viewers who don't follow the host see a dialog before the gift dialog opens
                        if (activity.viewModel.isFollowingCeleb.value != true) {
                            activity.showNotFollowingDialog {
                                activity.openSendGiftDialog()
                            }
                        } else {
                            activity.openSendGiftDialog()
                        }
                    }
                    LiveCastViewerSideEffect.HostMoreBtnDialogShow -> {

                    }
                    is LiveCastViewerSideEffect.MembershipDialogShow -> {
                        // Without a membership no dialog opens, and the case is only logged as a
                        // throwable.
                        if (value.membership != null) {
                            activity.showObservingReasonSolveDialog(value.membership)
                        } else {
                            Throwable("Live Membership is null").logThrowable()
                        }
                    }
                    LiveCastViewerSideEffect.TranslationTutorialDialogShow -> {

                    }
                }
            }
        })
    }
}
