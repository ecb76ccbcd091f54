/*
 * Shows the keyboard-enabled layout only while the state is Broadcasting and visible is true.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveCastState

private fun keyboardEnabledLayoutVisible(
    state: LiveCastState,
    visible: Boolean
): Boolean = state is LiveCastState.Broadcasting && visible
