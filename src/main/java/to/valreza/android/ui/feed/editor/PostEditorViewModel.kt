/*
 * Holds the post editor screen's state and turns it into create or edit requests. The chosen media
 * (images or videos, a link, or an audio file) and the post text are kept in the SavedStateHandle.
 * The media flow is merged with a private UI-state flow into uiState, and the upload lists and
 * audio thumbnail are derived from uiState. Access settings, plans, price, reservation and link
 * metadata live in LiveData holders that the screen sets through setter methods. On submit, a
 * validate method reads all of these holders and its result goes to requestCreate or
 * requestUpdate. Those two share one requestJob with the initial plan load, so only one of them
 * runs at a time.
 */
package to.valreza.android.ui.feed.editor

import android.app.Application
import android.media.MediaPlayer
import android.net.Uri
import android.util.Size
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import timber.log.Timber
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.post.CreatePostRequest
import to.valreza.android.data.model.post.PostMediaToUpload
import to.valreza.android.model.AudioPostThumbnailInfo
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.EditPostRequest
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.model.PostAccessConfigMembershipPlan
import to.valreza.android.model.PostAccessConfigMembershipPlanListItem
import to.valreza.android.model.PostDetailItemForEditor
import to.valreza.android.model.PostEditorHomeAudioPreviewStatus
import to.valreza.android.model.PostEditorMediaType
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.PostEditorPostAccessConfig
import to.valreza.android.model.PostEditorTextAccessConfig
import to.valreza.android.model.PostEditorUploadListItem
import to.valreza.android.model.PostLinkCrawledMetadata
import to.valreza.android.model.PostReservationConfig
import to.valreza.android.model.WritePostUploadListItemType
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.post.PostCreateRepositoryImpl
import to.valreza.android.ui.model.media.SelectedMedia
import to.valreza.android.ui.model.post.editor.ConfirmDeleteAudioDialogActionOnConfirmed
import to.valreza.android.ui.model.post.editor.ConfirmDeleteAudioDialogData
import to.valreza.android.ui.model.post.editor.PostEditorHomeUiEvent
import to.valreza.android.ui.model.post.editor.PostEditorHomeUiState
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Log
import to.valreza.android.utils.getUriMimeType
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch
import media.AudioPlayer
import java.io.File
import java.util.UUID

/**
 * mode is fixed for the life of the instance, and the toolbar title, reservation layout visibility
 * and choice of request type depend on it.
 */
class PostEditorViewModel(
    app: Application,
    private val savedStateHandle: SavedStateHandle,
    val mode: PostEditorMode,
) : AndroidViewModel(app) {
    /**
     * Keys under which media and text are stored in the SavedStateHandle; renaming one means a
     * value saved under the old key is no longer read back.
     */
    companion object {
        const val TAG = "PostEditorVM"
        const val KEY_MEDIA = "media"
        const val KEY_EDIT_TEXT_CONTENT = "editTextContent"
    }

    /**
     * Needed because the constructor takes the Application and mode besides the handle. The null
     * default arguments mean the handle starts empty unless state is being restored.
     */
    class Factory(
        private val app: Application,
        owner : SavedStateRegistryOwner,
        private val mode: PostEditorMode,
    ): AbstractSavedStateViewModelFactory(owner, null) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Always builds this ViewModel whatever modelClass asks for, so the cast holds only
            // when the requested class is PostEditorViewModel.
            return PostEditorViewModel(app, handle, mode) as T
        }
    }

    private val valrezaRepository = ValrezaRepository.getInstance()
    /**
     * Each ViewModel gets its own create repository, given the Default and IO dispatchers to run
     * its work on.
     */
    private val postCreateRepository = PostCreateRepositoryImpl(
        app.applicationContext,
        Dispatchers.Default,
        Dispatchers.IO
    )
    private val feedRepository = valrezaRepository.feedRepository
    private val subscriptionRepository = valrezaRepository.subscriptionRepository
    /**
     * Only read through .value (in setAudio and validatePostRequest), so it gives whatever user
     * the repository holds at that moment.
     */
    private val authUserLive = valrezaRepository.authUserLiveData

    /*
     * initial value : null
     */
    private val mediaFlow = savedStateHandle.getStateFlow<PostEditorMediaType?>(KEY_MEDIA, null)

    /**
     * Holds every UI field except the media; whatever mediaContent it carries is overwritten by
     * the combine below.
     */
    private val uiStateMutable = MutableStateFlow(PostEditorHomeUiState(mode))
    /**
     * Re-emits whenever either the media or the UI state changes. WhileSubscribed with no timeout
     * stops the combine when the last collector leaves, so uiState.value is only kept current
     * while the screen collects it.
     */
    val uiState: StateFlow<PostEditorHomeUiState> = combine(
        mediaFlow, uiStateMutable.asStateFlow()
    ) { media, uiState ->
        uiState.copy(media = media)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), PostEditorHomeUiState(mode))

    /**
     * Example: a Media list of [write, edit, write] yields two items here and one in
     * editPostListItems; any non-Media content yields an empty list.
     */
    val writePostListItems: StateFlow<List<PostEditorUploadListItem.WritePostListItem>> = uiState.map {
        (it.mediaContent as? PostEditorMediaType.Media)?.uploadList
            ?.filterIsInstance<PostEditorUploadListItem.WritePostListItem>() ?: emptyList()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val editPostListItems: StateFlow<List<PostEditorUploadListItem.EditPostListItem>> = uiState.map {
        (it.mediaContent as? PostEditorMediaType.Media)?.uploadList
            ?.filterIsInstance<PostEditorUploadListItem.EditPostListItem>() ?: emptyList()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /*
     * initial value : null
     */
    private val audioThumbnailInfoFlow: StateFlow<AudioPostThumbnailInfo?> = uiState.map {
        (it.mediaContent as? PostEditorMediaType.Audio)?.thumbnailImageInfo
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /*
     * one time event
     */
    private val uiEventMutable = MutableStateFlow<PostEditorHomeUiEvent?>(null)
    /**
     * Used as a one-shot event. The consumer must call clearUiEvent after handling it, or a
     * re-collecting observer gets the same event again. Setting a value equal to the current one
     * emits nothing.
     */
    val uiEvent = uiEventMutable.asStateFlow()

    private val uiMessageMutable = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    /**
     * Same one-shot pattern as uiEvent, reset by setMessageEventHandled.
     */
    val uiMessageEvent = uiMessageMutable.asStateFlow()

    /**
     * Backed by the handle key, so edits written through this LiveData are saved with the state
     * and seen by getEditTextContentValue; starts as an empty string.
     */
    private val editTextContentLive = savedStateHandle.getLiveData(KEY_EDIT_TEXT_CONTENT, "")

    /*
     * initial value : PostEditorPostAccessConfig.PUBLIC
     */
    private val postAccessConfigMutable: MutableLiveData<PostEditorPostAccessConfig> = MutableLiveData(PostEditorPostAccessConfig.PUBLIC)
    /**
     * The chosen audience (PUBLIC, MEMBERSHIP or PAID). It drives the plan lookup and the plan and
     * price fields of both request types.
     */
    val postAccessConfigLive: LiveData<PostEditorPostAccessConfig> = postAccessConfigMutable

    /*
     * initial value : null
     */
    private val membershipPlansMapMutable: MutableLiveData<Map<String, MembershipPlan>?> = MutableLiveData(null)
    /**
     * Plans keyed by id, filled by getPaidMembershipPlans; stays null until the first load
     * finishes.
     */
    val membershipPlansMapLive: LiveData<Map<String, MembershipPlan>?> = membershipPlansMapMutable

    /*
     * initial value : null
     */
    private val membershipPlanItemMutable: MutableLiveData<PostAccessConfigMembershipPlanListItem?> = MutableLiveData(null)
    val membershipPlanItemLive: LiveData<PostAccessConfigMembershipPlanListItem?> = membershipPlanItemMutable

    /*
     * initial value : null
     */
    private val membershipPlanTitleMutable: MutableLiveData<String?> = MutableLiveData(null)
    private val membershipPlanTitleLive: LiveData<String?> = membershipPlanTitleMutable

    /*
     * initial value : null
     */
    private val paidPlanItemMutable: MutableLiveData<PostAccessConfigMembershipPlanListItem?> = MutableLiveData(null)
    val paidPlanItemLive: LiveData<PostAccessConfigMembershipPlanListItem?> = paidPlanItemMutable

    private val paidPlanTitleMutable: MutableLiveData<String?> = MutableLiveData(null)
    private val paidPlanTitleLive: LiveData<String?> = paidPlanTitleMutable

    // re-evaluated whenever the access config, the plans or a selected plan item changes
    private val currentSelectedMembershipPlan: LiveData<MembershipPlan?> = ValrezaTransformations.joinLiveData(listOf(
        postAccessConfigLive, membershipPlansMapLive, membershipPlanItemLive, paidPlanItemLive
    )).map {
        // Reads each source's current value. Example: MEMBERSHIP with a selected item whose plan
        // id is in the map gives that plan. A null map, an unknown id or PUBLIC gives null. As a
        // mapped LiveData it recomputes only while observed, so the screen must observe it for the
        // validate methods to see a current value.
        when (postAccessConfigLive.value) {
            PostEditorPostAccessConfig.MEMBERSHIP -> membershipPlanItemLive.value?.plan?.id?.let { id ->
                membershipPlansMapLive.value?.get(id)
            }
            PostEditorPostAccessConfig.PAID -> paidPlanItemLive.value?.plan?.id?.let { id ->
                membershipPlansMapLive.value?.get(id)
            }
            else -> null
        }
    }

    /**
     * Id of the plan currentSelectedMembershipPlan resolves to, null when none.
     */
    val selectedPlanId: LiveData<String?> = currentSelectedMembershipPlan.map { it?.id }

    /**
     * Ids of the plan the post is restricted to (membership) and of the plan bundled with its
     * price (paid); the screen rebuilds the selected plan item from the fresh plans with them.
     */
    private val selectedMembershipPlanIdMutable = MutableLiveData<String?>(null)
    val selectedMembershipPlanId: LiveData<String?> = selectedMembershipPlanIdMutable
    private val selectedReservationMembershipPlanIdMutable = MutableLiveData<String?>(null)
    val selectedReservationMembershipPlanId: LiveData<String?> = selectedReservationMembershipPlanIdMutable

    /**
     * True once getPaidMembershipPlans has posted fresh plans; the screen resets it to null after
     * rebuilding its plan items.
     */
    private val isMembershipPlansUpdatedMutable = MutableLiveData<Boolean?>(null)
    val isMembershipPlansUpdated: LiveData<Boolean?> = isMembershipPlansUpdatedMutable

    /*
     * initial value : null
     */
    private val priceMutable: MutableLiveData<Int?> = MutableLiveData(null)
    /**
     * Null until setPrice is called; used only as the price of PAID posts.
     */
    val priceLive: LiveData<Int?> = priceMutable

    /*
     * initial value : PUBLIC
     */
    private val textAccessConfigMutable = MutableLiveData(PostEditorTextAccessConfig.PUBLIC)
    val textAccessConfigLive: LiveData<PostEditorTextAccessConfig> = textAccessConfigMutable
    private val now = Instant.now()

    private val reservationLayoutMutable = MutableLiveData<Boolean?>(null)
    private val reservationLayoutLive: LiveData<Boolean?> = reservationLayoutMutable

    /*
     * initial value : Immediate
     */
    private val reservationConfigMutable = MutableLiveData<PostReservationConfig>(PostReservationConfig.Immediate)
    val reservationConfigLive: LiveData<PostReservationConfig> = reservationConfigMutable
    /**
     * Immediate shows a fixed label; Reserved shows reservedAt formatted with the shared date-time
     * formatter.
     */
    val reservationTitle: LiveData<String> = reservationConfigLive.map {
        when(it) {
            is PostReservationConfig.Immediate -> app.getString(R.string.post_editor_reservation_config_immediate_post)
            is PostReservationConfig.Reserved -> DateUtils.getInstance().getDateTimeFormatter().format(it.reservedAt)
        }
    }

    /**
     * Like reservationTitle, but Immediate maps to an empty string rather than a label.
     */
    val reservedAtText: LiveData<String> = reservationConfigLive.map {
        when (it) {
            is PostReservationConfig.Immediate -> ""
            is PostReservationConfig.Reserved -> DateUtils.getInstance().getDateTimeFormatter().format(it.reservedAt)
        }
    }

    /**
     * In Create mode this is always true whatever the source holds; in Edit mode it is true only
     * when the source is exactly true, so null and false both hide the layout.
     */
    val isReservationConfigLayoutVisible = reservationLayoutLive.map {
        val createMode = mode is PostEditorMode.Create
        when(mode) {
            is PostEditorMode.Create -> {
                createMode
            }
            is PostEditorMode.Edit -> {
                it == true
            }
        }
    }
    private val linkMetadataMutable = MutableLiveData<PostLinkCrawledMetadata?>(null)
    val linkMetadataLive: LiveData<PostLinkCrawledMetadata?> = linkMetadataMutable
    /**
     * All three are derived from the crawled metadata: present means valid with the play label
     * shown; null (before crawling, while crawling or after a failed crawl) means invalid.
     */
    val isLinkValid = linkMetadataLive.map { it != null }
    val isLinkInvalid = linkMetadataLive.map { it == null }
    val isClickToPlayLabelVisible = linkMetadataLive.map { it != null }

    /**
     * Fixed at construction from mode and never changes.
     */
    val toolbarTitle: LiveData<String> = MutableLiveData(
        when (mode) {
            is PostEditorMode.Create -> app.getString(R.string.post_editor_home_toolbar_title_create)
            is PostEditorMode.Edit -> app.getString(R.string.post_editor_home_toolbar_title_edit)
        }
    )
    private val isLoadingVisibleMutable = MutableLiveData<Boolean?>(null)
    val isLoadingVisibleLive: LiveData<Boolean?> = isLoadingVisibleMutable

    private val membershipPlansMutable = MutableLiveData<List<MembershipPlan>>(emptyList())
    val membershipPlansLive: LiveData<List<MembershipPlan>> = membershipPlansMutable

    private val isCrawlingMutable = MutableLiveData(false)
    val isCrawlingLive: LiveData<Boolean> = isCrawlingMutable

    /**
     * Shared by loadData, requestCreate and requestUpdate: while one runs, the others log and
     * return, and each clears it in its finally block.
     */
    private var requestJob: Job? = null
    private var crawlJob: Job? = null

    /**
     * At most one player exists; preparePlayer does nothing while this is set, and releasePlayer
     * and onError reset it to null.
     */
    private var audioPlayer: AudioPlayer? = null

    init {
        // Plans start loading once, when the ViewModel is created.
        loadData()
    }

    /**
     * Must be called after handling each uiEvent so it is not delivered again.
     */
    fun clearUiEvent() {
        uiEventMutable.value = null
    }

    /**
     * Returned as mutable so two-way data binding can write the typed text straight into the saved
     * state.
     */
    fun getEditTextContent(): MutableLiveData<String> = editTextContentLive

    /**
     * Reads the handle directly, so it is current even when nothing observes the LiveData; a
     * missing or null value becomes an empty string.
     */
    fun getEditTextContentValue(): String = savedStateHandle[KEY_EDIT_TEXT_CONTENT] ?: ""

    /**
     * Writing the key updates editTextContentLive through setValue, so this must run on the main
     * thread.
     */
    private fun setEditTextContent(content: String?) {
        savedStateHandle[KEY_EDIT_TEXT_CONTENT] = content
    }

    /**
     * Only one crawl runs at a time; a call made while one is in flight logs and returns without
     * crawling.
     */
    fun crawlLinkMetadata(link: String) {
        if (this.crawlJob?.isActive == true) {
            Log.info(TAG, "crawl metadata in progress")
            return
        }

        // Set before launching so the screen shows crawling from the moment of the call.
        this.isCrawlingMutable.postValue(true)

        // Runs on IO, so results are posted. The finally block resets the crawling flag and
        // crawlJob even on failure or cancellation. A failed crawl leaves the earlier metadata
        // unchanged.
        this.crawlJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                val metadata = feedRepository.crawlOgMetadata(link)
                linkMetadataMutable.postValue(metadata)
            } finally {
                isCrawlingMutable.postValue(false)
                crawlJob = null
            }
        }
    }

    /**
     * Uses postValue so it can be called from any thread; when several posts land before the main
     * thread runs, the last one wins.
     */
    fun setLoadingVisible(value: Boolean?) {
        isLoadingVisibleMutable.postValue(value)
    }

    /**
     * A null message still posts an Error event; the screen decides what to show for it.
     */
    fun showErrorMessage(message: String? = null) {
        uiMessageMutable.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun showInfoMessage(message: String) {
        uiMessageMutable.value = DefaultUiStateMessageEvent.Info(message)
    }

    /**
     * Unlike resetMedia, this also releases the audio player and clears audioPreviewStatus.
     */
    fun clearMedia() {
        releasePlayer()
        setMedia(null)
    }

    /**
     * Clears the media but leaves any audio player and its preview status as they are.
     */
    fun resetMedia() {
        setMedia(null)
    }

    /**
     * Replaces whatever media was chosen with the link, then fetches its metadata for the preview.
     */
    fun addLinkMedia(link: String) {
        setMedia(PostEditorMediaType.Link(link))
        crawlLinkMetadata(link)
    }

    /**
     * Only images and videos become upload items; other kinds are dropped. Example: [Image, Audio,
     * Video] gives two items. An empty result is then ignored by addUploadListItems.
     */
    fun addSelectedMedia(
        mediaList: List<SelectedMedia>
    ) {
        val writePostListItems: List<PostEditorUploadListItem.WritePostListItem> = mediaList.mapNotNull {
            when(it) {
                is SelectedMedia.Image -> PostEditorUploadListItem.WritePostListItem(
                    type = WritePostUploadListItemType.MEDIA_IMAGE,
                    uri = it.uri,
                    mimeType = it.mimeType
                )
                is SelectedMedia.Video -> PostEditorUploadListItem.WritePostListItem(
                    type = WritePostUploadListItemType.MEDIA_VIDEO,
                    uri = it.uri,
                    mimeType = it.mimeType
                )
                else -> null
            }
        }
        addUploadListItems(writePostListItems)
    }

    /**
     * A URI with no path is ignored, so no audio is set.
     */
    fun onAudioRecorded(media: SelectedMedia.Audio) {
        Timber.tag(TAG).d("onAudioRecorded")
        media.uri.path?.let {
            val audio = PostEditorMediaType.Audio(source = it)
            setAudio(audio)
        }
    }

    /**
     * Only the first entry is used; an empty list or a URI with no path changes nothing.
     */
    fun onAudioListSelected(audioList: List<SelectedMedia.Audio>) {
        audioList.firstOrNull()?.uri?.path?.let {
            val audio = PostEditorMediaType.Audio(source = it)
            setAudio(audio)
        }
    }

    /**
     * A null path throws, and the catch below logs and reports it. The thumbnail is applied only
     * while the current media is still Audio, so a thumbnail that arrives after the user switched
     * media is dropped. A null size leaves width and height null.
     */
    fun onAudioThumbnailSelected(path: String?, size: Size?) {
        try {
            if (path == null) {
                throw IllegalStateException("invalid audioThumbnail path")
            }

            val info = AudioPostThumbnailInfo(
                thumbnailImageSource = path,
                thumbnailWidth = size?.width,
                thumbnailHeight = size?.height
            )

            val media = mediaFlow.value
            if (media is PostEditorMediaType.Audio) {
                setMedia(media.copy(thumbnailImageInfo = info))
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "onAudioThumbnailSelected failed", e)
            ValrezaSentry.capture(e)
        }
    }

    /**
     * The player is prepared from the source before the media is set. If the audio has no
     * thumbnail and the user has a profile image, that image is downloaded to a file and used as
     * the thumbnail.
     */
    private fun setAudio(audio: PostEditorMediaType.Audio) {
        preparePlayer(filePath = audio.source)
        setMedia(audio)
        val profileUrl = authUserLive.value?.profileUrl

        if (audio.thumbnailImageInfo == null && profileUrl != null) {
            ValrezaGlide.loadImageToFile(
                context = getApplication<Application>().applicationContext,
                url = profileUrl,
                onResourceReady = { path, width, height ->
                    val size = if (width == null || height == null) null else Size(width, height)
                    onAudioThumbnailSelected(path, size)
                }
            )
        }
    }

    fun setPrice(value: Int) {
        priceMutable.postValue(value)
    }

    /**
     * An empty list changes nothing. With no media a new Media list is started; with Media the
     * items are appended, so 3 existing plus 2 new gives 5. With a link or audio chosen the items
     * are ignored. The 12-item cap is checked only in validatePostRequest.
     */
    fun addUploadListItems(items: List<PostEditorUploadListItem.WritePostListItem>) {
        Log.info(TAG, "addUploadListItems, items: $items")
        if (items.isEmpty()) {
            return
        }
        when (val value = mediaFlow.value) {
            null -> {
                setMedia(PostEditorMediaType.Media(items))
            }
            is PostEditorMediaType.Media -> {
                // The list is passed positionally as the first copy parameter, which replaces
                // uploadList.
                setMedia(value.copy(value.uploadList + items))
            }
            else -> {}
        }
    }

    /**
     * An out-of-range position makes removeAt throw, which the catch logs and reports. Removing
     * the last item sets the media to null, so a link or audio can be chosen again. Example: a
     * one-item list with position 0 gives null.
     */
    fun deleteUploadListItem(position: Int) {
        try {
            Log.info(TAG, "deleteUploadListItems, position: $position")

            when (val value = mediaFlow.value) {
                is PostEditorMediaType.Media -> {
                    val modifiedUploadList = value.uploadList.toMutableList().apply {
                        removeAt(position)
                    }

                    if (modifiedUploadList.isEmpty()) {
                        setMedia(null)
                    } else {
                        val modifiedMedia = value.copy(modifiedUploadList)
                        setMedia(modifiedMedia)
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "deleteUploadListItems failed", e)
            ValrezaSentry.capture(e)
        }
    }

    fun setPostAccessConfig(config: PostEditorPostAccessConfig) {
        postAccessConfigMutable.postValue(config)
    }

    fun getAudioThumbnailInfoFlow(): StateFlow<AudioPostThumbnailInfo?> = audioThumbnailInfoFlow

    /**
     * The only writer of KEY_MEDIA; mediaFlow, and through it uiState and the derived lists,
     * follow from this write.
     */
    private fun setMedia(mediaType: PostEditorMediaType?) {
        savedStateHandle[KEY_MEDIA] = mediaType
    }

    private suspend fun setPostBindingForEditMode(post: PostDetailItemForEditor) {
        // Switches to Main because setting the text key updates a LiveData with setValue, which
        // must run on the main thread.
        withContext(Dispatchers.Main) {
            setEditTextContent(post.post.content)
            setMedia(post.media)
        }
    }

    /**
     * Returns null for PUBLIC. The minimum price is the selected plan's amount for the given
     * config, or textAccessConfigPrice if none is selected. Deleted plans are dropped, the rest
     * are sorted by price, and each is marked valid when its price is at least the minimum.
     * Example: plans at 3, 5 and 10 with minimum 5 mark 3 invalid and 5 and 10 valid. Returns null
     * if plans are not loaded.
     */
    fun getMembershipPlanListItems(
        config: PostEditorPostAccessConfig,
        textAccessConfigPrice: Double,
    ): List<PostAccessConfigMembershipPlanListItem>? {
        val price = when (config) {
            PostEditorPostAccessConfig.MEMBERSHIP -> membershipPlanItemLive.value?.plan?.price?.amount
            PostEditorPostAccessConfig.PAID -> paidPlanItemLive.value?.plan?.price?.amount
            else -> return null
        } ?: textAccessConfigPrice

        return membershipPlansLive.value?.filter { item ->
            when (item.state) {
                is MembershipPlanState.Deleted -> false
                else -> true
            }
        }?.sortedBy { it.priceInPlanCurrency.amount }?.map {
            PostAccessConfigMembershipPlanListItem(
                plan = PostAccessConfigMembershipPlan(
                    id = it.id,
                    title = it.title,
                    price = it.priceInPlanCurrency,
                    isDisabled = it.state is MembershipPlanState.Disabled
                ),
                isAccessible = it.priceInPlanCurrency.amount >= price
            )
        }
    }

    fun setReservationConfig(config: PostReservationConfig) {
        reservationConfigMutable.postValue(config)
    }

    fun getCurrentSelectedMembershipPlan(): LiveData<MembershipPlan?> = currentSelectedMembershipPlan

    fun setMembershipPlanItem(item: PostAccessConfigMembershipPlanListItem) {
        membershipPlanItemMutable.postValue(item)
    }

    fun getMembershipPlanTitle(): LiveData<String?> = membershipPlanTitleLive

    /**
     * Accepts null so the paid plan selection can be cleared.
     */
    fun setPaidPlanItem(item: PostAccessConfigMembershipPlanListItem?) {
        paidPlanItemMutable.postValue(item)
    }

    fun getPaidPlanTitle(): LiveData<String?> = paidPlanTitleLive

    /**
     * Commits the paid dialog: the plan bundled with the post (null for none), its heart price,
     * and PAID as the access config.
     */
    fun setPaidConfig(plan: PostAccessConfigMembershipPlanListItem?, price: Int?) {
        paidPlanItemMutable.postValue(plan)
        priceMutable.postValue(price)
        postAccessConfigMutable.postValue(PostEditorPostAccessConfig.PAID)
    }

    fun setMembershipPlansUpdated(value: Boolean?) {
        isMembershipPlansUpdatedMutable.value = value
    }

    fun setTextAccessConfig(config: PostEditorTextAccessConfig) {
        textAccessConfigMutable.postValue(config)
    }

    /**
     * Returns early if any request is running. Any failure shows a message and emits Quit(false),
     * so a failed plan load closes the editor. The finally block clears the loading state and
     * requestJob so later requests can start.
     */
    private fun loadData() {
        if (requestJob?.isActive == true) {
            Log.info(TAG, "request in progress")
            return
        }
        requestJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                uiStateMutable.update { it.copy(isRequestInProgress = true) }
                isLoadingVisibleMutable.postValue(true)

                // If a call throws, awaitAll throws too and the catch blocks below handle it. In
                // edit mode the post's text and media are loaded alongside the plans.
                listOf(
                    async { getPaidMembershipPlans() },
                    async { (mode as? PostEditorMode.Edit)?.let { setPostBindingForEditMode(feedRepository.getPostForEditor(it.postId)) } }
                ).awaitAll()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to loadData, api", e)
                // Shows the API's own description, which may be null.
                showErrorMessage(e.apiError?.desc)
                uiEventMutable.value = PostEditorHomeUiEvent.Quit(false)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to loadData", e)
                showErrorMessage()
                uiEventMutable.value = PostEditorHomeUiEvent.Quit(false)
                ValrezaSentry.capture(e)
            } finally {
                uiStateMutable.update { it.copy(isRequestInProgress = false) }
                isLoadingVisibleMutable.postValue(false)
                requestJob = null
            }
        }
    }

    fun showLinkInputDialog() {
        uiEventMutable.value = PostEditorHomeUiEvent.ShowLinkInputDialog
    }

    /**
     * DELETE tells the dialog's confirm action to delete the audio file.
     */
    fun showConfirmDeleteAudioFileDialog() {
        uiEventMutable.value = PostEditorHomeUiEvent.ShowConfirmDeleteAudioFileDialog(
            ConfirmDeleteAudioDialogData(
                actionOnConfirmed = ConfirmDeleteAudioDialogActionOnConfirmed.DELETE
            )
        )
    }

    fun onDeleteUploadItem(position: Int) {
        deleteUploadListItem(position)
    }

    /**
     * Only audio in Create mode asks for confirmation, with QUIT as the confirm action; any other
     * case quits at once as not submitted.
     */
    fun onBackPressed() {
        when (val media = mediaFlow.value) {
            is PostEditorMediaType.Audio -> {
                if (uiState.value.isCreateMode) {
                    uiEventMutable.value = PostEditorHomeUiEvent.ShowConfirmDeleteAudioFileDialog(
                        ConfirmDeleteAudioDialogData(
                            actionOnConfirmed = ConfirmDeleteAudioDialogActionOnConfirmed.QUIT
                        )
                    )
                } else {
                    quit(false)
                }
            }
            else -> {
                quit(false)
            }
        }
    }

    /**
     * isSubmitSucceeded tells the screen whether a post was saved.
     */
    fun quit(isSubmitSucceeded: Boolean) {
        uiEventMutable.value = PostEditorHomeUiEvent.Quit(isSubmitSucceeded)
    }

    /**
     * Throws if no user id is known, which loadData turns into an error and a quit. Posts both the
     * full list and an id map built from it. With duplicate ids, associateBy keeps the last plan.
     */
    private suspend fun getPaidMembershipPlans() {
        val myUid = valrezaRepository.currentUid
            ?: throw IllegalStateException("invalid myUid")
        subscriptionRepository.getMembershipPlans(myUid).let {
            membershipPlansMutable.postValue(it)

            val memberplansMap: Map<String, MembershipPlan> = it.associateBy {
                it.id
            }

            membershipPlansMapMutable.postValue(memberplansMap)
            isMembershipPlansUpdatedMutable.postValue(true)
        }
    }

    /**
     * Returns a request ready for requestCreate, or null after showing a message. Each call makes
     * a new random id, so two calls never share an id; idempotencyKey is always null here.
     */
    fun validatePostRequest(): CreatePostRequest? {
        try {
            val myUid = authUserLive.value?.uid
                ?: throw IllegalStateException("invalid myUid")
            val postAccessConfig = postAccessConfigLive.value
                ?: throw IllegalStateException("invalid postAccessConfigBinding")

            val isPublic = postAccessConfig == PostEditorPostAccessConfig.PUBLIC
            // MEMBERSHIP needs a selected plan and sends no price. PAID sends whatever plan id and
            // price are set, each possibly null. PUBLIC sends neither.
            val (membershipPlanId, price) = when (postAccessConfig) {
                PostEditorPostAccessConfig.MEMBERSHIP -> {
                    val membershipPlanId = currentSelectedMembershipPlan.value?.id
                    if (membershipPlanId == null) {
                        showErrorMessage(getApplication<Application>()
                            .getString(R.string.post_write_post_error_membership_plan_not_selected))
                        return null
                    }

                    membershipPlanId to null
                }
                PostEditorPostAccessConfig.PAID -> {
                    currentSelectedMembershipPlan.value?.id to priceLive.value
                }
                PostEditorPostAccessConfig.PUBLIC -> {
                    null to null
                }
            }

            // Immediate maps to a null reservedAt, meaning no schedule is sent.
            val reservationConfig = reservationConfigLive.value
                ?: throw IllegalStateException("invalid reservationConfigBinding")
            val reservedAt = when(reservationConfig) {
                is PostReservationConfig.Immediate -> null
                is PostReservationConfig.Reserved -> reservationConfig.reservedAt
            }

            // Example: " hi " becomes "hi", and a text of only spaces becomes null.
            val text = getEditTextContentValue().trim().ifBlank { null }
            // Null for public posts; otherwise true only when the text is set to UNLOCKED.
            val isTextUnlockEnabled = when (postAccessConfig) {
                PostEditorPostAccessConfig.PUBLIC -> null
                else -> textAccessConfigLive.value == PostEditorTextAccessConfig.UNLOCKED
            }

            return when (val value = mediaFlow.value) {
                is PostEditorMediaType.Media -> {
                    var isInvalidUploadListMedia = false
                    val uploadListMediaCount = value.uploadList.size
                    // Allowed counts are 1 to 12; with 13 items the error shows the limit "12" and
                    // null is returned.
                    if (uploadListMediaCount < 1) {
                        showErrorMessage(getApplication<Application>().getString(R.string.post_write_post_error_empty_media))
                        isInvalidUploadListMedia = true
                    } else if (uploadListMediaCount > 12) {
                        showErrorMessage(getApplication<Application>().getString(R.string.post_write_post_error_excessive_media_v2, "12"))
                        isInvalidUploadListMedia = true
                    }

                    if (isInvalidUploadListMedia) {
                        Log.debug(TAG, "invalid uploadListMediaCount, count: $uploadListMediaCount")
                        return null
                    }

                    // Only write items with a type, URI and mime type become upload media; edit
                    // items and incomplete items are dropped, though they still count toward the
                    // limit above.
                    CreatePostRequest(
                        reqId = UUID.randomUUID().toString(),
                        authorUid = myUid,
                        content = text,
                        mediaList = value.uploadList.filterIsInstance<PostEditorUploadListItem.WritePostListItem>()
                            .mapNotNull {
                                when {
                                    it.type == WritePostUploadListItemType.MEDIA_IMAGE && it.uri != null && it.mimeType != null -> PostMediaToUpload.Image(mimeType = it.mimeType, uri = it.uri)
                                    it.type == WritePostUploadListItemType.MEDIA_VIDEO && it.uri != null && it.mimeType != null -> PostMediaToUpload.Video(mimeType = it.mimeType, uri = it.uri)
                                    else -> null
                                }
                            },
                        isPublic = isPublic,
                        lowerLimitMembershipId = membershipPlanId,
                        reservedAt = reservedAt,
                        isTextUnlockEnabled = isTextUnlockEnabled,
                        idempotencyKey = null,
                        price = price
                    )
                }

                is PostEditorMediaType.Link -> {
                    // A link post sends no media, only the link.
                    CreatePostRequest(
                        reqId = UUID.randomUUID().toString(),
                        authorUid = myUid,
                        content = text,
                        mediaList = emptyList(),
                        link = value.mediaLink,
                        isPublic = isPublic,
                        lowerLimitMembershipId = membershipPlanId,
                        reservedAt = reservedAt,
                        isTextUnlockEnabled = isTextUnlockEnabled,
                        idempotencyKey = null,
                        price = price
                    )
                }

                is PostEditorMediaType.Audio -> {
                    // The audio URI is built from the source file path. A mime type that cannot be
                    // found or a missing thumbnail throws, and the catch below shows a generic
                    // error.
                    val audioUri = Uri.fromFile(File(value.source))
                    val audioMimeType = audioUri.getUriMimeType(getApplication<Application>().applicationContext)
                        ?: throw IllegalStateException("invalid audio type")
                    val thumbnailImageInfo: AudioPostThumbnailInfo =
                        value.thumbnailImageInfo ?: throw IllegalStateException("invalid thumbnail info")

                    CreatePostRequest(
                        reqId = UUID.randomUUID().toString(),
                        authorUid = myUid,
                        content = text,
                        mediaList = listOf(
                            PostMediaToUpload.Audio(
                                mimeType = audioMimeType,
                                uri = audioUri,
                                thumbnailUri = Uri.fromFile(File(thumbnailImageInfo.thumbnailImageSource)),
                                thumbnailWidth = thumbnailImageInfo.thumbnailWidth,
                                thumbnailHeight = thumbnailImageInfo.thumbnailHeight
                            )
                        ),
                        isPublic = isPublic,
                        lowerLimitMembershipId = membershipPlanId,
                        reservedAt = reservedAt,
                        isTextUnlockEnabled = isTextUnlockEnabled,
                        idempotencyKey = null,
                        price = price
                    )
                }

                // No media at all is rejected with the empty-media message.
                null -> {
                    showErrorMessage(getApplication<Application>().getString(R.string.post_write_post_error_empty_media))
                    null
                }
            }
        } catch (e: Exception) {
            // Logs, reports and shows a generic error, then falls through to return null.
            Log.errorWithThrowable(TAG, "validatePostRequest failed", e)
            ValrezaSentry.capture(e)
            showErrorMessage()
        }
        return null
    }

    /**
     * Uses the same access rules as validatePostRequest but sends no media list. The link is sent
     * only when the current media is a Link. Reservation fields are included only when
     * reservationLayoutLive is exactly true.
     */
    fun validateEditPostRequest(): EditPostRequest? {
        try {
            val postAccessConfig = postAccessConfigLive.value
                ?: throw IllegalStateException("invalid postAccessConfigBinding")

            val isPublic = postAccessConfig == PostEditorPostAccessConfig.PUBLIC
            val (membershipPlanId, price) = when (postAccessConfig) {
                PostEditorPostAccessConfig.MEMBERSHIP -> {
                    val membershipPlanId = currentSelectedMembershipPlan.value?.id
                    if (membershipPlanId == null) {
                        showErrorMessage(getApplication<Application>()
                            .getString(R.string.post_write_post_error_membership_plan_not_selected))
                        return null
                    }
                    membershipPlanId to null
                }
                PostEditorPostAccessConfig.PAID -> {
                    currentSelectedMembershipPlan.value?.id to priceLive.value
                }
                PostEditorPostAccessConfig.PUBLIC -> {
                    null to null
                }
            }

            val text = getEditTextContentValue().trim().ifBlank { null }

            val mediaLink = (mediaFlow.value as? PostEditorMediaType.Link)?.mediaLink

            val isTextUnlockEnabled = when (postAccessConfig) {
                PostEditorPostAccessConfig.PUBLIC -> null
                else -> textAccessConfigLive.value == PostEditorTextAccessConfig.UNLOCKED
            }

            return if (reservationLayoutLive.value == true) {
                val reservationConfig = reservationConfigLive.value
                    ?: throw IllegalStateException("invalid reservationConfigBinding")
                // Reserved sends the new time; Immediate sends no time and marks the reservation
                // as canceled.
                val (reservationAt, isReservationCanceled) = when (reservationConfig) {
                    is PostReservationConfig.Reserved -> reservationConfig.reservedAt to null
                    is PostReservationConfig.Immediate -> null to true
                }
                EditPostRequest(
                    content = text,
                    link = mediaLink,
                    isPublic = isPublic,
                    lowerLimitMembershipId = membershipPlanId,
                    reservedAt = reservationAt,
                    isPublishImmediately = isReservationCanceled,
                    isTextUnlockEnabled = isTextUnlockEnabled,
                    idempotencyKey = null,
                    price = price
                )
            } else {
                // Reservation fields are left out, so EditPostRequest's defaults apply.
                EditPostRequest(
                    content = text,
                    link = mediaLink,
                    isPublic = isPublic,
                    lowerLimitMembershipId = membershipPlanId,
                    isTextUnlockEnabled = isTextUnlockEnabled,
                    idempotencyKey = null,
                    price = price
                )
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "validateEditPostRequest failed", e)
            ValrezaSentry.capture(e)
            showErrorMessage()
            return null
        }
    }

    /**
     * Clears the message so it is not shown again.
     */
    fun setMessageEventHandled() {
        uiMessageMutable.value = null
    }

    /**
     * Returns early if any request is running. On success the feed is told to refresh and the
     * screen is told to quit with success. On failure a message is shown and the editor stays
     * open, so the user can submit again.
     */
    fun requestCreate(request: CreatePostRequest) {
        if (requestJob?.isActive == true) {
            Log.info(TAG, "request in progress")
            return
        }

        requestJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                uiStateMutable.update { it.copy(isRequestInProgress = true) }
                // The feed refresh and quit happen only after createPost returns without throwing.
                postCreateRepository.createPost(request)

                feedRepository.signalRefresh()
                uiEventMutable.value = PostEditorHomeUiEvent.Quit(true)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to create post, api", e)
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to create post", e)
                showErrorMessage()
                ValrezaSentry.capture(e)
            } finally {
                uiStateMutable.update { it.copy(isRequestInProgress = false) }
                requestJob = null
            }
        }
    }

    /**
     * Same flow as requestCreate, but sends the edit to feedRepository for postId.
     */
    fun requestUpdate(postId: String, request: EditPostRequest) {
        if (requestJob?.isActive == true) {
            Log.info(TAG, "request in progress")
            return
        }

        requestJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                uiStateMutable.update { it.copy(isRequestInProgress = true) }

                feedRepository.editPost(postId, request)
                feedRepository.signalRefresh()
                uiEventMutable.value = PostEditorHomeUiEvent.Quit(true)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to update post, api", e)
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to update post", e)
                showErrorMessage()
                ValrezaSentry.capture(e)
            } finally {
                uiStateMutable.update { it.copy(isRequestInProgress = false) }
                requestJob = null
            }
        }
    }

    /**
     * Also clears audioPreviewStatus when no player exists, so the preview UI is reset in every
     * case.
     */
    fun releasePlayer() {
        audioPlayer?.release()
        audioPlayer = null
        uiStateMutable.update {
            it.copy(audioPreviewStatus = null)
        }
    }

    /**
     * Releases the player before the ViewModel goes away.
     */
    override fun onCleared() {
        releasePlayer()
        super.onCleared()
    }

    /**
     * Does nothing while a player exists. Otherwise the new player is stored first, loads the
     * path, and forwards its prepared, completion and error callbacks to the handlers below,
     * passing itself along.
     */
    fun preparePlayer(filePath: String) {
        if (audioPlayer != null) return

        AudioPlayer().also { player ->
            audioPlayer = player

            player.loadPath(path = filePath)

            player.setPreparedListener { mp ->
                onPrepared(player, mp)
            }

            player.setCompletionListener { mp ->
                onCompletion(player, mp)
            }

            player.setErrorListener { mp, what, extra ->
                onError(mp, what, extra)
            }
        }
    }

    /**
     * Does nothing without a player; otherwise it flips between PLAYING and READY to match the
     * player.
     */
    fun togglePlayPause() {
        val player = audioPlayer ?: return
        if (player.isPlaying()) {
            player.pause()
            uiStateMutable.update { it.copy(audioPreviewStatus = PostEditorHomeAudioPreviewStatus.READY) }
        } else {
            player.start()
            uiStateMutable.update { it.copy(audioPreviewStatus = PostEditorHomeAudioPreviewStatus.PLAYING) }
        }
    }

    /**
     * Marks the preview ready and records the duration the player reports, in milliseconds.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onPrepared(player: AudioPlayer, mp: MediaPlayer) {
        uiStateMutable.update {
            it.copy(
                audioPreviewStatus = PostEditorHomeAudioPreviewStatus.READY,
                audioPreviewDuration = player.getDuration().toLong()
            )
        }
    }

    /**
     * Rewinds to the start so the next toggle plays from the beginning, and returns the status to
     * READY.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onCompletion(player: AudioPlayer, mp: MediaPlayer) {
        player.seekTo(0)
        uiStateMutable.update {
            it.copy(
                audioPreviewStatus = PostEditorHomeAudioPreviewStatus.READY,
                audioPreviewDuration = player.getDuration().toLong()
            )
        }
    }

    /**
     * Clears the media and drops the player reference, so preparePlayer can build a new player for
     * the next audio.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        setMedia(null)
        audioPlayer = null
        return false
    }
}
