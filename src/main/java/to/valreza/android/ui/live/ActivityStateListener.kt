/*
 * Relays live stream callbacks into the activity: UI and Agora state changes go to its view model,
 * and captured bitmaps go to the blurred remote video view.
 */
package to.valreza.android.ui.live

import android.graphics.Bitmap
import to.valreza.android.model.LiveStateAgora
import to.valreza.android.model.LiveStreamUiState

class ActivityStateListener constructor(private val activity: LiveAgoraActivity) : LiveStreamStateListener {
    override fun onUiStateChanged(state: LiveStreamUiState) {
        activity.viewModel.setStreamUiState(state)
    }

    override fun onBitmapCaptured(bitmap: Bitmap) {
        activity.binding.blurredRemoteVideo.setBitmap(bitmap)
    }

    override fun onAgoraStateChanged(state: LiveStateAgora) {
        activity.viewModel.setLiveState(state)
    }
}
