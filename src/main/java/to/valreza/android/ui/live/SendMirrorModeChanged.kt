/*
 * Reports a mirror-mode change to the broadcast side as a MirrorModeChanged side effect carrying
 * enable.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastHostState
import to.valreza.android.ui.model.liveCast.LiveCastHostBroadcastSideEffect

private fun LiveCastHostState.sendMirrorModeFlag(
    enable: Boolean
) = sendSideEffect(LiveCastHostBroadcastSideEffect.MirrorModeChanged(enable))
