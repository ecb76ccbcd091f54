/*
 * Shows local video only when visible is true and the state is Configuring, Creating, Broadcasting
 * or Closed.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveCastState

private fun localVideoViewVisible(
    state: LiveCastState,
    visible: Boolean
): Boolean = (state is LiveCastState.Configuring ||
    state is LiveCastState.Creating ||
    state is LiveCastState.Broadcasting ||
    state is LiveCastState.Closed) && visible
