/*
 * Suspends for as long as broadcastingTargetFlow is collected, passing each target to
 * handleBroadcastingTarget.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.collectLatest

/** LiveCastActivity.initBroadcastingLayout 에서 방송 대상 Flow 를 수집한다(suspend 추출). */
internal suspend fun collectBroadcastingTarget(activity: LiveCastActivity) {
    // collectLatest only drops a run that has not finished, and the handler does not suspend.
    activity.viewModel.broadcastingTargetFlow.collectLatest { target -> handleBroadcastingTarget(activity, target) }
}
