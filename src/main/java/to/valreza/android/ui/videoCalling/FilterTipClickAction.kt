/*
 * Zero-argument callback that sends the FilterTipClickIntent to the supplied onEvent handler on
 * every invocation.
 */
package to.valreza.android.ui.videoCalling

import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent

internal class FilterTipClickAction(
    private val onEvent: (VideoCallingScreenIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(VideoCallingScreenIntent.FilterTipClickIntent)
    }
}
