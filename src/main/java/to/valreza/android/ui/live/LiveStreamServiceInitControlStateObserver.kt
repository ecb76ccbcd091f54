/*
 * Collects the repository's control state flow. When a closed state arrives for the service's
 * current live id, it clears that state and stops the preview.
 */
package to.valreza.android.ui.live

import to.valreza.android.utils.Log

internal class LiveStreamServiceInitControlStateObserver(private val service: LiveStreamService) {
    suspend operator fun invoke() {

        service.liveRepo.controlStateFlow.collect { controlState ->
            if (controlState?.liveId == service.target?.liveId && controlState?.isClosed == true) {
                Log.info(
                    "LiveStreamService",
                    "streamingLiveStreamControlState collected, isClosed: ${controlState.isClosed}"
                )

                service.liveRepo.clearControlState()
                service.stopPreview()
            }
        }
    }
}
