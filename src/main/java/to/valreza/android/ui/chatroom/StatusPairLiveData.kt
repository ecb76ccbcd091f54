/*
 * Combines the joined media-set flag and media status into one Pair, in list order, for a single
 * observer.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.LiveData
import to.valreza.android.ui.media.MediaStatus
import to.valreza.android.utils.JoinedLiveData

// Pairs the media-set flag with the media status.
class StatusPairLiveData(liveDataArr: List<LiveData<*>>) : JoinedLiveData<Any?>(liveDataArr) {
    override fun combine(values: List<Any?>): Any? {
        return values[0] as Boolean? to values[1] as MediaStatus?
    }
}
