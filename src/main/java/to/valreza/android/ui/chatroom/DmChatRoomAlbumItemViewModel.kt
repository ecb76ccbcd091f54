/*
 * Backs one media entry in a DM chat album view. It turns the entry's type into image, video and
 * audio flags, fetches whether the sender has the AI twin enabled, and derives loading, thumbnail
 * and play/pause visibility from the media-set flag, the paused flag and the playback status
 * inherited from AudioPlayerViewModel. Each visibility value joins several LiveData sources into
 * one combined value and then maps it. Helper methods decide lock and notice status, format
 * captions and send media flag updates to the chat repository.
 */
package to.valreza.android.ui.chatroom

import android.app.Application
import android.media.MediaPlayer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import misato.MisaToApi
import media.AudioPlayerViewModel
import to.valreza.android.model.ChatMediaItem
import to.valreza.android.model.ChatTranslation
import to.valreza.android.repo.ChatRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.media.MediaStatus
import to.valreza.android.utils.Quadruple
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.logResult

class DmChatRoomAlbumItemViewModel(
    private val misaToEnabledRepo: MisaToApi,
    app: Application,
    item: ChatMediaItem
) : AudioPlayerViewModel(app) {

    companion object {
        const val TAG = "DmAlbumItemViewModel"
    }

    private val data = item.data
    private val mediaType = MutableLiveData(item.mediaType)
    val isImage = mediaType.map {
        it == "image"
    }
    val isVideo = mediaType.map {
        it == "video"
    }
    val isAudio = mediaType.map {
        it == "audio"
    }
    var mediaListener: Player? = null
    var mediaPlayer: MediaPlayer? = null
    var position: Int = 0

    val isMediaSet = MutableLiveData(false)

    // The player's status and pause position, as its listener reports them.
    fun setStatus(status: MediaStatus) = updateStatus(status)
    fun setProgress(progress: Int) { currentPosition = progress }
    // True while the item's image loads; the image callbacks clear it on either result.
    val imageLoading = MutableLiveData(false)

    /**
     * Holds null until the sender lookup finishes, and stays null if the lookup fails, so
     * observers must treat null as unknown.
     */
    private val misaToEnabledFlow = MutableStateFlow<Boolean?>(null)
    val misaToEnabledState = misaToEnabledFlow.asStateFlow()

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below
     * misaToEnabledFlow or it would launch against an uninitialized field.
     */
    init {
        initMisaToEnabled(item)
    }

    fun initMisaToEnabled(item: ChatMediaItem) {
        viewModelScope.valrezaLaunchWithStart {
            // An exception from the lookup is caught and passed to logResult instead of cancelling
            // the coroutine.
            runCatching {
                misaToEnabledFlow.value = misaToEnabledRepo.getEnabledMisaTo(item.fromUid).enabledMisaTo
            }.logResult()
        }
    }

    /**
     * Shows the thumbnail for every status except these four, for example while PREPARING.
     */
    val showVideoThumbnail = mediaStatus.map {
        it != MediaStatus.PREPARED && it != MediaStatus.PLAYING && it != MediaStatus.PAUSED && it != MediaStatus.COMPLETED
    }
    val showMediaController = mediaType.map { it == "video" || it == "audio" }
    /**
     * Joins the media-set flag and the status into a pair, so the result updates when either
     * changes. The branch below reads the constructor's item.mediaType, not the mediaType
     * LiveData.
     */
    val isLoading =
        run {
            val joined = StatusPairLiveData(listOf(isMediaSet, mediaStatus))
            val merged = MediatorLiveData<Pair<Boolean, MediaStatus?>>()
            merged.addSource(joined) { merged.value = it as Pair<Boolean, MediaStatus?> }
            merged
        }.map { (isSetDone, status) ->
            when (item.mediaType) {
                // Images load until the media-set flag is set; audio and video load while preparing.
                "image" -> !isSetDone

                "audio", "video" -> status == MediaStatus.PREPARING

                else -> false
            }
        }

    private val pauseFlag = MutableLiveData(false)
    val pauseState: LiveData<Boolean> = pauseFlag
    /**
     * Visible only when the paused flag is true, the item is a video, it is not loading and the
     * status is PLAYING. Play visibility differs only in needing a status other than PLAYING, so
     * the two are never true together.
     */
    val pauseButtonVisibility =
        run {
            val joined = PauseControlsLiveData(listOf(pauseState, mediaType, isLoading, mediaStatus))
            val merged = MediatorLiveData<Quadruple<Boolean, String?, Boolean, MediaStatus?>>()
            merged.addSource(joined) { merged.value = it as Quadruple<Boolean, String?, Boolean, MediaStatus?> }
            merged
        }.map {
            it.first && it.second == "video" && !it.third && it.fourth == MediaStatus.PLAYING
        }
    val playButtonVisibility =
        run {
            val joined = PlayControlsLiveData(listOf(pauseState, mediaType, isLoading, mediaStatus))
            val merged = MediatorLiveData<Quadruple<Boolean, String?, Boolean, MediaStatus?>>()
            merged.addSource(joined) { merged.value = it as Quadruple<Boolean, String?, Boolean, MediaStatus?> }
            merged
        }.map {
            it.first && it.second == "video" && !it.third && it.fourth != MediaStatus.PLAYING
        }

    /**
     * Posts the paused flag.
     */
    fun setPauseFlag(pauseFlag: Boolean) {
        // postValue may be called from any thread but delivers on the main thread later, so
        // pauseState can still hold the old value right after this call.
        this.pauseFlag.postValue(pauseFlag)
    }

    fun attachMediaPlayer(mp: MediaPlayer) {
        mediaPlayer = mp
    }

    /**
     * Stores the current playback position.
     *
     * @param position The current position
     */
    fun storePosition(position: Int) {
        this.position = position
    }

    /** The kept playback position in ms, from which the media controller resumes. */
    fun playerState(): Int = position

    private val valrezaRepo = ValrezaRepository.getInstance()
    private val chatRepo = ChatRepository.getInstance()
    private val mediaAlbumRepo = valrezaRepo.mediaAlbumRepository
    val authUser = valrezaRepo.authUserLive
    val isCeleb = authUser.map { it.isCeleb }
    val translator = object : ChatMediaHelper {
        override fun translateMessage(
            cid: String,
            id: String,
            textToTranslate: String?
        ): LiveData<ChatTranslation> {
            // A null text skips the repository and returns a LiveData already holding null.
            return if (textToTranslate == null) {
                MutableLiveData(null)
            } else {
                mediaAlbumRepo.getTranslatedCaption(cid, id, textToTranslate)
            }
        }

        override fun bindMediaItem(position: Int, item: ChatMediaItem) {
            // do nothing
        }
    }

    /**
     * When isMediaSet is true, -1 is sent in place of the item's idx.
     */
    suspend fun updateChatMedia(chatMediaItem: ChatMediaItem, isFromNotice: Boolean, isMediaSet: Boolean) {
        this.chatRepo.updateMediaFlags(
            chatMediaItem.msgId,
            if (isMediaSet) -1 else chatMediaItem.idx,
            isFromNotice,
            isMediaSet
        )
    }

    /**
     * A notice message is always locked. A non-notice message whose fromCid starts with "notice:"
     * is unlocked. Any other item is locked unless paid is exactly true, so a null paid counts as
     * locked.
     */
    fun isLockedForUser(item: ChatMediaItem?): Boolean {
        if (item == null) return false

        val fromCid = item.fromCid ?: ""
        val isNoticeMsg = item.cid.startsWith("notice:")
        val isFromNotice = fromCid.startsWith("notice:")

        if (!isNoticeMsg && isFromNotice) {
            return false
        }
        return isNoticeMsg || item.paid != true
    }

    fun isFromNotice(item: ChatMediaItem?): Boolean {
        if (item?.fromCid?.startsWith("notice:") == true) {
            return true
        }
        return false
    }

    /**
     * idx is zero-based: caption "Hi", idx 0 and total 3 give "(1/3)Hi". A total of 1 or null
     * returns the caption alone, and a null caption becomes empty.
     */
    fun formatCaption(caption: String?, idx: Int, _total: Int?): String {
        return if ((_total ?: -42) > 1) {
            "(${idx + 1}/$_total)${caption ?: ""}"
        } else {
            caption ?: ""
        }
    }

    fun isNoticeMedia(item: ChatMediaItem?): Boolean {
        return item != null && item.cid.startsWith("notice:")
    }
}
