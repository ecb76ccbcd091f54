/*
 * One-off host broadcast actions: MirrorModeChanged carries the new mirror flag, and
 * BroadcastingOptionHide carries nothing.
 */
package to.valreza.android.ui.model.liveCast

sealed class LiveCastHostBroadcastSideEffect {
    data class MirrorModeChanged(
        val enabledMirrorMode: Boolean,
    ) : LiveCastHostBroadcastSideEffect()
    object BroadcastingOptionHide : LiveCastHostBroadcastSideEffect()
}
