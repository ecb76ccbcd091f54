/*
 * Derives display state for one slide of the media slider from a fixed attachment and from the
 * mediaStatus it inherits from AudioPlayerViewModel. The attachment type never changes; it is
 * wrapped in LiveData only so it can be joined with the other sources. isPlaybackRequested is
 * written from outside, and only images use it to drive the loading state. The loading state in
 * turn gates both play-button flags.
 */
package to.valreza.android.ui.feed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import media.AudioPlayerViewModel
import to.valreza.android.model.PostAttachment
import to.valreza.android.model.PostAttachmentType
import to.valreza.android.model.PostMediaSliderListItem
import to.valreza.android.ui.media.MediaStatus
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.formatMillisClock

class PostMediaSliderItemViewModel(app: Application, item: PostMediaSliderListItem) : AudioPlayerViewModel(app) {
    companion object {
        const val TAG = "PostMediaSliderItemVM"
    }

    private val media: PostAttachment = item.media

    private val mediaType = MutableLiveData(media.type)
    val isImage: LiveData<Boolean> = mediaType.map { it == PostAttachmentType.IMAGE }
    val isVideo: LiveData<Boolean> = mediaType.map { it == PostAttachmentType.VIDEO }
    val isAudio: LiveData<Boolean> = mediaType.map { it == PostAttachmentType.AUDIO }

    /**
     * Duration is in milliseconds; a null, zero or negative value leaves the label null.
     */
    val durationText: MutableLiveData<String?> = MutableLiveData<String?>(null).apply {
        value = media.duration?.let {
            if (it > 0) it.formatMillisClock()
            else null
        }
    }

    val isPlaybackRequested = MutableLiveData(false)

    /**
     * The thumbnail stays visible until the player reaches one of these four states, so it covers
     * the video while PREPARING.
     */
    val isShowVideoThumbnail: LiveData<Boolean> = mediaStatus.map {
        it !in listOf(MediaStatus.PREPARED, MediaStatus.PLAYING, MediaStatus.PAUSED, MediaStatus.COMPLETED)
    }

    // Images are loading while playback is requested; video and audio while the player prepares.
    val isLoading = ValrezaTransformations.joinLiveData(isPlaybackRequested, mediaStatus).map { (isRequested, status) ->
        when (media.type) {
            PostAttachmentType.IMAGE -> isRequested
            PostAttachmentType.VIDEO -> status == MediaStatus.PREPARING
            PostAttachmentType.AUDIO -> status == MediaStatus.PREPARING
        }
    }

    /**
     * Pause and play never show together: with a video that is not loading, PLAYING shows pause
     * and any other status shows play. During PREPARING isLoading is true, so neither shows, and
     * images or audio never show either.
     */
    val pauseButtonVisibility = ValrezaTransformations.joinLiveData(mediaType, isLoading, mediaStatus).map { (type, isLoading, status) ->
        type == PostAttachmentType.VIDEO && !isLoading && status == MediaStatus.PLAYING
    }

    val playButtonVisibility = ValrezaTransformations.joinLiveData(mediaType, isLoading, mediaStatus).map { (type, isLoading, status) ->
        type == PostAttachmentType.VIDEO && !isLoading && status != MediaStatus.PLAYING
    }
}
