/*
 * Closed set of inputs a host broadcast screen can receive. Because it is sealed, a when over it
 * can be exhaustive with no else branch.
 */
package to.valreza.android.ui.model.liveCast

import to.valreza.android.model.LiveStreamInfoExtended

sealed interface LiveCastHostBroadcastEvent {
    object FilterSettingIconClicked : LiveCastHostBroadcastEvent
    object CameraFrameClicked : LiveCastHostBroadcastEvent
    data class LocalCameraStateChanged(
        val isEnabled: Boolean,
    ) : LiveCastHostBroadcastEvent
    data class LiveStreamInfoExtendedChanged(
        val liveStreamInfoExtended: LiveStreamInfoExtended,
    ) : LiveCastHostBroadcastEvent
}
