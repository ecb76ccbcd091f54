/*
 * Callbacks through which a live stream reports UI state changes, captured frame bitmaps and Agora
 * state changes.
 */
package to.valreza.android.ui.live

import android.graphics.Bitmap
import to.valreza.android.model.LiveStateAgora
import to.valreza.android.model.LiveStreamUiState

interface LiveStreamStateListener {
    fun onUiStateChanged(state: LiveStreamUiState)

    fun onBitmapCaptured(bitmap: Bitmap)

    fun onAgoraStateChanged(state: LiveStateAgora)
}
