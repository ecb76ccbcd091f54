/*
 * Result of a video call request dialog: confirmed with a fee, or closed.
 */
package to.valreza.android.ui.model.videoCalling

sealed class VideoCallingRequestDialogResult {

    data class Confirmed(
        val fee: Int,
    ) : VideoCallingRequestDialogResult()

    object Closed : VideoCallingRequestDialogResult()
}
