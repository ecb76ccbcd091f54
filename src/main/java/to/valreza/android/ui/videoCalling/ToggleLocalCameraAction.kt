/*
 * Zero-argument callback that sends ToggleLocalCameraIntent to the onEvent handler on every
 * invocation.
 */
package to.valreza.android.ui.videoCalling

import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent

internal class ToggleLocalCameraAction(
    private val onEvent: (VideoCallingScreenIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(VideoCallingScreenIntent.ToggleLocalCameraIntent)
    }
}
