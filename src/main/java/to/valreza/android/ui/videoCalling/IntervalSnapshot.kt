/*
 * Takes a snapshot for the local user on each invocation, but only while the call is connected and
 * an engine exists; both arguments are ignored.
 */
package to.valreza.android.ui.videoCalling

import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.utils.ValrezaSentry

internal class IntervalSnapshot(
    private val activity: VideoCallingActivity
) : suspend (Unit, Int) -> Result<Unit> {
    override suspend fun invoke(unit: Unit, index: Int): Result<Unit> =
        runCatching {
            if (activity.screenStateOf().callState.value == CallState.CONNECTED) {
                activity.getRtcEngine()?.takeSnapshot(0, activity.localUuid())
            }
            Unit
        }.onFailure { e ->
            ValrezaSentry.capture(e)
        }
}
