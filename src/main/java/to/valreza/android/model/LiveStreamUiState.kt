/*
 * Holds one immutable snapshot of the live-stream screen and derives two optional overlay states
 * from it when it is built. Both derived values depend only on the stream state, the host-camera
 * flag and whether the stream has a background image. When the camera is off, the background image
 * takes priority, and the placeholder shows only without one.
 */
package to.valreza.android.model

import org.threeten.bp.Duration

data class LiveStreamUiState(
    val state: LiveStateAgora,
    val hostProfile: Profile? = null,
    val count: LiveStreamCount,
    val totalGoldReceived: Int,
    val isHostCameraOff: Boolean,
    val isLocalMuted: Boolean,
    val observingDialogData: LiveStreamWatcher? = null,
    val warningDialogData: LiveAblyMessage.LiveWarning? = null,
    /**
     * How long the joined stream has run, counted by the viewer's duration timer; null before.
     */
    val liveDuration: Duration? = null,
) {

    companion object {

        /**
         * Starting snapshot: Init state, zero counts, no dialogs, with local audio muted.
         */
        val init = LiveStreamUiState(
            state = LiveStateAgora.Init,
            hostProfile = null,
            count = LiveStreamCount(0, 0, 0),
            totalGoldReceived = 0,
            isHostCameraOff = false,
            isLocalMuted = true,
            observingDialogData = null,
            warningDialogData = null
        )
    }

    /**
     * Gives the default placeholder only in Observing or Watching, with the host camera off and no
     * background image; otherwise null.
     */
    private fun buildCameraOffUiState() = when {
        state is LiveStateAgora.Observing && isHostCameraOff && state.data.livestream.backgroundImage == null -> {
            LiveStreamCameraOffUiState(
                hostProfile = hostProfile,
                descriptionType = LiveStreamCameraOffDescriptionType.DEFAULT
            )
        }
        state is LiveStateAgora.Watching && isHostCameraOff && state.data.livestream.backgroundImage == null -> {
            LiveStreamCameraOffUiState(
                hostProfile = hostProfile,
                descriptionType = LiveStreamCameraOffDescriptionType.DEFAULT
            )
        }
        else -> {
            null
        }
    }

    /**
     * Set once at construction, so copy() recomputes it on the new instance.
     */
    val cameraOffUiState: LiveStreamCameraOffUiState? = buildCameraOffUiState()

    /**
     * Non-null only where cameraOffUiState is null, so at most one overlay exists; Observing shows
     * the image blurred, Watching shows it plain.
     */
    private fun buildBackgroundImageUiState() = when {
        state is LiveStateAgora.Observing && isHostCameraOff -> {
            state.data.livestream.backgroundImage?.let { backgroundImage ->
                LiveStreamBackgroundImageUiState(
                    backgroundImage = backgroundImage,
                    isBlurred = true
                )
            }
        }
        state is LiveStateAgora.Watching && isHostCameraOff -> {
            state.data.livestream.backgroundImage?.let { backgroundImage ->
                LiveStreamBackgroundImageUiState(
                    backgroundImage = backgroundImage,
                    isBlurred = false
                )
            }
        }
        else -> {
            null
        }
    }

    val backgroundImageUiState: LiveStreamBackgroundImageUiState? = buildBackgroundImageUiState()

    /**
     * The host's video is shown while joined (watching or observing) and the host camera is on.
     */
    val isRemoteVideoVisible: Boolean = state.joinedLiveStreamData != null && !isHostCameraOff
}
