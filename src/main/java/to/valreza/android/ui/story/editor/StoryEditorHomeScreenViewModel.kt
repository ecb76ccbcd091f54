/*
 * Drives a story editor screen for one image or video taken from saved state, from preparing the
 * media through to posting it as a story. The media-prepare, attachment-prepare and upload
 * delegates each expose a status flow and a side-effect flow. The view model observes all six,
 * keeps their latest values and the editor config in one StoryEditorUiData snapshot, and derives
 * the button, progress and loading states from that snapshot. Every derived change is sent as a
 * StoryEditorMutation through a channel and folded into uiState. A submit runs as a fixed chain:
 * hash the prepared media, prepare the upload, build the attachment, upload it, post the story,
 * refresh the user's stories and emit Quit. Failures in the hash, build, upload and post steps
 * clear the submitting flag and report an error message.
 */
package to.valreza.android.ui.story.editor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.attachment.PrepareAttachmentType
import to.valreza.android.data.model.attachment.PrepareAttachmentUploadRequest
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.repo.story.StoryRepository
import to.valreza.android.repo.story.StoryActionRepository
import to.valreza.android.ui.delegate.attachment.PrepareAttachmentDelegate
import to.valreza.android.ui.delegate.attachment.UploadAttachmentDelegate
import to.valreza.android.ui.delegate.story.PrepareStoryMediaDelegate
import to.valreza.android.ui.model.attachment.BuildAttachmentTarget
import to.valreza.android.ui.model.attachment.PrepareAttachmentIntent
import to.valreza.android.ui.model.attachment.PrepareAttachmentSideEffect
import to.valreza.android.ui.model.attachment.PrepareAttachmentState
import to.valreza.android.ui.model.attachment.PrepareAttachmentStatus
import to.valreza.android.ui.model.attachment.UploadAttachmentIntent
import to.valreza.android.ui.model.attachment.UploadAttachmentSideEffect
import to.valreza.android.ui.model.attachment.UploadAttachmentState
import to.valreza.android.ui.model.attachment.UploadAttachmentStatus
import to.valreza.android.ui.model.event.DefaultUiMessageEventState
import to.valreza.android.ui.model.story.editor.StoryEditorConfig
import to.valreza.android.ui.model.story.editor.StoryEditorLoadingLayoutState
import to.valreza.android.ui.model.story.editor.StoryEditorMedia
import to.valreza.android.ui.model.story.editor.StoryEditorMediaInput
import to.valreza.android.ui.model.story.editor.StoryEditorMutation
import to.valreza.android.ui.model.story.editor.StoryEditorMuteButtonState
import to.valreza.android.ui.model.story.editor.StoryEditorPrepareMediaResult
import to.valreza.android.ui.model.story.editor.StoryEditorSideEffect
import to.valreza.android.ui.model.story.editor.StoryEditorState
import to.valreza.android.ui.model.story.editor.StoryEditorSubmitButtonState
import to.valreza.android.ui.model.story.editor.StoryEditorSubmitProgress
import to.valreza.android.ui.model.story.editor.StoryEditorUiData
import to.valreza.android.ui.model.story.editor.StoryEditorUiIntent
import to.valreza.android.ui.model.story.editor.StoryEditorUiState
import to.valreza.android.ui.model.story.mediaPrepare.PrepareStoryMediaIntent
import to.valreza.android.ui.model.story.mediaPrepare.PrepareStoryMediaSideEffect
import to.valreza.android.ui.model.story.mediaPrepare.PrepareStoryMediaState
import to.valreza.android.ui.model.story.mediaPrepare.PrepareStoryMediaStatus
import to.valreza.android.ui.model.story.mediaPrepare.StoryMediaHashGenerationRequest
import to.valreza.android.ui.model.story.mediaPrepare.StoryMediaHashGenerationResult
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logThrowable
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import ui.messages.DefaultUiMessageEventStateProvider
import javax.inject.Inject

/**
 * Implements StoryEditorState for the screen. The UI reads uiState, sideEffect and
 * uiMessageEventState, and its only inputs are onIntent and setSideEffectHandled. The delegates
 * are used only in property initializers to create states bound to viewModelScope, so they are not
 * kept as fields.
 */
@HiltViewModel
class StoryEditorHomeScreenViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val aliveUserStoriesRepo: StoryActionRepository,
    private val storyRepo: StoryRepository,
    prepareStoryMediaDelegate: PrepareStoryMediaDelegate,
    prepareAttachmentDelegate: PrepareAttachmentDelegate,
    uploadAttachmentDelegate: UploadAttachmentDelegate,
    createDefaultUiMessageEventState: DefaultUiMessageEventStateProvider
) : AndroidViewModel(app), StoryEditorState {

    /**
     * Read once at construction. The !! means the screen must be opened with a
     * StoryEditorMediaInput under the "media" key, or construction throws. Its Image or Video type
     * decides the prepare intent, the config type and whether the mute button is shown.
     */
    private val mediaInput: StoryEditorMediaInput =
        savedStateHandle.get<StoryEditorMediaInput>("media")!!

    /**
     * Each delegate state is bound to viewModelScope, so its work ends when the view model is
     * cleared. All three are created before init, which sends them intents and subscribes to their
     * flows.
     */
    private val prepareStoryMediaState: PrepareStoryMediaState =
        prepareStoryMediaDelegate(defaultScope = viewModelScope)
    private val prepareAttachmentState: PrepareAttachmentState =
        prepareAttachmentDelegate.createState(scope = viewModelScope)
    private val uploadAttachmentState: UploadAttachmentState =
        uploadAttachmentDelegate.createState(scope = viewModelScope)

    /**
     * Single source for derived UI: it holds the config, the prepare result, the three latest
     * statuses and the submitting flag. It is changed only through update or updateAndGet. The
     * returned snapshot is what the next mutation is built from, so each mutation matches the
     * write that caused it.
     */
    internal val uiDataFlow: MutableStateFlow<StoryEditorUiData> = MutableStateFlow(StoryEditorUiData())
    /**
     * A rendezvous channel: each send suspends until the uiState collector takes the mutation. It
     * must be declared before uiState, whose initializer reads it.
     */
    internal val mutationChannel = Channel<StoryEditorMutation>()

    // Folds every mutation sent through the channel into the current UI state.
    override val uiState: StateFlow<StoryEditorUiState> = mutationChannel
        .receiveAsFlow()
        .scan(StoryEditorUiState()) { state, mutation -> state.reduce(mutation) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = StoryEditorUiState()
        )
    /**
     * A state flow rather than a channel. It holds at most one pending screen side effect, and
     * null means nothing is pending. postStory sets Quit, and setSideEffectHandled clears it.
     */
    private val sideEffectChannel: MutableStateFlow<StoryEditorSideEffect?> = MutableStateFlow(null)
    override val sideEffect: StateFlow<StoryEditorSideEffect?> = sideEffectChannel.asStateFlow()
    /**
     * Error messages from every step go out through this provider-created state, not through
     * uiState.
     */
    override val uiMessageEventState: DefaultUiMessageEventState = createDefaultUiMessageEventState.createUiState()

    /**
     * Runs after all the property initializers above, so the states, the channel and the eagerly
     * started uiState collector already exist when intents are sent and mutations are pushed.
     */
    init {
        // The when in initConfig has no else, so mediaInput is either Image or Video and exactly
        // one branch runs here.
        if (mediaInput is StoryEditorMediaInput.Image) {
            prepareImageMedia()
        } else if (mediaInput is StoryEditorMediaInput.Video) {
            prepareVideoMedia()
        }
        initConfig()
        initPrepareStoryMediaStatusObserver()
        initPrepareAttachmentStatusObserver()
        initUploadAttachmentStatusObserver()
        initObservePrepareMediaSideEffect()
        initObservePrepareAttachmentSideEffect()
        initObserveUploadAttachmentSideEffect()
    }

    /**
     * Sets the starting config. An image gets the Image config. A video gets an unmuted Video
     * config trimmed from 0 to VIDEO_MAX_DURATION_MILLIS. It then pushes the first mute button
     * state, which is visible and unmuted for a video and hidden for an image.
     */
    private fun initConfig() {
        val editorConfig: StoryEditorConfig = when (mediaInput) {
            is StoryEditorMediaInput.Image -> StoryEditorConfig.Image
            is StoryEditorMediaInput.Video -> StoryEditorConfig.Video(
                isMuted = false,
                startTimeInMillis = 0,
                endTimeInMillis = VIDEO_MAX_DURATION_MILLIS
            )
        }

        val uiData = uiDataFlow.updateAndGet { it.copy(config = editorConfig) }

        // Sent from a new coroutine because the channel send suspends and initConfig is not a
        // suspend function.
        viewModelScope.valrezaLaunch(ioDispatcher) {
            mutationChannel.send(StoryEditorMutation.MutateMuteButtonState(muteButtonStateOf(uiData)))
        }
    }

    /**
     * Reacts to the attachment-build step: success hands the built attachment to the upload state,
     * and failure ends the submit.
     */
    private fun initObservePrepareAttachmentSideEffect() {
        prepareAttachmentState
            .sideEffect
            .onEach { sideEffect ->
                if (sideEffect == null) return@onEach
                // Marks the effect handled before acting on it; a later null value is dropped by
                // the guard above.
                prepareAttachmentState.setSideEffectHandled()
                when (sideEffect) {
                    is PrepareAttachmentSideEffect.OnPrepareSucceeded -> {
                        // Next step of the submit chain: upload the attachment that the build step
                        // produced.
                        uploadAttachmentState.onIntent(
                            UploadAttachmentIntent.Upload(attachment = sideEffect.attachmentToUpload)
                        )
                    }
                    is PrepareAttachmentSideEffect.OnPrepareFailed -> {
                        // Clears the submitting flag, so submitButtonStateOf makes the submit
                        // button visible again and the user can retry.
                        val uiData = uiDataFlow.updateAndGet { it.copy(isSubmitOnProgress = false) }
                        // Sent in its own coroutine, so this handler goes on to report the error
                        // without waiting for the uiState collector.
                        viewModelScope.valrezaLaunch(defaultDispatcher) {
                            mutationChannel.send(StoryEditorMutation.MutateSubmitButtonState(submitButtonStateOf(uiData)))
                        }
                        uiMessageEventState.sendUiMessageEvent(DefaultUiStateMessageEvent.Error(sideEffect.message))
                    }
                }
            }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(scope = viewModelScope)
    }

    /**
     * Handles the media prepare outcome and, after a submit, the hash result.
     */
    private fun initObservePrepareMediaSideEffect() {
        prepareStoryMediaState
            .sideEffect
            .onEach { sideEffect ->
                if (sideEffect == null) return@onEach
                prepareStoryMediaState.setSideEffectHandled()
                when (sideEffect) {
                    is PrepareStoryMediaSideEffect.OnPrepared.Succeeded -> {
                        // Maps the delegate's outcome to the editor's own result type. Invalid
                        // keeps the media, so it is still shown, together with the reason that
                        // blocks posting.
                        val mediaResult = when (sideEffect) {
                            is PrepareStoryMediaSideEffect.OnPrepared.Succeeded.Valid -> {
                                StoryEditorPrepareMediaResult.Prepared.Valid(media = sideEffect.media)
                            }
                            is PrepareStoryMediaSideEffect.OnPrepared.Succeeded.Invalid -> {
                                StoryEditorPrepareMediaResult.Prepared.Invalid(
                                    media = sideEffect.media,
                                    reason = sideEffect.reason
                                )
                            }
                        }
                        // Storing any result hides the loading layout and enables the submit
                        // button.
                        val uiData = uiDataFlow.updateAndGet { current: StoryEditorUiData ->
                            current.copy(
                                prepareMediaResult = mediaResult
                            )
                        }
                        // Each send suspends this observer until the mutation is received, so the
                        // three mutations reach uiState in this order.
                        mutationChannel.send(StoryEditorMutation.MutateStoryMedia(mediaOf(uiData)))
                        mutationChannel.send(StoryEditorMutation.MutateSubmitButtonState(submitButtonStateOf(uiData)))
                        mutationChannel.send(StoryEditorMutation.MutateLoadingLayoutState(loadingLayoutStateOf(uiData)))
                    }
                    is PrepareStoryMediaSideEffect.OnPrepared.Failed -> {
                        // Failed keeps no media, so mediaOf yields null. The result itself is
                        // non-null, though, so the loading layout hides and the submit button
                        // becomes enabled.
                        val uiData = uiDataFlow.updateAndGet { it.copy(prepareMediaResult = StoryEditorPrepareMediaResult.Failed(message = sideEffect.message)) }
                        mutationChannel.send(StoryEditorMutation.MutateStoryMedia(mediaOf(uiData)))
                        mutationChannel.send(StoryEditorMutation.MutateSubmitButtonState(submitButtonStateOf(uiData)))
                        mutationChannel.send(StoryEditorMutation.MutateLoadingLayoutState(loadingLayoutStateOf(uiData)))
                        uiMessageEventState.sendUiMessageEvent(DefaultUiStateMessageEvent.Error(sideEffect.message))
                    }
                    is PrepareStoryMediaSideEffect.OnHashGenerationCompleted -> {
                        // Continues the submit chain with the finished hash.
                        onHashGenerationCompleted(hashGenerationResult = sideEffect.result)
                    }
                }
            }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(scope = viewModelScope)
    }

    /**
     * Reacts to the upload delegate. When it returns an attachment id and session URI, this builds
     * the attachment. When the upload finishes, it either posts the story or ends the submit.
     */
    private fun initObserveUploadAttachmentSideEffect() {
        uploadAttachmentState
            .sideEffect
            .onEach { sideEffect ->
                if (sideEffect == null) return@onEach
                uploadAttachmentState.setSideEffectHandled()
                when (sideEffect) {
                    is UploadAttachmentSideEffect.OnUploadPrepared -> {
                        // Any error in this branch, including the error calls below, is only
                        // logged.
                        try {
                            // An upload is prepared only after a submit of a Valid result, so any
                            // other result is treated as an error.
                            val prepareMediaResult = uiDataFlow.value.prepareMediaResult
                            val validResult = prepareMediaResult as? StoryEditorPrepareMediaResult.Prepared.Valid
                                ?: error("invalid prepareMediaResult, result: $prepareMediaResult")
                            val config = uiDataFlow.value.config ?: error("invalid editorConfig")
                            val media = validResult.media
                            // The media and config types must match: image with image, video with
                            // video. A video target carries the transcode and compressed sizes
                            // from preparing, plus the current mute and trim values from the
                            // config.
                            val buildAttachmentTarget: BuildAttachmentTarget =
                                if (media is StoryEditorMedia.Image && config is StoryEditorConfig.Image) {
                                    BuildAttachmentTarget.Image(
                                        source = media.source,
                                        sourceSize = media.sourceSize,
                                        thumbnailSize = media.thumbnailSize
                                    )
                                } else if (media is StoryEditorMedia.Video && config is StoryEditorConfig.Video) {
                                    BuildAttachmentTarget.Video(
                                        source = media.source,
                                        thumbnail = media.thumbnail,
                                        thumbnailSize = media.thumbnailSize,
                                        transcodeSize = media.transcodeSize,
                                        compressedSize = media.compressedSize,
                                        isMuted = config.isMuted,
                                        startTimeInMillis = config.startTimeInMillis,
                                        endTimeInMillis = config.endTimeInMillis
                                    )
                                } else {
                                    error("result type and config type not matched, result: $validResult, config: $config")
                                }
                            // Next step: build the upload payload for the attachment id and
                            // session URI that came with OnUploadPrepared.
                            prepareAttachmentState.onIntent(
                                PrepareAttachmentIntent.BuildAttachmentToUpload(
                                    target = buildAttachmentTarget,
                                    attachmentId = sideEffect.attachmentId,
                                    sessionUri = sideEffect.sessionUri
                                )
                            )
                        } catch (e: Throwable) {
                            e.logThrowable()
                        }
                    }
                    is UploadAttachmentSideEffect.OnUploadCompleted.Succeeded -> {
                        // Final step: the upload has finished, so the story is posted with its
                        // attachment id.
                        postStory(attachmentId = sideEffect.attachmentId)
                    }
                    is UploadAttachmentSideEffect.OnUploadCompleted.Failed ->  {
                        // An upload failure ends the submit the same way a build failure does.
                        val uiData = uiDataFlow.updateAndGet { it.copy(isSubmitOnProgress = false) }
                        viewModelScope.valrezaLaunch(defaultDispatcher) {
                            mutationChannel.send(StoryEditorMutation.MutateSubmitButtonState(submitButtonStateOf(uiData)))
                        }
                        uiMessageEventState.sendUiMessageEvent(DefaultUiStateMessageEvent.Error(sideEffect.message))
                    }
                }
            }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(scope = viewModelScope)
    }

    /**
     * Each status observer stores its latest status and then pushes both derived states that read
     * the statuses: the submit progress and the mute button state.
     */
    private fun initPrepareAttachmentStatusObserver() {
        prepareAttachmentState
            .status
            .onEach { status ->
                val newUiData = uiDataFlow.updateAndGet { it.copy(prepareAttachmentStatus = status) }
                mutationChannel.send(StoryEditorMutation.MutateSubmitProgress(buildSubmitProgress(newUiData)))
                mutationChannel.send(StoryEditorMutation.MutateMuteButtonState(muteButtonStateOf(newUiData)))
            }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(scope = viewModelScope)
    }

    /**
     * The media prepare status, including OnGeneratingHash during a submit, drives the same two
     * states.
     */
    private fun initPrepareStoryMediaStatusObserver() {
        prepareStoryMediaState
            .status
            .onEach { status ->
                val newUiData = uiDataFlow.updateAndGet { it.copy(prepareMediaStatus = status) }
                mutationChannel.send(StoryEditorMutation.MutateSubmitProgress(buildSubmitProgress(newUiData)))
                mutationChannel.send(StoryEditorMutation.MutateMuteButtonState(muteButtonStateOf(newUiData)))
            }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(scope = viewModelScope)
    }

    /**
     * The upload status drives them too. OnUploading carries the progress value shown in the
     * submit progress.
     */
    private fun initUploadAttachmentStatusObserver() {
        uploadAttachmentState
            .status
            .onEach { status ->
                val newUiData = uiDataFlow.updateAndGet { it.copy(uploadAttachmentStatus = status) }
                mutationChannel.send(StoryEditorMutation.MutateSubmitProgress(buildSubmitProgress(newUiData)))
                mutationChannel.send(StoryEditorMutation.MutateMuteButtonState(muteButtonStateOf(newUiData)))
            }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(scope = viewModelScope)
    }

    /**
     * Asks the prepare delegate to load the image at the input URI. The outcome arrives as a side
     * effect handled in initObservePrepareMediaSideEffect.
     */
    private fun prepareImageMedia() {
        prepareStoryMediaState.onIntent(PrepareStoryMediaIntent.PrepareStoryImage(sourceUri = mediaInput.uri))
    }

    private fun prepareVideoMedia() {
        prepareStoryMediaState.onIntent(PrepareStoryMediaIntent.PrepareStoryVideo(sourceUri = mediaInput.uri))
    }

    /**
     * The UI's single entry point for user actions.
     */
    override fun onIntent(intent: StoryEditorUiIntent) {
        when (intent) {
            is StoryEditorUiIntent.OnClickMuteButton -> onClickMuteButton(isMuted = intent.isMuted)
            is StoryEditorUiIntent.OnSubmitButtonClicked -> onSubmitButtonClicked()
        }
    }

    /**
     * Called by the UI after it consumes a side effect, so the same effect is not acted on twice.
     */
    override fun setSideEffectHandled() {
        sideEffectChannel.value = null
    }

    /**
     * Only a Video config holds a mute flag. For an image the data is left unchanged and the
     * pushed state stays unmuted. The stored choice is read again when building the hash request
     * and the upload target.
     */
    private fun onClickMuteButton(isMuted: Boolean) {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            val uiData = uiDataFlow.updateAndGet { data ->
                val config = data.config
                if (config is StoryEditorConfig.Video) {
                    data.copy(config = config.copy(isMuted = isMuted))
                } else {
                    data
                }
            }
            mutationChannel.send(StoryEditorMutation.MutateMuteButtonState(muteButtonStateOf(uiData)))
        }
    }

    /**
     * Turns a finished hash into an upload-prepare request. Images go as JPEG with no mute flag.
     * Videos go as MP4 with the mute flag from the config captured in the request at submit time.
     */
    private fun onHashGenerationCompleted(hashGenerationResult: StoryMediaHashGenerationResult) {
        when (hashGenerationResult) {
            is StoryMediaHashGenerationResult.Succeeded -> {
                val request = when (val request = hashGenerationResult.request) {
                    is StoryMediaHashGenerationRequest.Image -> {
                        PrepareAttachmentUploadRequest(
                            source = request.media.source,
                            contentType = UploadMediaType.JPEG,
                            fileType = PrepareAttachmentType.IMAGE,
                            hash = hashGenerationResult.hash,
                            hasNoAudio = null
                        )
                    }
                    is StoryMediaHashGenerationRequest.Video -> {
                        PrepareAttachmentUploadRequest(
                            source = request.media.source,
                            contentType = UploadMediaType.VIDEO_MP4,
                            fileType = PrepareAttachmentType.VIDEO,
                            hash = hashGenerationResult.hash,
                            hasNoAudio = request.config.isMuted
                        )
                    }
                }
                uploadAttachmentState.onIntent(UploadAttachmentIntent.PrepareUpload(request = request))
            }
            is StoryMediaHashGenerationResult.Failed -> {
                // A hash failure ends the submit and shows a generic error, because this result
                // carries no message.
                val uiData = uiDataFlow.updateAndGet { it.copy(isSubmitOnProgress = false) }
                viewModelScope.valrezaLaunch(defaultDispatcher) {
                    mutationChannel.send(StoryEditorMutation.MutateSubmitButtonState(submitButtonStateOf(uiData)))
                }
                uiMessageEventState.sendUiMessageEvent(DefaultUiStateMessageEvent.Error())
            }
        }
    }

    /**
     * Starts a submit. isSubmitOnProgress guards against a second click: while it is true, a click
     * does nothing. Setting it hides the submit button before any work starts.
     */
    private fun onSubmitButtonClicked() {
        try {
            if (!uiDataFlow.value.isSubmitOnProgress) {
                val uiData = uiDataFlow.updateAndGet { it.copy(isSubmitOnProgress = true) }
                viewModelScope.valrezaLaunch(defaultDispatcher) {
                    mutationChannel.send(StoryEditorMutation.MutateSubmitButtonState(submitButtonStateOf(uiData)))
                }
                // error throws into the catch below, which logs the failure and clears the flag.
                val mediaResult = uiDataFlow.value.prepareMediaResult ?: error("invalid prepareMediaResult")
                val editorConfig = uiDataFlow.value.config ?: error("invalid editorConfig")
                // Only a Valid result starts the chain, by asking for a hash. Invalid and Failed
                // report their reason or message and end the submit.
                when (mediaResult) {
                    is StoryEditorPrepareMediaResult.Prepared.Valid -> {
                        val media = mediaResult.media
                        // The hash request carries the media together with its matching config, so
                        // a video keeps its mute flag.
                        val request = if (media is StoryEditorMedia.Image && editorConfig is StoryEditorConfig.Image) {
                            StoryMediaHashGenerationRequest.Image(media = media, config = editorConfig)
                        } else if (media is StoryEditorMedia.Video && editorConfig is StoryEditorConfig.Video) {
                            StoryMediaHashGenerationRequest.Video(media = media, config = editorConfig)
                        } else {
                            error("result type and config type not matched, result: $mediaResult, config: $editorConfig")
                        }
                        prepareStoryMediaState.onIntent(PrepareStoryMediaIntent.GenerateHash(request = request))
                    }
                    is StoryEditorPrepareMediaResult.Prepared.Invalid -> {
                        val resetData = uiDataFlow.updateAndGet { it.copy(isSubmitOnProgress = false) }
                        viewModelScope.valrezaLaunch(defaultDispatcher) {
                            mutationChannel.send(StoryEditorMutation.MutateSubmitButtonState(submitButtonStateOf(resetData)))
                        }
                        uiMessageEventState.sendUiMessageEvent(DefaultUiStateMessageEvent.Error(mediaResult.reason))
                    }
                    is StoryEditorPrepareMediaResult.Failed -> {
                        val resetData = uiDataFlow.updateAndGet { it.copy(isSubmitOnProgress = false) }
                        viewModelScope.valrezaLaunch(defaultDispatcher) {
                            mutationChannel.send(StoryEditorMutation.MutateSubmitButtonState(submitButtonStateOf(resetData)))
                        }
                        uiMessageEventState.sendUiMessageEvent(DefaultUiStateMessageEvent.Error(mediaResult.message))
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure before the hash request, such as a missing result or mismatched types,
            // resets the flag so the button is shown again.
            e.logThrowable(TAG)
            val uiData = uiDataFlow.updateAndGet { it.copy(isSubmitOnProgress = false) }
            viewModelScope.valrezaLaunch(defaultDispatcher) {
                mutationChannel.send(StoryEditorMutation.MutateSubmitButtonState(submitButtonStateOf(uiData)))
            }
        }
    }

    /**
     * Posts on the IO dispatcher, then refreshes the user's stories. Quit is set once the post
     * returns without throwing; a refresh failure is only logged.
     */
    private fun postStory(attachmentId: String) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                storyRepo.postStory(attachmentId = attachmentId)
                try {
                    aliveUserStoriesRepo.refreshUserStories()
                } catch (e: Exception) {
                    Log.errorWithThrowable(TAG, "refreshUserStories failed", e)
                }
                sideEffectChannel.value = StoryEditorSideEffect.Quit
            } catch (e: Exception) {
                // The message is the API error description when the exception is that API error
                // type; otherwise the Error event gets null.
                Log.errorWithThrowable(TAG, "postStory failed", e)
                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Error((e as? ValrezaApiErrorException)?.apiError?.desc)
                )
            } finally {
                // Runs on success and failure alike, so the submit ends either way.
                val uiData = uiDataFlow.updateAndGet { it.copy(isSubmitOnProgress = false) }
                viewModelScope.valrezaLaunch(defaultDispatcher) {
                    mutationChannel.send(StoryEditorMutation.MutateSubmitButtonState(submitButtonStateOf(uiData)))
                }
            }
        }
    }

    /**
     * Pure reducer for scan. Each mutation replaces only the fields it owns and leaves the rest of
     * the state as it was, so separate mutations can update the same state independently.
     */
    internal fun StoryEditorUiState.reduce(mutation: StoryEditorMutation): StoryEditorUiState {
        return when (mutation) {
            is StoryEditorMutation.MutateStoryMedia -> {
                copy(media = mutation.media)
            }
            is StoryEditorMutation.MutateSubmitButtonState -> {
                copy(
                    isSubmitButtonVisible = mutation.state.isVisible,
                    isSubmitButtonEnabled = mutation.state.isEnabled
                )
            }
            is StoryEditorMutation.MutateLoadingLayoutState -> {
                copy(isLoadingLayoutVisible = mutation.state.isVisible)
            }
            is StoryEditorMutation.MutateSubmitProgress -> {
                copy(submitProgress = mutation.submitProgress)
            }
            is StoryEditorMutation.MutateMuteButtonState -> {
                copy(
                    isMuteButtonVisible = mutation.state.isVisible,
                    isMuteButtonEnabled = mutation.state.isEnabled,
                    isMuted = mutation.state.isMuted
                )
            }
        }
    }

    /**
     * Reads the three statuses from a single snapshot.
     */
    private fun buildSubmitProgress(uiData: StoryEditorUiData): StoryEditorSubmitProgress? =
        buildSubmitProgress(
            prepareMediaStatus = uiData.prepareMediaStatus,
            prepareAttachmentStatus = uiData.prepareAttachmentStatus,
            uploadAttachmentStatus = uiData.uploadAttachmentStatus
        )

    /**
     * Checks run in priority order, and the first match wins. Hash generation or upload
     * preparation shows a plain Loading. An active upload shows its progress, and an attachment
     * build shows its progress. With none of these, the progress is null. For example, if the
     * upload is OnUploading while the build status is still OnPreparing, Uploading is shown.
     */
    private fun buildSubmitProgress(
        prepareMediaStatus: PrepareStoryMediaStatus?,
        prepareAttachmentStatus: PrepareAttachmentStatus?,
        uploadAttachmentStatus: UploadAttachmentStatus?
    ): StoryEditorSubmitProgress? = when {
        prepareMediaStatus is PrepareStoryMediaStatus.OnGeneratingHash -> {
            StoryEditorSubmitProgress.Loading
        }
        uploadAttachmentStatus is UploadAttachmentStatus.OnPrepareUpload -> {
            StoryEditorSubmitProgress.Loading
        }
        uploadAttachmentStatus is UploadAttachmentStatus.OnUploading -> {
            StoryEditorSubmitProgress.Uploading(
                progress = uploadAttachmentStatus.progress
            )
        }
        prepareAttachmentStatus is PrepareAttachmentStatus.OnPreparing -> {
            StoryEditorSubmitProgress.Preparing(
                progress = prepareAttachmentStatus.progress
            )
        }
        else -> null
    }

    /**
     * Visible only for video input. Enabled only while all three statuses are OnIdle, so the mute
     * choice cannot change while preparing, hashing, building or uploading. Muted mirrors the
     * Video config and is false for images or before a config is set.
     */
    internal fun muteButtonStateOf(uiData: StoryEditorUiData): StoryEditorMuteButtonState {
        return StoryEditorMuteButtonState(
            isVisible = mediaInput is StoryEditorMediaInput.Video,
            isEnabled = uiData.prepareMediaStatus is PrepareStoryMediaStatus.OnIdle
                && uiData.prepareAttachmentStatus is PrepareAttachmentStatus.OnIdle
                && uiData.uploadAttachmentStatus is UploadAttachmentStatus.OnIdle,
            isMuted = when (val config: StoryEditorConfig? = uiData.config) {
                is StoryEditorConfig.Video -> config.isMuted
                else -> false
            }
        )
    }

    /**
     * The loading layout covers the screen until the first prepare outcome is stored; Valid,
     * Invalid and Failed all hide it.
     */
    private fun loadingLayoutStateOf(uiData: StoryEditorUiData): StoryEditorLoadingLayoutState {
        return StoryEditorLoadingLayoutState(isVisible = uiData.prepareMediaResult == null)
    }

    /**
     * Prepared covers both Valid and Invalid, so invalid media is still displayed. Failed and no
     * result give no media.
     */
    private fun mediaOf(uiData: StoryEditorUiData): StoryEditorMedia? {
        return when (val prepareMediaResult = uiData.prepareMediaResult) {
            is StoryEditorPrepareMediaResult.Prepared -> prepareMediaResult.media
            is StoryEditorPrepareMediaResult.Failed -> null
            null -> null
        }
    }

    /**
     * Visible whenever no submit is running, and enabled once any prepare result exists, even
     * Invalid or Failed. For example, with a Failed result and no submit running, the button is
     * visible and enabled.
     */
    internal fun submitButtonStateOf(uiData: StoryEditorUiData): StoryEditorSubmitButtonState {
        return StoryEditorSubmitButtonState(
            isVisible = !uiData.isSubmitOnProgress,
            isEnabled = uiData.prepareMediaResult != null
        )
    }

    companion object {
        /**
         * Tag used when logging submit and post failures.
         */
        const val TAG = "StoryEditorVM"
        /**
         * Default trim end for a new video config: 60 * 1000 = 60,000 ms.
         */
        const val VIDEO_MAX_DURATION_MILLIS = 60 * 1000L
    }
}
