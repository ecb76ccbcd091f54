/*
 * Closed set of events delivered while a video call runs in the background; some are payload-free
 * singletons, while others carry data.
 */
package to.valreza.android.ui.model.videoCalling

import logging.AppLogger

/** 영상통화 백그라운드 실행 중 전달되는 이벤트 */
sealed interface BackgroundRunningEvent {

  object ConnectedEvent : BackgroundRunningEvent

  object ChannelJoinEvent : BackgroundRunningEvent

  object PermissionGrantedEvent : BackgroundRunningEvent

  data class MyAvailabilityChanged(val available: Boolean) : BackgroundRunningEvent

  data class ExitEvent(val callSite: String? = null, val exitReason: ExitReason? = null) :
    BackgroundRunningEvent {
    init {
      // Runs on every construction, so each ExitEvent instance, copies included, logs its call
      // site.
      AppLogger.log("LiveCall ExitEvent CallSite : $callSite")
    }
  }

  data class AgoraTokenUpdateEvent(val token: String) : BackgroundRunningEvent
}
