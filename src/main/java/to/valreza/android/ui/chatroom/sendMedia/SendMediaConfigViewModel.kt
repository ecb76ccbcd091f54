/*
 * Drives the screen where a user sets a price, expiry, text and audio thumbnail for chosen media
 * before sending it to a DM or notice chat. The saved-state input seeds a private MutableStateFlow
 * of UI state, and every setter rewrites that state with copy. The screen reads it through uiState
 * and receives one-off actions (errors, navigation, dialogs, finish) through uiEvents. Price text
 * goes through priceInput, whose setter writes the parsed value into the media list. confirmSend
 * checks prohibited words and prices before routing to a confirm dialog or the optional screen,
 * and sendMedia then copies the files and queues the message.
 */
package to.valreza.android.ui.chatroom.sendMedia

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.ChatNoticeSubsPlanSelectionItem
import to.valreza.android.model.Cid
import to.valreza.android.model.SendMediaActivityResultMediaInfo
import to.valreza.android.model.SendMediaAnalyticsData
import to.valreza.android.model.SendMediaConfigExpirationPeriod
import to.valreza.android.model.SendMediaConfigMode
import to.valreza.android.model.SendMediaPreviewAudioThumbnailData
import to.valreza.android.model.SendMediaPreviewMode
import to.valreza.android.data.model.chat.media.ChatMessageMediaDataToSend
import to.valreza.android.data.model.chat.media.ChatMessageMediaFileToSend
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.MessageRepository
import to.valreza.android.repo.queueAudioMessage
import to.valreza.android.repo.queueMediaMessage
import to.valreza.android.repo.channel.ChannelDefaultValuesRepository
import to.valreza.android.repo.chat.DmChatRoomRepository
import to.valreza.android.ui.chatroom.replaceTagWithDisplayName
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperMode
import to.valreza.android.ui.model.media.SelectedMedia
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityInput
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityResult
import to.valreza.android.ui.model.sendMediaConfig.SendMediaConfigUiState
import to.valreza.android.ui.model.sendMediaConfig.SendMediaConfigUiStateEvent
import to.valreza.android.ui.model.sendMediaConfig.SendMediaInfo
import to.valreza.android.ui.model.sendMediaConfig.SendMediaIntentListener
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logResult
import to.valreza.android.utils.logThrowable
import to.valreza.android.utils.uriCopyToFile

@HiltViewModel
class SendMediaConfigViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val channelDefaultValuesRepo: ChannelDefaultValuesRepository,
    private val chatRoomDataRepo: DmChatRoomRepository,
) : AndroidViewModel(app), SendMediaIntentListener {

    /**
     * Throws at construction if the saved state lacks this key, so the screen must always be
     * started with an input under "SendMediaConfigActivity.data".
     */
    private val activityInput: SendMediaActivityInput =
        savedStateHandle.get<SendMediaActivityInput>("SendMediaConfigActivity.data")!!

    private val valrezaRepository = ValrezaRepository.getInstance()
    private val authUserData = valrezaRepository.authUserLiveData
    private val profileRepo by lazy { ValrezaRepository.getInstance().profileRepository }

    /**
     * Holds the real state; uiState only mirrors it. Each selected file becomes one SendMediaInfo
     * in the order given, and preview positions index into this list.
     */
    private val uiStateFlow = MutableStateFlow(
        SendMediaConfigUiState(
            data = activityInput,
            mediaList = activityInput.mode.files.map { SendMediaInfo.fromSelectedMedia(it) },
        ),
    )

    // Every price input is applied to the media list as soon as it is set
    val priceInput: MutableLiveData<String> = object : MutableLiveData<String>("") {
        // super.setValue runs first, so the field keeps whatever was typed even when it is
        // rejected. Blank text means 0, digits only are parsed, and anything else shows an error
        // and leaves prices unchanged: "" gives 0, "150" gives 150, "12a" gives an error.
        override fun setValue(value: String?) {
            super.setValue(value)
            val priceToSet = when {
                value.isNullOrBlank() -> 0
                "^[0-9]*$".toRegex().matches(value) -> value.toIntOrNull()
                else -> null
            }

            if (priceToSet != null) {
                val prev = uiStateFlow.value
                // In unified mode every item gets the new price; otherwise only the item at
                // currentPreviewPosition changes. With prices [100, 200] at position 1 and input
                // "50", unified gives [50, 50] and non-unified gives [100, 50].
                val mediaList = when (prev.isPriceUnified) {
                    true -> prev.mediaList
                        .map { it.updateAndGet(priceToSet) }
                    false -> prev.mediaList
                        .toMutableList()
                        .apply {
                            val media = this[prev.currentPreviewPosition]
                            set(prev.currentPreviewPosition, media.updateAndGet(priceToSet))
                        }
                }

                uiStateFlow.update {
                    it.copy(
                        mediaList = mediaList,
                    )
                }
            } else {
                uiEventFlow.value = SendMediaConfigUiStateEvent.ShowErrorMessage(
                    app.getString(R.string.send_media_config_home_price_error_only_number),
                )
            }
        }
    }

    val priceFlow = MutableStateFlow("0")
    val textFlow = MutableStateFlow(activityInput.text ?: "")
    /**
     * The value is uiStateFlow's state with priceFlow, the optional page's bundle price input, as
     * its mediaBundlePriceInput; textFlow only triggers re-emission.
     * With WhileSubscribed the upstream runs only while collected, so uiState.value holds the
     * initial value until the first collection and stays at the last shared value after collectors
     * leave.
     */
    val uiState: StateFlow<SendMediaConfigUiState> =
        combine(priceFlow, textFlow, uiStateFlow) { price, _, state -> state.copy(mediaBundlePriceInput = price) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = SendMediaConfigUiState(
                    data = activityInput,
                    mediaList = activityInput.mode.files.map { SendMediaInfo.fromSelectedMedia(it) },
                ),
            )

    val mediaListFlow = uiState
        .map { it.mediaList }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = listOf(),
        )

    /**
     * Holds one pending event at a time. A new event replaces one not yet handled, and the screen
     * resets it with clearUiEvent.
     */
    private val uiEventFlow = MutableStateFlow<SendMediaConfigUiStateEvent?>(null)
    val uiEvents = uiEventFlow.asStateFlow()

    private val prohibitedWordsRepository = valrezaRepository.prohibitedWordsRepository
    val prohibitedWords = prohibitedWordsRepository.prohibitedWordsLive

    /**
     * null means no check result is shown, an empty list means the last check passed, and a
     * non-empty list is the full word list set by confirmSend when a match was found.
     */
    private val prohibitedWordsInput = MutableStateFlow<List<String>?>(null)
    val prohibitedWordsFlow = prohibitedWordsInput.asStateFlow()

    val previewMode: SendMediaPreviewMode
        get() = when (activityInput.mode) {
            is SendMediaConfigMode.AudioMode -> SendMediaPreviewMode.AUDIO
            is SendMediaConfigMode.ImageMode -> SendMediaPreviewMode.IMAGE
            is SendMediaConfigMode.VideoMode -> SendMediaPreviewMode.VIDEO
        }

    init {
        loadData()
        prepareAnalyticsData()
    }

    private fun prepareAnalyticsData() {
        // Only DM targets get analytics data; for notice targets the launch returns at once. Any
        // failure, including the missing-profile check, is caught by runCatching and logged, and
        // analyticsData then keeps its earlier value.
        viewModelScope.valrezaLaunch(Dispatchers.Default) {
            runCatching {
                val targetCid = activityInput.targetCid
                if (targetCid !is Cid.DmCid) {
                    // Labelled return leaves the whole launched block from inside runCatching, not
                    // just the lambda.
                    return@valrezaLaunch
                }

                val myUid = CidUtils.getInstance().getMyUid(targetCid)
                val chatRoomData = chatRoomDataRepo.getDmChatRoomByCid(targetCid)
                val myConsumerProfile = profileRepo.getProfileSuspend(myUid)
                checkNotNull(myConsumerProfile) { "invalid myProfile" }

                val analyticsData = SendMediaAnalyticsData.Dm(
                    channel = chatRoomData.channel,
                    myProfile = myConsumerProfile,
                    otherUserProfile = chatRoomData.otherUserProfile,
                )
                uiStateFlow.update { it.copy(analyticsData = analyticsData) }
            }.logResult(tag = TAG)
        }
    }

    fun sendMedia(targetPlanList: List<ChatNoticeSubsPlanSelectionItem>?) {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
        val context = app.applicationContext
        val state = uiState.value
        // Each item's uri is copied to a local file with the "media_copied_" prefix. An item whose
        // copy yields null is dropped by mapNotNull, and the size check below then aborts the
        // send.
        val list = withContext(ioDispatcher) { state.mediaList.mapNotNull { info ->
            val media = when (val uri = info.media.uri) {
                else -> uri.uriCopyToFile(context, "media_copied_")?.let { file ->
                    when (info.media) {
                        is SelectedMedia.Image ->
                            ChatMessageMediaFileToSend.Photo(
                                file,
                                info.media.mimeType,
                            )

                        is SelectedMedia.Video ->
                            ChatMessageMediaFileToSend.Video(
                                file,
                                info.media.mimeType,
                            )

                        is SelectedMedia.Audio ->
                            ChatMessageMediaFileToSend.Audio(
                                file,
                                info.media.mimeType,
                            )
                    }
                }
            }

            media?.let { ChatMessageMediaDataToSend(media = it, price = info.price) }
        } }
        if (state.mediaList.size != list.size) {
            showErrorMessage(context.getString(R.string.text_unsupported_media_type))
            return@valrezaLaunch
        }

        // Reached only when the list is empty, which after the size check means the state held no
        // media.
        val firstItem = list.firstOrNull()
            ?: error("first media cannot be null")

        val firstMedia = firstItem.media
        val targetCid = activityInput.targetCid
        // For notice targets the mention tag is swapped for the display-name label; DM text is
        // sent as typed.
        val message = when (targetCid) {
            is Cid.NoticeCid -> {
                val displayName = context.getString(R.string.mention_label)
                replaceTagWithDisplayName(
                    textFlow.value,
                    context.getString(R.string.mention_tag, displayName),
                )
            }

            is Cid.DmCid -> textFlow.value
        }

        // Splitting on the server mention tag gives one more piece than there are tags, so "a TAG
        // b" gives 2 pieces and true, and text without the tag gives 1 piece and false.
        val isIncludeMention = message
            .split(context.getString(R.string.server_mention_tag))
            .size - 1 > 0

        val expirationPeriod = state.expirationPeriod.days
        val isPriceBundled = state.isPriceBundled
        // A single audio file takes the audio path with its optional thumbnail, and bundling is
        // ignored there. Several files, or one image or video, take the media path below.
        val isAudioWithOneMedia = firstMedia is ChatMessageMediaFileToSend.Audio && list.size == 1
        val resultMediaInfo = if (isAudioWithOneMedia) {
            val data = list.first()
            val firstMediaInfo = state.mediaList.first()
            val thumbnailInfo = (firstMediaInfo as? SendMediaInfo.Audio)?.thumbnailInfo
            MessageRepository.getInstance().queueAudioMessage(
                cidString = targetCid.id,
                audioToSend = data,
                expirationPeriodDays = expirationPeriod,
                text = message,
                onGoDeposit = null,
                thumbnailImageUriString = thumbnailInfo?.thumbnailImageSource,
                planFilters = targetPlanList,
            )
            SendMediaActivityResultMediaInfo(
                mediaType = MixpanelEvent.MediaType.AUDIO,
                mediaCount = 1,
                mediaPrice = firstItem.price,
                isMediaBundle = false,
                isUseMention = isIncludeMention,
            )
        } else {
            val bundlePrice = state.bundlePrice
            // The media path needs a bundle price, even when bundling is off; without one the send
            // stops with a generic error before anything is queued.
            if (bundlePrice == null) {
                showErrorMessage(context.getString(R.string.default_error_message))
                return@valrezaLaunch
            }

            MessageRepository.getInstance().queueMediaMessage(
                cidString = targetCid.id,
                mediaToSend = list,
                expirationPeriodDays = expirationPeriod,
                text = message,
                onGoDeposit = null,
                isPriceBundled = isPriceBundled,
                bundlePrice = bundlePrice,
                planFilters = targetPlanList,
            )

            SendMediaActivityResultMediaInfo(
                mediaType = when (firstMedia) {
                    is ChatMessageMediaFileToSend.Photo -> MixpanelEvent.MediaType.IMAGE
                    is ChatMessageMediaFileToSend.Video -> MixpanelEvent.MediaType.VIDEO
                    is ChatMessageMediaFileToSend.Audio -> MixpanelEvent.MediaType.AUDIO
                },
                mediaCount = list.size,
                mediaPrice = if (isPriceBundled) bundlePrice else list.sumOf { it.price },
                isMediaBundle = isPriceBundled,
                isUseMention = isIncludeMention,
            )
        }

        // The builders may return null, and then no event is tracked. Tracking never blocks the
        // Finish event below.
        when (targetCid) {
            is Cid.DmCid -> {
                val analyticsEvent = state
                    .buildClickDmMessageMediaSendAnalyticsData(resultMediaInfo)
                    ?.toEvent()
                if (analyticsEvent != null) {
                    AnalyticsTracker.getInstance().track(analyticsEvent)
                }
            }

            is Cid.NoticeCid -> {
                val analyticsEvent = state
                    .buildClickGroupMessageMediaSendAnalyticsData(resultMediaInfo)
                    ?.toEvent()
                if (analyticsEvent != null) {
                    AnalyticsTracker.getInstance().track(analyticsEvent)
                }
            }
        }

        uiEventFlow.value = SendMediaConfigUiStateEvent.Finish(
            result = SendMediaActivityResult.Sent(targetCid),
        )
        }
    }

    /**
     * Closes without sending but hands the current text back in the result.
     */
    override fun onCloseClick() {
        uiEventFlow.value = SendMediaConfigUiStateEvent.Finish(
            SendMediaActivityResult.ContentUpdated(textFlow.value),
        )
    }

    fun loadData() {
        // coroutineScope makes failures from the default-values call reach runCatching. An API
        // error shows its description; any other error shows a null message. Both are logged.
        viewModelScope.valrezaLaunch(ioDispatcher) {
            runCatching {
                coroutineScope {
                    getChannelDefaultValues()
                }
            }.exceptionOrNull()
                ?.let {
                    val message = (it as? ValrezaApiErrorException)?.apiError?.desc
                    showErrorMessage(message)
                    it.logThrowable(tag = TAG)
                }
        }
    }

    fun updateAudioThumbnail(thumbnailInfo: SendMediaPreviewAudioThumbnailData) {
        // Only the first item is considered, and only when it is audio in audio mode. The list is
        // then replaced by that single updated item.
        val audioMedia = uiState
            .value
            .mediaList
            .firstOrNull()
            .let { it as? SendMediaInfo.Audio }

        if (activityInput.mode is SendMediaConfigMode.AudioMode && audioMedia != null) {
            val updatedMedia = audioMedia.copy(
                thumbnailInfo = thumbnailInfo,
            )
            uiStateFlow.update {
                it.copy(
                    mediaList = listOf(updatedMedia),
                )
            }
        }
    }

    fun openAudioThumbnailDialog() {
        uiEventFlow.value = SendMediaConfigUiStateEvent.OpenAudioThumbnailDialog
    }

    fun openAudioThumbnailSelector(mode: MediaSelectCropperMode) {
        uiEventFlow.value = SendMediaConfigUiStateEvent.OpenAudioThumbnailSelector(mode)
    }

    private suspend fun getChannelDefaultValues() {
        val channelDefaultValues = channelDefaultValuesRepo.getChannelDefaultValues(activityInput.targetCid)

        // LiveData values have to be set on the main thread
        withContext(Dispatchers.Main) {
            // Going through priceInput runs its setter, so the default price is applied to every
            // item in unified mode, or only to the current item otherwise.
            priceInput.value = channelDefaultValues?.mediaPriceInHeart?.toString()
        }
    }

    override fun onBackButtonClick() {
        uiEventFlow.value = SendMediaConfigUiStateEvent.GoToSendMediaConfigHome
    }

    /**
     * Checks run in order: prohibited words, then price validity, then routing. A failure at any
     * step emits an error and stops.
     */
    fun confirmSend() {
        val prohibitedWordsList = prohibitedWords.value
        val text = textFlow.value
        val prohibitedWordsResult =
            if (prohibitedWordsList.isNullOrEmpty() || text.isBlank()) {
                null
            } else {
                findProhibitedWords(text, prohibitedWordsList)
            }

        if (!prohibitedWordsResult.isNullOrEmpty()) {
            prohibitedWordsInput.value = prohibitedWordsList
            uiEventFlow.value = SendMediaConfigUiStateEvent.ShowErrorMessage(
                app.getString(R.string.text_prohibited_words_exist),
            )
            return
        } else {
            prohibitedWordsInput.value = emptyList()
        }

        if (!uiState.value.isMediaPriceValid) {
            uiEventFlow.value = SendMediaConfigUiStateEvent.ShowErrorMessage(
                app.getString(R.string.send_media_config_price_error_toast),
            )
            return
        }

        // Only an image send with more than one file and a total price above 0 goes to the
        // optional screen; audio, video, a single image or a free multi-image send go straight to
        // the confirm dialog. For example, 3 images at total 0 get the dialog.
        val shouldShowHome = when (activityInput.mode) {
            is SendMediaConfigMode.AudioMode,
            is SendMediaConfigMode.VideoMode,
            -> false
            is SendMediaConfigMode.ImageMode -> {
                (activityInput.mode as SendMediaConfigMode.ImageMode).files.size > 1 &&
                    uiState.value.totalPrice > 0
            }
        }

        if (shouldShowHome) {
            uiEventFlow.value = SendMediaConfigUiStateEvent.GoToSendMediaConfigOptional
        } else {
            uiEventFlow.value = SendMediaConfigUiStateEvent.ShowSendConfirmDialog(
                uiStateFlow.value.buildSendConfirmTitle(app),
            )
        }
    }

    /**
     * Only asks the pager to move; currentPreviewPosition changes only through
     * setCurrentPreviewPosition.
     */
    fun goToPreviousPreview() {
        val currentPosition = uiState.value.currentPreviewPosition
        if (currentPosition > 0) {
            uiEventFlow.value = SendMediaConfigUiStateEvent.SetPreviewViewPagerPosition(
                currentPosition - 1,
            )
        }
    }

    fun goToNextPreview() {
        val currentPosition = uiState.value.currentPreviewPosition
        val size = uiState.value.mediaList.size
        val nextIndex = currentPosition + 1
        // Stops at the last item, so with 3 items and position 2 no event is sent.
        if (nextIndex < size) {
            uiEventFlow.value = SendMediaConfigUiStateEvent.SetPreviewViewPagerPosition(
                nextIndex,
            )
        }
    }

    fun addPrice(priceToAdd: Int) {
        // Adds to the current item's stored price, not to the typed text, and feeds the sum
        // through priceInput: price 100 with addPrice(50) becomes "150" and is applied by the
        // setter.
        val currentPriceString = uiState.value.mediaList[uiState.value.currentPreviewPosition].price
        val newPrice = currentPriceString + priceToAdd
        priceInput.value = newPrice.toString()
    }

    fun setPriceInput(priceToSet: Int) {
        priceInput.value = priceToSet.toString()
    }

    fun clearProhibitedWords() {
        prohibitedWordsInput.value = null
    }

    fun setPriceBundled(checked: Boolean) {
        uiStateFlow.update { prev ->
            prev.copy(
                isPriceBundled = checked,
            )
        }
    }

    fun setCurrentPreviewPosition(pos: Int) {
        // pos is stored unchecked. The item at that position must exist, or the index read below
        // throws.
        val newUiState = uiStateFlow.updateAndGet { prev ->
            prev.copy(
                currentPreviewPosition = pos,
            )
        }

        // Pushing the item's price into priceInput shows it in the field. The setter then writes
        // it back, which leaves that item's price unchanged.
        priceInput.value = newUiState.mediaList[newUiState.currentPreviewPosition].price.toString()
    }

    fun setExpirationPeriod(expirationPeriod: SendMediaConfigExpirationPeriod) {
        uiStateFlow.update { prev ->
            prev.copy(
                expirationPeriod = expirationPeriod,
            )
        }
    }

    fun togglePriceUnified() {
        val uiState = uiState.value
        // 일괄 적용 모드가 아닐 때는 현재 선택한 가격을 모든 미디어 항목에 적용해줌
        if (!uiState.isPriceUnified) {
            val price = uiState.mediaList[uiState.currentPreviewPosition].price
            val updatedMediaList = uiState.mediaList.map {
                it.updateAndGet(price = price)
            }

            uiStateFlow.update { prev ->
                prev.copy(
                    mediaList = updatedMediaList,
                    isPriceUnified = !prev.isPriceUnified,
                )
            }
        } else {
            uiStateFlow.update { prev ->
                prev.copy(
                    isPriceUnified = !prev.isPriceUnified,
                )
            }
        }
    }

    fun showSendConfirmDialog() {
        uiEventFlow.value = SendMediaConfigUiStateEvent.ShowSendConfirmDialog(
            uiStateFlow.value.buildSendConfirmTitle(app),
        )
    }

    /**
     * Changes only the visibility flag in the state; prices stay as they are.
     */
    fun setPriceVisibility(isVisible: Boolean) {
        uiStateFlow.update { prev ->
            prev.copy(
                isPriceSetVisible = isVisible,
            )
        }
    }

    fun clearUiEvent() {
        uiEventFlow.value = null
    }

    fun showErrorMessage(message: String?) {
        uiEventFlow.value = SendMediaConfigUiStateEvent.ShowErrorMessage(message = message)
    }

    private fun findProhibitedWords(
        text: String,
        targetWordList: List<String>,
    ): List<MatchResult> {
        return buildList {
            targetWordList.forEach {
                // LITERAL matches each word as plain text, not as a pattern, and IGNORE_CASE makes
                // "Bad" match "bad". Every occurrence of every word is collected, so a result is
                // empty only when nothing matched.
                this.addAll(it.toRegex(setOf(RegexOption.IGNORE_CASE, RegexOption.LITERAL)).findAll(text).toList())
            }
        }
    }

    companion object {
        private const val TAG = "SendMediaConfigVM"
    }
}
