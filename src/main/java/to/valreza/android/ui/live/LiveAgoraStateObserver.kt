/*
 * Connects the live view model's state streams to the screen by launching two collectors in the
 * given scope. The first reacts to each LiveStateAgora: watching and observing states push their
 * livestream back into the view model, while closed, error and leaving states tear the screen and
 * the stream down. The second listens to state events and reports one analytics record per viewer
 * or observer event, carrying the follow status, live id and target uid.
 */
package to.valreza.android.ui.live

import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.LiveStateAgora
import to.valreza.android.utils.Log
import to.valreza.android.utils.dismissAllFragments
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.resetViews

class LiveAgoraStateObserver(
    private val activity: LiveAgoraActivity
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        scope.valrezaLaunch {
            activity.viewModel.liveStateFlow.collect(object : FlowCollector<LiveStateAgora> {
                override suspend fun emit(value: LiveStateAgora) {
                    Log.debug("LiveAgora", "state observed, $value")

                    when {
                        value is LiveStateAgora.Watching -> {
                            val live = value.data.livestream
                            activity.viewModel.updateLivestream(live)
                        }
                        value is LiveStateAgora.Observing -> {
                            val live = value.data.livestream
                            activity.viewModel.updateLivestream(live)
                        }
                        // Teardown runs in a fixed order: views are reset and fragments dismissed
                        // before the live is stopped, and stopping comes before release. Any other
                        // state matches no branch and is only logged.
                        value is LiveStateAgora.Closed ||
                                value is LiveStateAgora.Error ||
                                value is LiveStateAgora.Leaving -> {
                            activity.resetViews()
                            activity.dismissAllFragments()
                            activity.viewModel.stopLive()
                            activity.viewModel.releaseLive()
                        }
                    }
                }
            })
        }
        scope.valrezaLaunch {
            activity.viewModel.stateFlowChanged
                .collect(object : FlowCollector<LiveStateAgora> {
                    override suspend fun emit(value: LiveStateAgora) {
                        val userType = when (value) {
                            is LiveStateAgora.Watching -> MixpanelEvent.LiveStreamUserType.VIEWER
                            is LiveStateAgora.Observing -> MixpanelEvent.LiveStreamUserType.OBSERVER
                            else -> null
                        }
                        // States other than watching and observing produce no analytics record.
                        userType ?: return

                        // If the follow status has no value yet, this event is dropped and is not
                        // tracked later.
                        val isFollowing = activity.viewModel.isFollowingCeleb.value ?: return
                        Log.debug(
                            "LiveAgora",
                            "isFollowing: $isFollowing userType: $userType"
                        )
                        AnalyticsTracker.shared.trackLiveStreamUser(
                            isFollowing,
                            userType,
                            activity.liveId,
                            activity.targetUid
                        )
                    }

                }
                )
        }
    }

}
