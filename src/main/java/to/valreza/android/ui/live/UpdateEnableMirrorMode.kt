/*
 * Turns the camera flags into an EnableMirrorMode event for the host's main UI.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastHostState
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiEvent

/**
 * If cameraId is true, a null hasFrontCamera enables mirroring; otherwise, a null
 * successBackCamera disables it.
 */
private fun LiveCastHostState.updateEnableMirrorMode(
    hasFrontCamera: Boolean?,
    successBackCamera: Boolean?,
    cameraId: Boolean
) = onEvent(
    LiveCastHostMainUiEvent.EnableMirrorMode(
        if (cameraId) hasFrontCamera ?: true else successBackCamera ?: false
    )
)
