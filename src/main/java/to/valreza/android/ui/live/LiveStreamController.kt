/*
 * Contract for running a live stream. It exposes the current Agora and UI state and the video
 * surface. It also takes stream info, preview start and stop, camera switching, and video and mute
 * toggles, attending again or leaving, and clearing the observing notice once shown.
 */
package to.valreza.android.ui.live

import android.view.SurfaceView
import to.valreza.android.model.LiveStateAgora
import to.valreza.android.model.LiveStreamInfoExtended
import to.valreza.android.model.LiveStreamUiState

interface LiveStreamController {
    val state: LiveStateAgora
    val uiState: LiveStreamUiState

    /**
     * Nullable, so callers must handle the case where there is no surface.
     */
    val surfaceView: SurfaceView?

    fun setLiveStreamInfo(newLiveStream: LiveStreamInfoExtended?)

    fun startPreview()
    fun stopPreview()

    fun switchCamera()

    fun setVideoEnabled(isEnabled: Boolean)
    fun setMuted(isMuted: Boolean)

    fun attendOnce(livestream: LiveStreamInfoExtended?)
    fun leave()
    fun setObservingDialogShown()
}
