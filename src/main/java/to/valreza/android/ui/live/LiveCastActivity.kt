/*
 * The creator's broadcast screen. A StateMachine (com.tinder) walks it through Init,
 * RequestingPermission (camera and microphone), Loading (the default live config and membership
 * plans), Configuring (camera preview, face filters, title, notice, audience and background),
 * Creating (the stream is created, the Agora channel joined as broadcaster and the stream
 * activated), Broadcasting (chat, gifts, watcher counts and warnings from the live Ably channels),
 * Closed and Leaving; each state's handlers live in the *StateConfig / *States classes of this
 * package and call back into the on*State methods here. The data-bound layout shows the layout of
 * the current state; Compose views draw the host skin, the face filter panel, the chat setting
 * sheets and the toasts. The Agora engine is made when the camera preview is first needed and
 * released when the screen is left.
 */
package to.valreza.android.ui.live

import android.Manifest
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ActivityLiveCastBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tinder.StateMachine
import dagger.hilt.android.AndroidEntryPoint
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import live.LiveChatChannel
import live.LiveDataChannel
import to.valreza.android.R
import to.valreza.android.model.AgoraCastInfo
import to.valreza.android.model.AuthUser
import to.valreza.android.model.LiveAblyMessage
import to.valreza.android.model.LiveCastBackgroundImage
import to.valreza.android.model.LiveCastBroadcastingData
import to.valreza.android.model.LiveCastConfiguringTarget
import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastMembershipConfigDialogResult
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState
import to.valreza.android.model.LiveNoticeEditMenuItem
import to.valreza.android.model.LiveStreamCount
import to.valreza.android.ui.component.modalBottomSheet.ValrezaModalBottomSheet
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.live.viewerList.LiveViewerListForHostDialogFragment
import to.valreza.android.ui.live.viewerList.LiveViewerListForHostType
import to.valreza.android.ui.model.faceFilter.FilterPanelEvent
import to.valreza.android.ui.model.liveCast.InitialViewerType
import to.valreza.android.ui.model.liveCast.LiveCastCommonSideEffect
import to.valreza.android.ui.model.liveCast.LiveCastHostBroadcastEvent
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiEvent
import to.valreza.android.ui.videoCalling.dialog.FilterSettingResetBottomSheetDialog
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

/**
 * The creator's broadcast activity. onCreate sets up the views and the collectors, then sends
 * RequestPermission. After that, each state config calls back into the on*State methods here, and
 * those methods advance the state machine with further events.
 */
@AndroidEntryPoint
class LiveCastActivity : LiveCastActivityBase() {

    /**
     * Written by LiveCastActivityMembersInjector when Hilt injects the activity.
     */
    @Inject
    lateinit var getLocalUserDelegate: LocalUserDelegate

    /**
     * One view model holds the camera and mic flags, the chat input bar, the broadcasting target
     * and the host UI state that the helper classes read.
     */
    internal val viewModel by viewModels<LiveCastViewModel>()
    internal lateinit var binding: ActivityLiveCastBinding
    /**
     * Drives the face filter panel sheet. It starts hidden and is hidden again when background
     * image configuring begins.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Null until isAgoraEngineReady creates the engine, and set back to null by releaseEngine.
     * Every call on the engine goes through ?. so it is skipped while there is no engine.
     */
    internal var rtcEngine: RtcEngine? = null
    /**
     * Made on the first preview and reused on later configuring passes, so the container is
     * emptied only once.
     */
    private var localSurfaceView: SurfaceView? = null
    private var liveChatChannel: LiveChatChannel? = null
    private var liveDataChannel: LiveDataChannel? = null
    /**
     * Set by each join callback, before the check for a pending stream.
     */
    private var agoraLocalUid: Int = 0
    /**
     * Comes from createLiveStream. Activation needs it, and onAgoraChannelJoined does nothing
     * while it is null.
     */
    private var streamerUuid: String? = null
    /**
     * Replaced as a whole on each update in onAgoraUidsUpdated.
     */
    private val bannedAgoraUids = mutableSetOf<Int>()

    /**
     * True once the camera preview and the face filters are set up in Configuring.
     */
    internal var ready = false

    /**
     * Visibility of the three chat setting sheets: the settings menu, the font size sheet and the
     * chat background sheet (the sheet callbacks of this package switch between them).
     */
    internal val settingSheetOpen = MutableStateFlow(false)
    /**
     * Private. The helpers in this package reach it through the companion getters.
     */
    private val fontSizeSheetOpen = MutableStateFlow(false)
    private val backgroundSheetOpen = MutableStateFlow(false)

    /**
     * Null in every state except Broadcasting.
     */
    internal val liveId: String? get() = (stateMachine.state as? LiveCastState.Broadcasting)?.data?.livestream?.liveId

    /**
     * The signed-in user, as the helpers read it through auth.getCurrentUser().
     */
    inner class Auth {
        /**
         * Asks the delegate on every call, so it reflects the signed-in user at that moment.
         */
        fun getCurrentUser(): AuthUser? = getLocalUserDelegate.currentUser()
    }

    internal val auth = Auth()

    /**
     * Init handles only RequestPermission and Leave. Every later state gets its transitions from a
     * config object built with this activity. An event that no state handles gives an invalid
     * transition and leaves the state unchanged.
     */
    internal val stateMachine: StateMachine<LiveCastState, LiveCastEvent, LiveCastSideEffect> =
        StateMachine.create {
            initialState(LiveCastState.Init)
            state(StateMachine.Matcher.any(LiveCastState.Init::class.java)) {
                on(StateMachine.Matcher.any(LiveCastEvent.RequestPermission::class.java)) {
                    transitionTo(LiveCastState.RequestingPermission)
                }
                on(StateMachine.Matcher.any(LiveCastEvent.Leave::class.java)) {
                    transitionTo(LiveCastState.Leaving)
                }
            }
            state(StateMachine.Matcher.any(LiveCastState.RequestingPermission::class.java), RequestingPermissionStates(this@LiveCastActivity))
            state(StateMachine.Matcher.any(LiveCastState.Loading::class.java), LoadingStates(this@LiveCastActivity))
            state(StateMachine.Matcher.any(LiveCastState.Configuring::class.java), ConfiguringStates(this@LiveCastActivity))
            state(StateMachine.Matcher.any(LiveCastState.ConfiguringBackgroundImage::class.java), ConfiguringBackgroundImageStates(this@LiveCastActivity))
            state(StateMachine.Matcher.any(LiveCastState.Creating::class.java), CreatingStateConfig(this@LiveCastActivity))
            state(StateMachine.Matcher.any(LiveCastState.Broadcasting::class.java), BroadcastingStateConfig(this@LiveCastActivity))
            state(StateMachine.Matcher.any(LiveCastState.Closed::class.java), ClosedStateConfig(this@LiveCastActivity))
            state(StateMachine.Matcher.any(LiveCastState.Leaving::class.java), LeavingStateConfig(this@LiveCastActivity))
            // Only valid transitions are logged, for example "Init -> RequestingPermission".
            // Rejected events leave no log line.
            onTransition { transition ->
                if (transition is StateMachine.Transition.Valid) {
                    Log.info(TAG, "state transition, ${transition.fromState::class.java.simpleName} -> ${transition.toState::class.java.simpleName}")
                }
            }
        }

    /**
     * Every permission must be granted to go on to Load; any denial leaves the screen. An empty
     * result map also counts as granted, because all is true on an empty map.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        if (results.values.all { it }) {
            stateMachine.transition(LiveCastEvent.Load)
        } else {
            stateMachine.transition(LiveCastEvent.Leave)
        }
    }

    /**
     * The picker returns null when the user backs out without choosing; that is ignored.
     */
    private val backgroundImagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) onBackgroundImagePicked(uri)
    }

    /**
     * The engine calls these from its own thread, so work that touches the state machine is posted
     * with runOnUiThread.
     */
    private val rtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            runOnUiThread { onAgoraChannelJoined(uid) }
        }

        override fun onError(err: Int) {
            Log.warn(TAG, "agora error: $err")
            // Only token and join-rejection errors end the attempt; every other error code is just
            // logged.
            if (err == Constants.ERR_INVALID_TOKEN || err == Constants.ERR_TOKEN_EXPIRED || err == Constants.ERR_JOIN_CHANNEL_REJECTED) {
                runOnUiThread {
                    // Acts only while Creating is still waiting for the join. Clearing
                    // pendingLiveId here also makes any later join callback skip activation.
                    if (pendingLiveId != null && stateMachine.state is LiveCastState.Creating) {
                        pendingLiveId = null
                        stateMachine.transition(LiveCastEvent.Close(isError = true))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on for as long as the activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityLiveCastBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root)
        // The face filter sheet starts hidden.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // Everything here is set up before the transition at the end, so the layouts and
        // collectors are ready for the first states.
        initButtons()
        initComposeViews()
        observeData()
        initBackgroundImageLayout()
        initBroadcastingLayout()
        initLiveStreamTargetCollector()
        LiveCastAlertEventCollector(this).start(lifecycleScope)
        lifecycleScope.valrezaLaunch { collectCommonSideEffects() }

        // While broadcasting, back only opens the closing confirmation. In any other state it
        // leaves the screen at once.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (stateMachine.state is LiveCastState.Broadcasting) {
                    onCloseClicked()
                } else {
                    stateMachine.transition(LiveCastEvent.Leave)
                }
            }
        })
        // Sent last. It moves Init to RequestingPermission, whose handler asks for the
        // permissions.
        stateMachine.transition(LiveCastEvent.RequestPermission)
    }

    override fun onDestroy() {
        // releaseEngine also runs in onLeaving. When it runs a second time, the engine is already
        // null and the channels are already cleared.
        releaseEngine()
        super.onDestroy()
    }

    private fun initButtons() {
        binding.configLayoutCloseButton.setOnClickListener { stateMachine.transition(LiveCastEvent.Leave) }
        binding.configLayoutLiveCreateButton.setOnClickListener { startWhenReady() }
        binding.configLayoutNoticeConfigButton.setOnClickListener {
            lifecycleScope.valrezaLaunch { handleConfigNotice(this@LiveCastActivity) }
        }
        binding.configLayoutMembershipConfigButton.setOnClickListener { showMembershipConfig() }
        // Background configuring opens only from Configuring; the button does nothing in other
        // states.
        binding.configLayoutBackgroundImageConfigButton.setOnClickListener {
            (stateMachine.state as? LiveCastState.Configuring)?.let {
                stateMachine.transition(LiveCastEvent.ConfigureBackgroundImage)
            }
        }
        // The configuring layout and the broadcasting options share the camera handlers, so both
        // change the same view model flags.
        binding.configLayoutCameraSwitchButton.setOnClickListener { switchCamera() }
        binding.optionsSwitchCameraButton.setOnClickListener { switchCamera() }
        binding.configLayoutCameraToggleButton.setOnClickListener { toggleCamera() }
        binding.optionsCameraToggleButton.setOnClickListener { toggleCamera() }
        binding.optionsMicToggleButton.setOnClickListener { toggleMic() }
        binding.optionsNoticeEditButton.setOnClickListener {
            lifecycleScope.valrezaLaunch { handleConfigNotice(this@LiveCastActivity) }
        }
        binding.optionsPermissionButton.setOnClickListener { showMembershipConfig() }
        binding.optionsShareButton.setOnClickListener {
            // Sharing is not handled here; it goes out as a common side effect through the host
            // state.
            viewModel.liveCastHostState.sendSideEffect(LiveCastCommonSideEffect.ShareViewNavigate)
        }
        binding.configLayoutLiveTitleEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.setLiveTitleEditTextFocused(hasFocus)
        }
        binding.sendMessageButton.setOnClickListener { viewModel.sendMessage() }
        binding.bgConfigUpdateButton.setOnClickListener { backgroundImagePicker.launch("image/*") }
        // Deleting only selects the empty background in the view model; no picker opens.
        binding.bgConfigDeleteButton.setOnClickListener { viewModel.setSelectedBackgroundImage(LiveCastBackgroundImage.Empty) }
        binding.bgConfigCloseButton.setOnClickListener { stateMachine.transition(LiveCastEvent.ConfigureBackgroundImageDone) }
        // Cancel just hides the closing confirmation and the broadcast goes on.
        binding.closingLayoutCancelButton.setOnClickListener { viewModel.setClosing(false) }
        binding.closingLayoutCloseButton.setOnClickListener {
            viewModel.setClosing(false)
            // The stream is stopped first, and Close is sent only after stopLiveStream returns.
            lifecycleScope.valrezaLaunch {
                viewModel.stopLiveStream()
                stateMachine.transition(LiveCastEvent.Close())
            }
        }
        binding.closedLayoutCloseButton.setOnClickListener { stateMachine.transition(LiveCastEvent.Leave) }
    }

    private fun initComposeViews() {
        binding.optionsCameraFlipBtn.setContent { LiveCastCameraFlipButton(this) }
        binding.optionsCustomChatBtn.setContent { LiveCastChatSettingButton(this)() }
        binding.bottomSheet.composeView.setContent { LiveCastFaceFilterPanel(this) }
        binding.composeViewToast.setContent { LiveCastToastContent(this) }
        // The host UI state is collected once and given to all three sheets. Each sheet is shown
        // from its own flag.
        binding.composeViewModal.setContent {
            val hostMainUiState = viewModel.stateHolder.hostMainUiState.collectAsState()
            val settingSheetVisible by settingSheetOpen.collectAsState()
            val fontSizeSheetVisible by fontSizeSheetOpen.collectAsState()
            val backgroundSheetVisible by backgroundSheetOpen.collectAsState()
            // Dismissing a sheet clears only its own flag, so the other sheets keep their
            // visibility.
            ValrezaModalBottomSheet(isVisible = settingSheetVisible, onDismissRequest = { settingSheetOpen.value = false }) {
                ChatSettingSheet(hostMainUiState, this@LiveCastActivity).composeChatSettingSheet(this)
            }
            ValrezaModalBottomSheet(isVisible = fontSizeSheetVisible, onDismissRequest = { fontSizeSheetOpen.value = false }) {
                ChatFontSizeSheet(hostMainUiState, this@LiveCastActivity).composeChatTextSizeSheet(this)
            }
            ValrezaModalBottomSheet(isVisible = backgroundSheetVisible, onDismissRequest = { backgroundSheetOpen.value = false }) {
                ChatBackgroundSheet(hostMainUiState, this@LiveCastActivity).composeChatBackgroundSheet(this)
            }
        }
        // The viewer-style skin shown over the host's broadcast. Most of its clicks either send
        // side effects through liveCastHostState or call the tracking and action methods here.
        binding.liveStreamViewerScreen.setContent {
            LiveCastCreatorViewerSkinScreen(
                liveCastHostState = viewModel.liveCastHostState,
                onClose = { onCloseClicked() },
                onLiveOwnerProfileImgClicked = {
                    viewModel.liveCastHostState.sendSideEffect(LiveCastCommonSideEffect.HostWallNavigate)
                },
                onNoticeClicked = { onNoticeClicked() },
                onNewBtnClicked = { trackClickChatNewFromActivity() },
                onMsgChatItemClicked = { trackClickChatFromActivity() },
                onTranslationDoneIconClicked = { trackClickChatTransIcFromActivity() },
                onGiftStackClicked = {
                    viewModel.liveCastHostState.sendSideEffect(LiveCastCommonSideEffect.LiveGiftHistoryDialogShow)
                },
                onWatcherCountButtonClicked = {
                    viewModel.liveCastHostState.sendSideEffect(LiveCastCommonSideEffect.LiveViewerListDialogShow(InitialViewerType.All))
                },
                onMoreBtnClicked = {
                    binding.broadcastingOptionsContainer.visibility =
                        if (binding.broadcastingOptionsContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                },
                onBanMenuSelected = { item, uid -> onBanMenuItemSelected(item, uid) },
            )
        }
    }

    /**
     * Face filter values and panel side effects, the reset sheet's Reset (a fragment result) and
     * the host's broadcast side effects.
     */
    internal fun observeData() {
        // The reset sheet answers through a fragment result, and this forwards it to the filter
        // panel as a reset click.
        supportFragmentManager.setFragmentResultListener(FilterSettingResetBottomSheetDialog.RESULT_KEY_RESET, this) { _, _ ->
            viewModel.filterPanelState.onFilterPanelEvent(FilterPanelEvent.FilterSettingSheetResetBtnClicked)
        }
        val beautyDir = File(getExternalFilesDir("assets"), "Resource/graphics/face_beautification.bundle")
        lifecycleScope.launch {
            // The four collectors run only while the activity is at least STARTED, and they start
            // again on each return to STARTED. Each emission builds a new handler object with this
            // activity and calls it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.filterPanelState.filterSpeedChannel.collect { LiveCastActivityObserveDataFilterItemEnabled(this@LiveCastActivity, beautyDir)(it) } }
                launch { viewModel.filterPanelState.agoraFilterSpeedChannel.collect { LiveCastActivityObserveDataAgoraFilterEnabled(this@LiveCastActivity)(it) } }
                launch { viewModel.filterPanelState.sideEffect.collect { LiveCastActivityObserveDataFilterSideEffect(this@LiveCastActivity)(it) } }
                launch { viewModel.stateHolder.hostBroadcastSideEffect.collect { handleObserveDataSideEffect(this@LiveCastActivity, it) } }
            }
        }
    }

    internal fun initBackgroundImageLayout() {
        lifecycleScope.valrezaLaunch { collectBackgroundImageLayout(this@LiveCastActivity) }
    }

    internal fun initBroadcastingLayout() {
        launchBroadcastingTargetCollection(lifecycleScope, this)
    }

    internal fun initLiveStreamTargetCollector() {
        lifecycleScope.valrezaLaunch { collectLiveStreamTarget(this@LiveCastActivity) }
    }

    // State handlers, called from the state machine's entry actions.

    internal fun onRequestingPermissionState() {
        // Camera and microphone are asked for together, and permissionLauncher handles the result.
        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    }

    internal fun onLoadingState() {
        lifecycleScope.valrezaLaunch {
            // On success, the loaded data goes into the Configure event.
            runCatching { viewModel.loadConfiguringData() }
                .onSuccess { stateMachine.transition(LiveCastEvent.Configure(it)) }
                .onFailure {
                    Log.errorWithThrowable(TAG, "loading live config failed", it)
                    // The error message is shown as a toast, with empty text when the exception
                    // has no message, and then the screen leaves.
                    viewModel.showToastFromModel(it.message ?: "", R.drawable.ic_error_circle_light_red)
                    stateMachine.transition(LiveCastEvent.Leave)
                }
        }
    }

    internal fun onConfiguringState(state: LiveCastState.Configuring) {
        // If the engine can't be made, no preview starts and ready stays false, so
        // startBroadcastIfReady won't create a stream.
        if (!isAgoraEngineReady()) return
        startLocalPreview()
        lifecycleScope.valrezaLaunch {
            LiveCastActivityOnConfiguring(this@LiveCastActivity)()
            // Set only after the configuring helper finishes. If that helper throws, ready stays
            // false.
            ready = true
        }
    }

    internal fun onBackgroundImageState(state: LiveCastState.ConfiguringBackgroundImage) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Creates the stream, then joins its Agora channel as broadcaster; activation follows in
     * onAgoraChannelJoined once the engine reports the local uid.
     */
    internal fun onCreatingState(state: LiveCastState.Creating) {
        lifecycleScope.valrezaLaunch {
            // The stream is created on the server first. Its Agora token and channel id come back
            // in the result.
            runCatching { viewModel.createLiveStream(state.params) }
                .onSuccess { result ->
                    streamerUuid = result.streamer.uuid
                    val engine = rtcEngine
                    // joinChannel returns a negative code when it fails. A missing engine counts
                    // as -1, so either case closes with an error.
                    val ret = engine?.joinChannel(result.agoraAuthInfo.token, result.agoraAuthInfo.channelId, null, 0) ?: -1
                    if (ret < 0) {
                        stateMachine.transition(LiveCastEvent.Close(isError = true))
                    } else {
                        // Stored only after a successful join call. onAgoraChannelJoined reads it
                        // to know which stream to activate.
                        pendingLiveId = result.livestream.liveId
                    }
                }
                .onFailure {
                    Log.errorWithThrowable(TAG, "createLiveStream failed", it)
                    stateMachine.transition(LiveCastEvent.Close(isError = true, description = it.message))
                }
        }
    }

    /**
     * The stream that waits for the Agora join. It is cleared when activation starts or when a
     * token or join error arrives.
     */
    private var pendingLiveId: String? = null

    private fun onAgoraChannelJoined(uid: Int) {
        agoraLocalUid = uid
        // The uid is recorded on every join. Activation only happens while a stream is pending and
        // its streamer uuid is known.
        val liveId = pendingLiveId ?: return
        val uuid = streamerUuid ?: return
        // Cleared before launching, so a second join callback cannot activate the same stream
        // twice.
        pendingLiveId = null
        lifecycleScope.valrezaLaunch {
            // The server activates the stream with the local Agora uid. The Broadcasting data
            // carries that same uid in AgoraCastInfo.
            runCatching { viewModel.activateLiveStream(liveId, uuid, uid) }
                .onSuccess { activation ->
                    stateMachine.transition(
                        LiveCastEvent.Broadcast(
                            LiveCastBroadcastingData(activation.livestream, activation.streamer, AgoraCastInfo(uid))
                        )
                    )
                }
                .onFailure {
                    Log.errorWithThrowable(TAG, "activateLiveStream failed", it)
                    stateMachine.transition(LiveCastEvent.Close(isError = true, description = it.message))
                }
        }
    }

    internal fun onBroadcasting(state: LiveCastState.Broadcasting) {
        val info = state.data.livestream
        // With no signed-in user, the host uid from the stream info is used as this side's uid.
        val myUid = auth.getCurrentUser()?.uid ?: info.uid
        viewModel.onStreamStarted(info)
        enableChatInputBar()
        liveChatChannel = LiveChatChannel(myUid = myUid, hostUid = info.uid, liveId = info.liveId).also {
            it.subscribeAsync(LiveCastHostChatListener(this, info.uid))
        }
        val dispatch = LiveCastAblyDispatchListener(this)
        val warning = LiveCastLiveWarningListener(this)
        liveDataChannel = LiveDataChannel(myUid = myUid, hostUid = info.uid, liveId = info.liveId).also {
            // Each data channel message goes first to the dispatch listener and then to the
            // warning listener.
            it.subscribeAsync({ message ->
                dispatch(message)
                warning(message)
            })
        }
        trackLiveStreamStartFromActivity()
    }

    internal fun onLeaving() {
        // The engine is released before finish, so the camera and channel are freed even if
        // onDestroy comes later.
        releaseEngine()
        finish()
    }

    /**
     * On Closed: the channels and the Agora channel are left; the closed layout stays up until
     * the creator leaves.
     */
    internal fun resetState() {
        // Leaves the channels and stops the preview but keeps the engine. Only releaseEngine
        // destroys it.
        disconnectChannels()
        rtcEngine?.leaveChannel()
        rtcEngine?.stopPreview()
        viewModel.setChatInputBarShown(false)
        viewModel.setChatInputBarEnabled(false)
    }

    /**
     * Clears what a previous configuring pass left: the setting sheets and the readiness flag.
     */
    internal fun resetLiveState() {
        // Cleared so that a new configuring pass must set up the preview and filters again before
        // a stream can start.
        ready = false
        settingSheetOpen.value = false
        fontSizeSheetOpen.value = false
        backgroundSheetOpen.value = false
    }

    // Engine.

    /**
     * Makes the Agora engine on first use; false when it can't be made.
     */
    internal fun isAgoraEngineReady(): Boolean {
        // Created only once. If creation fails, the error is logged and the field stays null, so
        // the next call tries again.
        if (rtcEngine == null) {
            rtcEngine = runCatching { RtcEngine.create(applicationContext, AGORA_APP_ID, rtcEventHandler) }
                .onFailure { Log.errorWithThrowable(TAG, "RtcEngine.create failed", it) }
                .getOrNull()
                ?.apply {
                    // Set up as a broadcaster in a live broadcasting profile with video on, before
                    // any preview or join.
                    setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                    setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
                    enableVideo()
                }
        }
        return rtcEngine != null
    }

    private fun startLocalPreview() {
        val engine = rtcEngine ?: return
        val surfaceView = localSurfaceView ?: SurfaceView(this).also {
            localSurfaceView = it
            binding.localVideoViewContainer.removeAllViews()
            binding.localVideoViewContainer.addView(it)
        }
        // Hidden render mode fills the view, cropping the frame as needed. Uid 0 stands for the
        // local user.
        engine.setupLocalVideo(VideoCanvas(surfaceView, Constants.RENDER_MODE_HIDDEN, 0))
        engine.startPreview()
    }

    private fun releaseEngine() {
        disconnectChannels()
        // Leaves the channel and stops the preview, clears the field, then destroys the engine
        // instance.
        if (rtcEngine != null) {
            rtcEngine?.leaveChannel()
            rtcEngine?.stopPreview()
            rtcEngine = null
            RtcEngine.destroy()
        }
    }

    private fun disconnectChannels() {
        liveChatChannel?.disposeChannel()
        liveChatChannel = null
        liveDataChannel?.disposeChannel()
        liveDataChannel = null
    }

    /**
     * Whether local video can be shown: the engine exists and the camera is on.
     */
    internal fun isVideoReady(): Boolean = rtcEngine != null && viewModel.cameraEnabled.value

    private fun switchCamera() {
        // The view model's camera state flips only when the engine reports success with 0. With no
        // engine, the call gives null and nothing changes.
        if (rtcEngine?.switchCamera() == 0) viewModel.switchCamera()
    }

    private fun toggleCamera() {
        // The new value comes from the view model flag. The engine follows it, and the host state
        // is told so its UI matches.
        val enabled = !viewModel.cameraEnabled.value
        viewModel.cameraEnabled.value = enabled
        rtcEngine?.enableLocalVideo(enabled)
        viewModel.liveCastHostState.onEvent(
            LiveCastHostBroadcastEvent.LocalCameraStateChanged(enabled)
        )
    }

    private fun toggleMic() {
        val enabled = !viewModel.micEnabled.value
        viewModel.micEnabled.value = enabled
        // Mute is the inverse of enabled: enabled true unmutes the local audio stream.
        rtcEngine?.muteLocalAudioStream(!enabled)
    }

    /**
     * Camera and microphone defaults for a new configuring pass: the camera follows [enabled]
     * (off while a background image replaces the camera), the microphone starts on.
     */
    internal fun setEnabledWithDefaults(enabled: Boolean) {
        viewModel.cameraEnabled.value = enabled
        viewModel.micEnabled.value = true
        // The engine is set to the same defaults as the flags, so the flags and the engine start
        // each pass in agreement.
        rtcEngine?.enableLocalVideo(enabled)
        rtcEngine?.muteLocalAudioStream(false)
    }

    /**
     * Wraps the engine's mirror constants so callers pass a mode instead of a raw int.
     */
    enum class MirrorMode(val value: Int) {
        ENABLED(Constants.VIDEO_MIRROR_MODE_ENABLED),
        DISABLED(Constants.VIDEO_MIRROR_MODE_DISABLED),
    }

    /**
     * The last mode applied. Only onMirrorModeChanged writes it.
     */
    private var mirrorMode = MirrorMode.ENABLED

    internal fun getMirrorMode(enabled: Boolean): MirrorMode = if (enabled) MirrorMode.ENABLED else MirrorMode.DISABLED

    internal fun onMirrorModeChanged(mode: MirrorMode) {
        mirrorMode = mode
        // Only the local render changes, still in hidden mode, with the chosen mirror value.
        rtcEngine?.setLocalRenderMode(Constants.RENDER_MODE_HIDDEN, mode.value)
    }

    internal fun onMirrorModeSelected(mode: MirrorMode) {
        // Selecting a mode only sends an event to the host state. The engine changes in
        // onMirrorModeChanged.
        viewModel.liveCastHostState.onEvent(LiveCastHostMainUiEvent.EnableMirrorMode(mode == MirrorMode.ENABLED))
    }

    internal fun applyPropertyUpdate(key: String, property: String) {
        // The engine is passed as it stands, which may be null. Errors are handed to the view
        // model's filter error log.
        app.faceunity.FaceUnityEffects.setExtensionProperty(rtcEngine, key, property) { viewModel.logFilterError(it) }
    }

    internal fun writeBeautyConfig(beautyDir: File, name: String, value: Any) {
        app.faceunity.FaceUnityEffects.setItemParam(rtcEngine, beautyDir, name, value) { viewModel.logFilterError(it) }
    }

    /**
     * Banned watchers' Agora uids; the server removes them from the channel, the host keeps the
     * list to ignore their streams.
     */
    internal fun onAgoraUidsUpdated(scope: CoroutineScope, uids: List<Int>) {
        // The set is cleared and refilled inside the given scope, so each update replaces the
        // earlier list completely.
        scope.valrezaLaunch {
            bannedAgoraUids.clear()
            bannedAgoraUids.addAll(uids)
            Log.info(TAG, "banned agora uids: $bannedAgoraUids")
        }
    }

    internal fun showLiveWarning(message: LiveAblyMessage.LiveWarning) {
        // Shows the warning's title and message with a single OK button that just closes the
        // dialog.
        AlertDialog.Builder(this)
            .setTitle(message.title)
            .setMessage(message.message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    // Actions.

    /**
     * Asks to end the broadcast: the closing layout asks for confirmation.
     */
    internal fun onCloseClicked() {
        // Only shows the closing confirmation. The stream keeps running until the close button on
        // it is pressed.
        viewModel.setClosing(true)
    }

    /**
     * Starts the broadcast from the configuring screen once the preview and filters are ready.
     */
    internal fun startBroadcastIfReady() {
        // Both checks are needed: ready means the preview and filters are set up, and the state
        // check stops a second Create after configuring has ended.
        if (ready && stateMachine.state is LiveCastState.Configuring) {
            stateMachine.transition(LiveCastEvent.Create(viewModel.buildCreationParams()))
        }
    }

    /**
     * Opens the gift history of the running stream.
     */
    internal fun showGiftHistory() {
        // Does nothing outside Broadcasting.
        val info = (stateMachine.state as? LiveCastState.Broadcasting)?.data?.livestream ?: return
        LiveGiftHistoryDialogFragment.show(supportFragmentManager, info.liveId, info.uid)
    }

    internal fun showViewerList(type: LiveViewerListForHostType?) {
        val info = (stateMachine.state as? LiveCastState.Broadcasting)?.data?.livestream ?: return
        // The counts are parsed from the displayed text. Text that isn't a plain integer, for
        // example "1.2K", becomes 0, and accumulated is always 0.
        val count = LiveStreamCount(
            joined = viewModel.viewerCountText.value.toIntOrNull() ?: 0,
            observing = viewModel.viewerCountLabel.value.toIntOrNull() ?: 0,
            accumulated = 0,
        )
        LiveViewerListForHostDialogFragment.show(supportFragmentManager, info.liveId, info.target, count, type)
    }

    /**
     * While broadcasting, the notice opens in the notice sheet with Edit (the notice editor) and
     * Delete; with no notice yet, the notice input opens instead.
     */
    private fun onNoticeClicked() {
        val info = (stateMachine.state as? LiveCastState.Broadcasting)?.data?.livestream
        val notice = info?.notice
        // With no running stream or no notice, the notice input opens instead of the notice sheet.
        if (info == null || notice.isNullOrEmpty()) {
            lifecycleScope.valrezaLaunch { handleConfigNotice(this@LiveCastActivity) }
            return
        }
        // A null dialog means it could not be shown, so there is no result to wait for.
        val dialog = LiveNoticeDialogFragment.show(supportFragmentManager, notice, isEditable = true) ?: return
        lifecycleScope.valrezaLaunch {
            when (dialog.awaitResult()) {
                is LiveNoticeEditMenuItem.Edit -> LiveNoticeEditorDialogFragment.show(supportFragmentManager, info.liveId, notice)
                is LiveNoticeEditMenuItem.Delete -> viewModel.deleteNotice()
                else -> Unit
            }
        }
    }

    private fun showMembershipConfig() {
        val plans = viewModel.getMembershipPlans()
        val dialog = LiveCastMembershipConfigDialogFragment.show(
            supportFragmentManager,
            plans,
            viewModel.broadcastingTargetFlow.value.selectedMembershipPlan?.id,
        ) ?: return
        lifecycleScope.valrezaLaunch {
            // A selected plan is looked up by id in the same plans list given to the dialog; an
            // unknown id changes nothing. Public clears the membership target, and a null result,
            // from a dismissed dialog, keeps the current one.
            when (val result = dialog.awaitResult()) {
                is LiveCastMembershipConfigDialogResult.Selected -> plans
                    .firstOrNull { it.membershipPlan.id == result.membershipPlanId }
                    ?.let { viewModel.updateBroadcastingTarget(LiveCastConfiguringTarget.Membership(it.membershipPlan)) }
                LiveCastMembershipConfigDialogResult.Public -> viewModel.updateBroadcastingTarget(LiveCastConfiguringTarget.Public)
                null -> Unit
            }
        }
    }

    private fun onBackgroundImagePicked(uri: Uri) {
        // inJustDecodeBounds reads only the image size, without decoding pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        // An image that can't be opened or decoded leaves a width or height of zero or less, and
        // is then ignored.
        if (options.outWidth > 0 && options.outHeight > 0) {
            viewModel.setSelectedBackgroundImage(LiveCastBackgroundImage.Local(uri, options.outWidth, options.outHeight))
        }
    }

    companion object {
        const val TAG = "LiveCastActivity"

        /**
         * The tree holds no Agora App ID; the stream's channel and token come from the server.
         */
        private const val AGORA_APP_ID = ""

        /**
         * These getters let helpers outside the class reach members that are private here, such as
         * the font size and background sheet flags.
         */
        fun getViewModel(activity: LiveCastActivity): LiveCastViewModel = activity.viewModel
        fun getSettingSheetOpen(activity: LiveCastActivity): MutableStateFlow<Boolean> = activity.settingSheetOpen
        fun getFontSizeSheetOpen(activity: LiveCastActivity): MutableStateFlow<Boolean> = activity.fontSizeSheetOpen
        fun getBackgroundSheetOpen(activity: LiveCastActivity): MutableStateFlow<Boolean> = activity.backgroundSheetOpen
    }
}
