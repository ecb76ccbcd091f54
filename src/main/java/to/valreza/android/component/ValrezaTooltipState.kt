/*
 * Tooltip progression; show() restarts from DISMISSED, and SHOW_REQUESTED waits for a visible
 * anchor.
 */
package to.valreza.android.component

internal enum class ValrezaTooltipState {
    INIT,
    SHOW_REQUESTED,
    SHOWN,
    DISMISSED,
}
