/*
 * Launches two collectors in the given scope that keep the camera-off overlay in line with the
 * activity's view model. One collects the camera-off state and sets the host profile image and the
 * description text. The other collects the background state and loads the background image,
 * blurred or not as that state says. A null emission clears the matching image view. Each emission
 * rewrites its views in full, so nothing carries over from earlier emissions.
 */
package to.valreza.android.ui.live

import android.util.Size
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.model.LiveStreamCameraOffDescriptionType
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

internal fun CoroutineScope.observeCameraOffLayout(activity: LiveAgoraActivity) {
    valrezaLaunch {
        activity.viewModel
            .cameraOffUiState
            .collect { state ->
                Log.debug("LiveAgora", "cameraOffUiState collected, state: $state")
                when (state) {
                    // Clearing through Glide cancels any pending load, so an earlier host's image
                    // cannot remain or arrive late.
                    null -> {
                        Glide.with(activity)
                            .clear(activity.binding.cameraOffProfileImage)
                    }

                    else -> {
                        ValrezaGlide.loadProfileImage(
                            view = activity.binding.cameraOffProfileImage,
                            url = state.hostProfile?.safeProfileUrl,
                        )
                    }
                }

                // A null state, or any other description type, leaves the text empty.
                activity.binding.cameraOffLayoutDescription.text = when (state?.descriptionType) {
                    LiveStreamCameraOffDescriptionType.DEFAULT -> {
                        activity.getString(R.string.live_camera_off_desc_default)
                    }

                    LiveStreamCameraOffDescriptionType.AUDIO_OPENED -> {
                        activity.getString(R.string.live_camera_off_desc_audio_opened)
                    }

                    else -> {
                        ""
                    }
                }
            }
    }
    valrezaLaunch {
        activity.viewModel
            .backgroundImageUiState
            .collect { background ->
                Log.debug("LiveAgora", "backgroundImageUiState collected, state: $background")
                when (background) {
                    // Cancels the image view's pending load and drops whatever it shows.
                    null -> {
                        Glide.with(activity)
                            .clear(activity.binding.backgroundImage)
                    }

                    else -> {
                        // The size is built from the image's own width and height, and isBlurred
                        // is passed by position as the last argument.
                        ValrezaGlide.loadBlurredBackground(
                            view = activity.binding.backgroundImage,
                            url = background.backgroundImage.url,
                            size = Size(
                                background.backgroundImage.width,
                                background.backgroundImage.height,
                            ),
                            background.isBlurred,
                        )
                    }
                }
            }
    }
}
