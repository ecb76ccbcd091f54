/*
 * Packs the four joined sources into a Quadruple by list index: paused flag, media type, loading
 * flag, media status. Callers must pass the sources in that order, because each index is cast to
 * its expected type.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.LiveData
import to.valreza.android.ui.media.MediaStatus
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.Quadruple

// Groups paused flag, media type, loading flag and media status.
class PauseControlsLiveData(liveDataArr: List<LiveData<*>>) : JoinedLiveData<Any?>(liveDataArr) {
    override fun combine(values: List<Any?>): Any {
        return Quadruple(
            first = values[0] as Boolean,
            second = values[1] as String?,
            third = values[2] as Boolean?,
            fourth = values[3] as MediaStatus?
        )
    }
}
