/*
 * Immutable host broadcast state: the camera starts enabled, and the extended stream info is null
 * by default.
 */
package to.valreza.android.ui.model.liveCast

import to.valreza.android.model.LiveStreamInfoExtended

data class LiveCastHostBroadcastState(
    val localCameraEnabled: Boolean = true,
    val liveStreamInfoExtended: LiveStreamInfoExtended? = null,
)
