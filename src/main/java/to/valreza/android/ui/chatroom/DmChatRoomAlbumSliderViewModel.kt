/*
 * Feeds an album slider for one chat message with two outputs: a paged list of the room's image
 * media, and a live list of the target message's attachments, each paired with its sender's
 * watermark setting. The target comes from saved state at construction. init then starts the
 * attachment observation, marks the room active in the message repository and triggers a fetch of
 * updated messages, all on viewModelScope. Watermark lookup and mapping run on Dispatchers.IO, and
 * the result is published through attachments.
 */
package to.valreza.android.ui.chatroom

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import to.valreza.android.data.model.media.WatermarkLoadResult
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.repo.chat.FetchUpdatedMessagesDelegate
import to.valreza.android.repo.chat.album.AlbumAttachmentRepository
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.valrezaLaunchIn

@HiltViewModel
class DmChatRoomAlbumSliderViewModel @Inject constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
    private val albumRepo: AlbumAttachmentRepository,
    private val fetchUpdatedMessagesDelegate: FetchUpdatedMessagesDelegate,
) : AndroidViewModel(app) {

    /**
     * The !! makes construction throw when the "target" key is absent, and every other member
     * depends on this value.
     */
    private val target: ChatRoomAlbumSliderTarget = savedStateHandle["target"]!!

    private val repository = ValrezaRepository.getInstance()

    private val _attachments = MutableStateFlow<List<ChatMediaListItem>>(emptyList())
    val attachments: StateFlow<List<ChatMediaListItem>> = _attachments.asStateFlow()

    /**
     * This getter calls getInstance on every access rather than caching the result.
     */
    private val settingRepository: SettingRepository
        get() = SettingRepository.getInstance()

    fun getPagedMedia(messageId: String): LiveData<PagedList<ChatMediaListItem>> {
        // A watermark is requested only when CidUtils reports the room's cid as not an AI twin
        // cid.
        val showWatermark = CidUtils.getInstance().isNotMisaToCid(target.cid)
        return repository.getImageChatMediaItemPagedSlider(target.cid.id, target.fromUid, messageId, true, showWatermark)
    }

    init {
        observeSingleMessageAttachments()
        repository.messageRepository.startSync(target.cid.id, 500L)
        fetchUpdatedMessagesDelegate(viewModelScope, target.cid.id)
    }

    private fun observeSingleMessageAttachments() {
        // The filterNotNull step drops null emissions, so _attachments keeps its previous list
        // until a non-null list arrives.
        albumRepo.observeAttachments(target.cid.id, target.messageId)
            .filterNotNull()
            .map { it.filterNotNull() }
            .onEach { attachments ->
                val userUidList = attachments.map { it.fromUid }
                // Watermarks are fetched once per emission for all senders. A null value maps to
                // Disabled and a non-null one to Enabled: for example, {a: w, b: null} becomes
                // a→Enabled(w) and b→Disabled.
                val watermarks = settingRepository.getWatermarks(userUidList)
                    .mapValues { (_, value) ->
                        value?.let { WatermarkLoadResult.Enabled(it) } ?: WatermarkLoadResult.Disabled
                    }

                AppLogger.tag(TAG).log("watermark load result, watermarks: $watermarks")

                // An attachment whose sender has no key in the map falls to else and is dropped,
                // so this list can be shorter than the source list.
                _attachments.value = attachments.mapNotNull { attachment ->
                   when(val watermark = watermarks[attachment.fromUid]){
                       is WatermarkLoadResult.Enabled -> ChatMediaListItem(
                           media = attachment,
                           watermark = watermark.watermark
                       )
                       is WatermarkLoadResult.Disabled -> ChatMediaListItem(
                           media = attachment
                       )

                       else -> null
                   }
                }

            }
            .flowOn(Dispatchers.IO)
            .valrezaLaunchIn(viewModelScope)
    }

    companion object {
        const val TAG = "DmAlbumSliderViewModel"
    }
}
