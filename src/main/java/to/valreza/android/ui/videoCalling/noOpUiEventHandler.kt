/*
 * Ignores every VideoCallingUiEvent, filling an event-handler slot with no effect.
 */
package to.valreza.android.ui.videoCalling

import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent

internal object noOpUiEventHandler : (VideoCallingUiEvent) -> Unit {
    override fun invoke(it: VideoCallingUiEvent): Unit = Unit
}
