/*
 * Bound service behind a viewer's live screen (LiveAgoraActivity). The activity binds with the
 * target (host uid and live id) under "LiveStreamService.target" and talks to it through
 * LocalBinder: the binder's service is the LiveStreamController, and setEventListener registers the
 * listener that receives every Agora state and UI state change. A StateMachine (com.tinder) walks
 * the stream through CheckingPermission, Joining (join the stream, join its Agora channel as
 * audience, attend with the local uid), Watching or Observing (the server decides by membership),
 * Closed, Error and Leaving; each state's handlers live in the *StateConfig / *Configurer classes of
 * this package and call the handle* methods here. While joined it listens on the stream's data
 * channel (watcher counts, gold, stream data, bans, the host's mute state) and on the user's
 * connected channel (warnings).
 */
package to.valreza.android.ui.live

import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.IBinder
import android.view.SurfaceView
import androidx.core.content.ContextCompat
import com.tinder.StateMachine
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import live.LiveConnectedUserChannel
import live.LiveDataChannel
import to.valreza.android.model.AgoraInfo
import to.valreza.android.model.LiveAblyPresenceMessage
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveSideEffect
import to.valreza.android.model.LiveStateAgora
import to.valreza.android.model.LiveStreamDataAgora
import to.valreza.android.model.LiveStreamInfoExtended
import to.valreza.android.model.LiveStreamJoinAgoraResult
import to.valreza.android.model.LiveStreamUiState
import to.valreza.android.model.LiveStreamWatcherState
import to.valreza.android.model.LiveTarget
import to.valreza.android.repo.LiveRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

/**
 * Drives one viewer's session with a state machine. onBind starts the machine from Init, or
 * restarts it for a new target. Each state's configuration then calls a handle* method, and
 * handlers report back through setLiveState, which updates state and uiState and notifies the
 * bound listener. Joining runs in a fixed order: the server join stores pendingJoin and starts the
 * Agora join, onJoinChannelSuccess supplies the local uid, and the attend call picks Watch or
 * Observe. Agora callbacks hand their work to scope before touching the shared fields
 * (pendingJoin, hostAgoraUid, localAgoraUid, mutedState).
 */
class LiveStreamService : Service(), LiveStreamController {

    /**
     * setEventListener immediately replays the current state and uiState, so a listener that binds
     * late starts in sync; passing null stops all callbacks.
     */
    inner class LocalBinder : Binder() {
        val service: LiveStreamService get() = this@LiveStreamService

        fun setEventListener(listener: LiveStreamStateListener?) {
            eventListener = listener
            listener?.onAgoraStateChanged(state)
            listener?.onUiStateChanged(uiState)
        }
    }

    private val binder = LocalBinder()
    private var eventListener: LiveStreamStateListener? = null
    /**
     * SupervisorJob keeps one failing child from cancelling the others; everything runs on the
     * main dispatcher and is cancelled in onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Read from the repository singleton on every access rather than cached.
     */
    internal val liveRepo: LiveRepository get() = ValrezaRepository.getInstance().liveRepository
    internal var target: LiveTarget? = null

    internal var presenceChannel: LiveDataChannel? = null
    internal var messageChannel: LiveConnectedUserChannel? = null
    /**
     * Read by the mute helpers; a null value counts as "not muted" everywhere it is used.
     */
    internal var mutedState: LiveAblyPresenceMessage.MutedState? = null
    /**
     * A non-null job makes initChannels a no-op; disposeChannels resets it so channels can be
     * opened again.
     */
    private var channelsJob: Job? = null
    /**
     * Launched at most once in handleJoining and not reset here, so the control-state observer
     * lives until scope is cancelled.
     */
    private var controlStateJob: Job? = null

    private var rtcEngine: RtcEngine? = null
    /**
     * The server's join result, used for the attend call, for the watcher uuid when leaving before
     * joined data exists, and by onError to tell that a join is under way.
     */
    private var pendingJoin: LiveStreamJoinAgoraResult? = null
    /**
     * 0 means no remote user has joined yet; startPreview and stopPreview skip Agora calls while
     * it is 0.
     */
    private var hostAgoraUid: Int = 0
    /**
     * The uid that Agora assigned in onJoinChannelSuccess, reused by attendOnce so re-attending
     * keeps the same uid.
     */
    private var localAgoraUid: Int = 0

    override var state: LiveStateAgora = LiveStateAgora.Init
        private set

    /**
     * Every assignment notifies the listener, so even reassigning an unchanged copy pushes a UI
     * refresh.
     */
    override var uiState: LiveStreamUiState = LiveStreamUiState.init
        set(value) {
            field = value
            eventListener?.onUiStateChanged(value)
        }

    /**
     * Created lazily by startPreview and dropped by stopPreview, so each preview gets a fresh
     * view.
     */
    override var surfaceView: SurfaceView? = null
        private set

    /**
     * Init accepts only CheckPermission and Leave. The other states are configured by helper
     * objects or method references. An event with no handler in the current state leaves the state
     * unchanged.
     */
    internal val stateMachine: StateMachine<LiveStateAgora, LiveEventAgora, LiveSideEffect> = StateMachine.create {
        initialState(LiveStateAgora.Init)
        state(StateMachine.Matcher.any(LiveStateAgora.Init::class.java)) {
            on(StateMachine.Matcher.any(LiveEventAgora.CheckPermission::class.java)) {
                transitionTo(LiveStateAgora.CheckingPermission)
            }
            on(StateMachine.Matcher.any(LiveEventAgora.Leave::class.java)) {
                transitionTo(LiveStateAgora.Leaving)
            }
        }
        state(StateMachine.Matcher.any(LiveStateAgora.CheckingPermission::class.java), CheckingPermissionStateConfig(this@LiveStreamService))
        state(StateMachine.Matcher.any(LiveStateAgora.Joining::class.java), JoiningStateConfig(this@LiveStreamService))
        state(StateMachine.Matcher.any(LiveStateAgora.Watching::class.java), WatchingStateConfigurer(this@LiveStreamService)::configureWatchingState)
        state(StateMachine.Matcher.any(LiveStateAgora.Observing::class.java), ObservingStateBuilder(this@LiveStreamService))
        state(StateMachine.Matcher.any(LiveStateAgora.Closed::class.java), ClosedStateConfigurer(this@LiveStreamService)::configureClosedState)
        state(StateMachine.Matcher.any(LiveStateAgora.Error::class.java), ErrorStateConfigurer(this@LiveStreamService)::configureErrorState)
        state(StateMachine.Matcher.any(LiveStateAgora.Leaving::class.java), LeavingStateConfigurer(this@LiveStreamService)::configureLeavingState)
        // Every transition attempt is passed to the logger.
        onTransition(StateTransitionLogger::logStateTransition)
    }

    private val rtcEventHandler = object : IRtcEngineEventHandler() {
        // Fires after joinChannel succeeds and carries the local uid that the attend call needs.
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            scope.valrezaLaunch { onAgoraChannelJoined(uid) }
        }

        // Any remote user who joins is taken as the host. The preview starts here only if Watching
        // was already reached; otherwise handleWatching starts it.
        override fun onUserJoined(uid: Int, elapsed: Int) {
            scope.valrezaLaunch {
                hostAgoraUid = uid
                if (state is LiveStateAgora.Watching) startPreview()
            }
        }

        override fun onSnapshotTaken(uid: Int, filePath: String, width: Int, height: Int, errCode: Int) {
            // A non-zero errCode means the snapshot failed; a file that cannot be decoded also
            // yields nothing.
            if (errCode != 0) return
            val bitmap = BitmapFactory.decodeFile(filePath) ?: return
            scope.valrezaLaunch { eventListener?.onBitmapCaptured(bitmap) }
        }

        override fun onError(err: Int) {
            Log.warn(TAG, "agora error: $err")
            // Only token and join-rejection errors are acted on, and only while Joining after the
            // server join succeeded; every other error is just logged.
            if (err == Constants.ERR_INVALID_TOKEN || err == Constants.ERR_TOKEN_EXPIRED || err == Constants.ERR_JOIN_CHANNEL_REJECTED) {
                scope.valrezaLaunch {
                    if (pendingJoin != null && state is LiveStateAgora.Joining) {
                        stateMachine.transition(LiveEventAgora.Error("agora error: $err"))
                    }
                }
            }
        }
    }

    /**
     * A different target restarts a machine that has already left Init. A machine still in Init
     * then starts its permission check. Binding again with the same target while Watching only
     * returns the binder.
     */
    override fun onBind(intent: Intent): IBinder {
        val newTarget = intent.getParcelableExtra<LiveTarget>(EXTRA_TARGET)
        if (newTarget != null && newTarget != target) {
            target = newTarget
            if (state !is LiveStateAgora.Init) stateMachine.transition(LiveEventAgora.Restart)
        }
        if (state is LiveStateAgora.Init) {
            stateMachine.transition(LiveEventAgora.CheckPermission)
        }
        return binder
    }

    /**
     * Clearing the listener stops callbacks to the unbound client; returning false means onRebind
     * is not used.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        eventListener = null
        return false
    }

    /**
     * The engine is released, then the channels are disposed, then pending coroutines are
     * cancelled.
     */
    override fun onDestroy() {
        releaseEngine()
        disposeChannels()
        scope.cancel()
        super.onDestroy()
    }

    /**
     * This is the only writer of state. Because the uiState assignment notifies first, the
     * listener sees onUiStateChanged before onAgoraStateChanged.
     */
    internal fun setLiveState(state: LiveStateAgora) {
        this.state = state
        uiState = uiState.copy(state = state)
        eventListener?.onAgoraStateChanged(state)
    }

    // State handlers.

    internal fun handleCheckingPermission(isRestart: Boolean) {
        Log.info(TAG, "handleCheckingPermission, isRestart: $isRestart")
        // Every listed permission must be granted; an empty list counts as granted and goes
        // straight to Join.
        val granted = LiveRepository.permissions.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
        if (granted) {
            stateMachine.transition(LiveEventAgora.Join)
        } else {
            stateMachine.transition(LiveEventAgora.Error("permission denied"))
        }
    }

    /**
     * Joins the stream on the server, then its Agora channel; the server's attend call follows
     * in onAgoraChannelJoined once the engine reports the local uid.
     */
    internal fun handleJoining() {
        // Without a target nothing happens and the machine stays in Joining.
        val liveId = target?.liveId ?: return
        if (controlStateJob == null) {
            controlStateJob = scope.valrezaLaunch { LiveStreamServiceInitControlStateObserver(this@LiveStreamService)() }
        }
        scope.valrezaLaunch {
            // Any exception from either server call ends in onFailure and moves the machine to
            // Error.
            runCatching {
                liveRepo.ensureWatcherUuid()
                liveRepo.joinLiveAgora(liveId)
            }.onSuccess { join ->
                pendingJoin = join
                uiState = uiState.copy(count = join.count)
                setLiveStreamInfo(join.livestream)
                // Uid 0 lets Agora assign the uid, which arrives in onJoinChannelSuccess. A
                // missing engine is treated as return code -1, and any negative code leads to
                // Error.
                val ret = ensureEngine()?.joinChannel(join.agoraAuthInfo.token, join.agoraAuthInfo.channelId, null, 0) ?: -1
                if (ret < 0) stateMachine.transition(LiveEventAgora.Error("joinChannel failed: $ret"))
            }.onFailure {
                Log.errorWithThrowable(TAG, "joinLiveAgora failed", it)
                stateMachine.transition(LiveEventAgora.Error(it.message))
            }
        }
    }

    /**
     * The local uid is stored even if no server join is pending; in that case no attend call is
     * made.
     */
    private suspend fun onAgoraChannelJoined(uid: Int) {
        localAgoraUid = uid
        val join = pendingJoin ?: return
        runCatching {
            liveRepo.attendLiveAgora(join.livestream.liveId, join.watcher.uuid, uid)
        }.onSuccess { attend ->
            uiState = uiState.copy(count = attend.count)
            // hostAgoraUid may still be 0 here if the host has not been reported yet.
            val data = LiveStreamDataAgora(join.livestream, attend.watcher, AgoraInfo(localUid = uid, hostUid = hostAgoraUid))
            // The server's watcher state chooses the branch: OBSERVING leads to Observe, and
            // anything else leads to Watch.
            if (attend.watcher.state == LiveStreamWatcherState.OBSERVING) {
                stateMachine.transition(LiveEventAgora.Observe(data))
            } else {
                stateMachine.transition(LiveEventAgora.Watch(data))
            }
        }.onFailure {
            Log.errorWithThrowable(TAG, "attendLiveAgora failed", it)
            stateMachine.transition(LiveEventAgora.Error(it.message))
        }
    }

    internal fun handleWatching(watching: LiveStateAgora.Watching) {
        initChannels(watching.data)
        startPreview()
        scope.valrezaLaunch { LiveStreamServiceOnWatching(this@LiveStreamService)() }
    }

    /**
     * The snapshot is taken asynchronously; its bitmap reaches the listener through
     * onSnapshotTaken.
     */
    internal fun handleObserving(observing: LiveStateAgora.Observing) {
        initChannels(observing.data)
        uiState = uiState.copy(observingDialogData = observing.data.watcher)
        stopPreview()
        scope.valrezaLaunch { LiveStreamServiceOnObserving(this@LiveStreamService).invoke() }
        // The last frame of the host, blurred by the activity behind the observing notice.
        rtcEngine?.takeSnapshot(hostAgoraUid, File(cacheDir, "live_observing_snapshot.jpg").absolutePath)
    }

    /**
     * Leaves the Agora channel but keeps the engine, unlike handleLeaving, which releases it.
     */
    internal fun handleClosed() {
        stopPreview()
        disposeChannels()
        rtcEngine?.leaveChannel()
    }

    /**
     * Does the same teardown as handleClosed: the engine survives for a later restart.
     */
    internal fun handleError() {
        stopPreview()
        disposeChannels()
        rtcEngine?.leaveChannel()
    }

    /**
     * The watcher uuid falls back to pendingJoin, so leaving during Joining after the server join
     * still notifies the server. Both ids are read before teardown. A failed or skipped leave call
     * still resets the repository and stops the service.
     */
    internal fun handleLeaving() {
        val liveId = target?.liveId
        val watcherUuid = state.joinedLiveStreamData?.watcher?.uuid ?: pendingJoin?.watcher?.uuid
        stopPreview()
        disposeChannels()
        releaseEngine()
        scope.valrezaLaunch {
            if (liveId != null && watcherUuid != null) {
                runCatching { liveRepo.leaveLive(liveId, watcherUuid) }
                    .onFailure { Log.errorWithThrowable(TAG, "leaveLive failed", it) }
            }
            liveRepo.reset()
            stopSelf()
        }
    }

    // Transitions of the Watching state, handed to WatchingStateConfigurer.

    internal fun onWatchingEnter(): (LiveStateAgora.Watching, LiveEventAgora) -> Unit = WatchingEnterHandler(this)

    /**
     * Null event fields keep the current values; e.g. Update(livestream = x) yields Watching with
     * livestream x and the same watcher.
     */
    internal fun onWatchingUpdate(
        builder: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Watching>,
    ): LiveStateAgora.Watching.(LiveEventAgora.Update) -> StateMachine.Graph.State.TransitionTo<LiveStateAgora, LiveSideEffect> = { event ->
        with(builder) {
            transitionTo(
                LiveStateAgora.Watching(
                    data.copy(livestream = event.livestream ?: data.livestream, watcher = event.watcher ?: data.watcher)
                )
            )
        }
    }

    /**
     * The watcher is always replaced with the event's; only the livestream falls back to the
     * current data.
     */
    internal fun onWatchingSwitchToObserving(
        builder: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Watching>,
    ): LiveStateAgora.Watching.(LiveEventAgora.SwitchToObserving) -> StateMachine.Graph.State.TransitionTo<LiveStateAgora, LiveSideEffect> = { event ->
        with(builder) {
            transitionTo(LiveStateAgora.Observing(data.copy(livestream = event.livestream ?: data.livestream, watcher = event.watcher)))
        }
    }

    internal fun onWatchingClose(
        builder: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Watching>,
    ): LiveStateAgora.Watching.(LiveEventAgora.Close) -> StateMachine.Graph.State.TransitionTo<LiveStateAgora, LiveSideEffect> = { event ->
        with(builder) { transitionTo(LiveStateAgora.Closed(event.watcher)) }
    }

    internal fun onWatchingError(
        builder: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Watching>,
    ): LiveStateAgora.Watching.(LiveEventAgora.Error) -> StateMachine.Graph.State.TransitionTo<LiveStateAgora, LiveSideEffect> = { event ->
        with(builder) { transitionTo(LiveStateAgora.Error(event.description)) }
    }

    // Mute handling.

    /**
     * The host's video is shown as off while the host has muted it.
     */
    internal fun refreshVideoMuted() {
        // A null mutedState gives false, so the camera counts as on.
        uiState = uiState.copy(isHostCameraOff = mutedState?.isVideoMuted == true)
    }

    /**
     * The host's audio is played only while watching and not muted by the host.
     */
    internal fun refreshAudioMuted() {
        // Remote audio plays only when both conditions allow it: Watching and not muted by the
        // host gives false, so it plays; any other state mutes it.
        rtcEngine?.muteAllRemoteAudioStreams(mutedState?.isAudioMuted == true || state !is LiveStateAgora.Watching)
    }

    /**
     * Remote audio stays off if the local mute flag, the host's mute or a non-Watching state
     * holds.
     */
    internal fun applyLocalAudioMuted(muted: Boolean) {
        rtcEngine?.muteLocalAudioStream(muted)
        rtcEngine?.muteAllRemoteAudioStreams(muted || mutedState?.isAudioMuted == true || state !is LiveStateAgora.Watching)
        uiState = uiState.copy(isLocalMuted = muted)
    }

    // LiveStreamController.

    override fun setLiveStreamInfo(newLiveStream: LiveStreamInfoExtended?) {
        // The repository always gets the info; the machine is updated only once the state carries
        // joined data.
        liveRepo.setLiveStreamInfo(newLiveStream)
        if (newLiveStream != null && state.joinedLiveStreamData != null) {
            stateMachine.transition(LiveEventAgora.Update(livestream = newLiveStream))
        }
    }

    /**
     * This needs both an engine and a known host uid, and otherwise returns silently; onUserJoined
     * calls it again once the host appears.
     */
    override fun startPreview() {
        val engine = rtcEngine ?: return
        if (hostAgoraUid == 0) return
        val view = surfaceView ?: SurfaceView(this).also { surfaceView = it }
        engine.setupRemoteVideo(VideoCanvas(view, Constants.RENDER_MODE_HIDDEN, hostAgoraUid))
        // Reassigning with the same state pushes the new surfaceView to the UI.
        uiState = uiState.copy(state = state)
    }

    override fun stopPreview() {
        // A VideoCanvas with a null view detaches the host's video from any view.
        if (hostAgoraUid != 0) rtcEngine?.setupRemoteVideo(VideoCanvas(null, Constants.RENDER_MODE_HIDDEN, hostAgoraUid))
        surfaceView = null
        uiState = uiState.copy(state = state)
    }

    override fun switchCamera() {
        rtcEngine?.switchCamera()
    }

    override fun setVideoEnabled(isEnabled: Boolean) {
        // Stops or resumes receiving all remote video.
        rtcEngine?.muteAllRemoteVideoStreams(!isEnabled)
    }

    override fun setMuted(isMuted: Boolean) {
        applyLocalAudioMuted(isMuted)
    }

    /**
     * Attends again with the same Agora uid, e.g. after the viewer subscribed: the server's
     * answer moves the viewer between Watching and Observing.
     */
    override fun attendOnce(livestream: LiveStreamInfoExtended?) {
        // Does nothing without joined data. It changes state only when the server disagrees:
        // OBSERVING while Watching switches to Observing, and any other answer while Observing
        // switches to Watching; otherwise only the count changes. Failures are logged only.
        val data = state.joinedLiveStreamData ?: return
        scope.valrezaLaunch {
            runCatching {
                liveRepo.attendLiveAgora(data.livestream.liveId, data.watcher.uuid, localAgoraUid)
            }.onSuccess { attend ->
                uiState = uiState.copy(count = attend.count)
                val info = livestream ?: data.livestream
                if (attend.watcher.state == LiveStreamWatcherState.OBSERVING) {
                    if (state is LiveStateAgora.Watching) {
                        stateMachine.transition(LiveEventAgora.SwitchToObserving(info, attend.watcher))
                    }
                } else if (state is LiveStateAgora.Observing) {
                    stateMachine.transition(LiveEventAgora.SwitchToWatching(info, attend.watcher))
                }
            }.onFailure { Log.errorWithThrowable(TAG, "attendOnce failed", it) }
        }
    }

    /**
     * The observing notice is shown once per switch to Observing.
     */
    override fun setObservingDialogShown() {
        // Clearing the data keeps the UI from showing the notice again until the next switch.
        uiState = uiState.copy(observingDialogData = null)
    }

    override fun leave() {
        stateMachine.transition(LiveEventAgora.Leave)
    }

    private fun initChannels(data: LiveStreamDataAgora) {
        // At most one channel job runs. With no current uid no job starts, so a later call can
        // still open the channels.
        if (channelsJob != null) return
        val myUid = ValrezaRepository.getInstance().currentUid ?: return
        channelsJob = scope.valrezaLaunch {
            LiveStreamServiceInitAblyChannels(myUid, data.livestream.uid, data.livestream.liveId, this@LiveStreamService)()
        }
    }

    /**
     * The job is cancelled before the channels are disposed; a second call finds everything null
     * and does nothing more.
     */
    private fun disposeChannels() {
        channelsJob?.cancel()
        channelsJob = null
        presenceChannel?.disposeChannel()
        presenceChannel = null
        messageChannel?.disposeChannel()
        messageChannel = null
    }

    /**
     * The engine is created once and set up as a live-broadcast audience with video. A creation
     * failure is logged and returns null, which handleJoining turns into Error.
     */
    private fun ensureEngine(): RtcEngine? {
        if (rtcEngine == null) {
            rtcEngine = runCatching { RtcEngine.create(applicationContext, AGORA_APP_ID, rtcEventHandler) }
                .onFailure { Log.errorWithThrowable(TAG, "RtcEngine.create failed", it) }
                .getOrNull()
                ?.apply {
                    setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                    setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
                    enableVideo()
                }
        }
        return rtcEngine
    }

    /**
     * The channel is left before the engine is destroyed; the field is cleared so ensureEngine can
     * create a new engine later.
     */
    private fun releaseEngine() {
        if (rtcEngine != null) {
            rtcEngine?.leaveChannel()
            rtcEngine = null
            RtcEngine.destroy()
        }
    }

    companion object {
        const val TAG = "LiveStreamService"
        const val EXTRA_TARGET = "LiveStreamService.target"

        /**
         * The tree holds no Agora App ID; the channel and token come from the server.
         */
        private const val AGORA_APP_ID = ""

        /**
         * Static forwarders that call the service's own methods.
         */
        fun setLiveState(service: LiveStreamService, state: LiveStateAgora) = service.setLiveState(state)
        fun handleWatching(service: LiveStreamService, watching: LiveStateAgora.Watching) = service.handleWatching(watching)
    }
}
