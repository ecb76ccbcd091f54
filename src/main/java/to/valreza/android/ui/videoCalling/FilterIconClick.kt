/*
 * Zero-argument callback for the filter icon of the prepare screen: it sends FilterPanelOpenIntent
 * to the supplied onEvent handler on every invocation.
 */
package to.valreza.android.ui.videoCalling

import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent

internal class FilterIconClick(
    private val onEvent: (VideoCallingScreenIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(VideoCallingScreenIntent.FilterPanelOpenIntent)
    }
}
