/*
 * Reacts to broadcast side effects: a hide option only checks engine readiness, while a mirror
 * change notifies the activity and the render engine.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastHostBroadcastSideEffect

/** LiveCastActivity.observeData 에서 수집한 방송 부가 효과를 처리한다(추출). */
internal fun handleObserveDataSideEffect(activity: LiveCastActivity, effect: LiveCastHostBroadcastSideEffect) {
    // 송출 요소 ui 표시 상태 갱신
    when (effect) {
        LiveCastHostBroadcastSideEffect.BroadcastingOptionHide -> {
            activity.isAgoraEngineReady()
        }
        is LiveCastHostBroadcastSideEffect.MirrorModeChanged -> {
            // 미러 모드 상태 반영
            val mode = activity.getMirrorMode(effect.enabledMirrorMode)
            // The activity is told about the new mode first, even when rtcEngine is null and the
            // engine call below is skipped.
            activity.onMirrorModeChanged(mode)
            activity.rtcEngine?.setLocalRenderMode(2, mode.value)
        }
    }
}
