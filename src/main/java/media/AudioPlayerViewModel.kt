/*
 * Keeps the audio playback status in LiveData, along with a saved position, so that observers can
 * follow state changes.
 */
package media

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import to.valreza.android.ui.media.MediaStatus

open class AudioPlayerViewModel (app: Application): AndroidViewModel(app) {
    var currentPosition = 0
    val mediaStatus = MutableLiveData<MediaStatus>(MediaStatus.INITIAL)
    fun updateStatus(status: MediaStatus) {
        when (status) {
            // PAUSED is applied only while PLAYING, so a pause reported from INITIAL or any other
            // state is ignored.
            MediaStatus.PAUSED -> {
                if (mediaStatus.value == MediaStatus.PLAYING) {
                    mediaStatus.value = status
                }
            }
            else -> {
                mediaStatus.setValue(status);
            }
        }
    }
}
