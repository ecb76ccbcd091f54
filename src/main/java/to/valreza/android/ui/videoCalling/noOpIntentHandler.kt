/*
 * Ignores every VideoCallingScreenIntent passed in, filling a handler slot with no effect.
 */
package to.valreza.android.ui.videoCalling

import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent

internal object noOpIntentHandler : (VideoCallingScreenIntent) -> Unit {
    override fun invoke(it: VideoCallingScreenIntent): Unit = Unit
}
