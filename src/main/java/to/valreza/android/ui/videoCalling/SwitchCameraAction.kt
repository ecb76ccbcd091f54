/*
 * Callback that emits SwitchMyCameraEvent through onSideEffect, which takes a VideoCallingUiEvent
 * rather than a screen intent.
 */
package to.valreza.android.ui.videoCalling

import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent

internal class SwitchCameraAction(
    private val onSideEffect: (VideoCallingUiEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSideEffect(VideoCallingUiEvent.SwitchMyCameraEvent)
    }
}
