/*
 * Feeds liveStreamInfoFlow into LiveStreamInfoCollector, suspending until the flow ends or is
 * cancelled.
 */
package to.valreza.android.ui.live

/** LiveCastActivity.initLiveStreamTargetCollector 에서 라이브 스트림 정보 Flow 를 수집한다(추출). */
internal suspend fun collectLiveStreamTarget(activity: LiveCastActivity) {
    activity.viewModel.liveStreamInfoFlow.collect(LiveStreamInfoCollector(activity))
}
