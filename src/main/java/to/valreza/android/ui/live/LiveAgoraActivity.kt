/*
 * Shows a viewer's screen for one live stream. It reads the target user id and live id from the
 * launch intent, asks for the stream permissions on every start, and binds to LiveStreamService
 * only after they are granted. Calls that need the bound LiveStreamController, such as attendOnce
 * and leave, go through a queue: they run at once when bound, or are replayed in order when
 * onServiceConnected fires, and onStop unbinds again. The UI is a data-bound layout plus several
 * Compose views that share the view model's state and side-effect flows, with collectors tied to
 * the STARTED lifecycle.
 */
package to.valreza.android.ui.live

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ActivityLiveAgoraBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharedFlow
import analytics.AnalyticsTracker
import livestream.tracking.LivestreamAnalytics
import to.valreza.android.R
import to.valreza.android.api.model.SendGiftRequestOrigin
import to.valreza.android.api.model.SendGiftRequestSource
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.model.LiveStateAgora
import to.valreza.android.model.LiveStreamTarget
import to.valreza.android.model.LiveStreamWatcher
import to.valreza.android.model.LiveStreamWatcherObservingReason
import to.valreza.android.model.LiveTarget
import to.valreza.android.model.SendGiftDialogOption
import to.valreza.android.model.SendGiftDialogSize
import to.valreza.android.model.SendGiftDialogTarget
import to.valreza.android.model.SubscriptionCheckoutActivityInput
import to.valreza.android.model.SubscriptionCheckoutTarget
import to.valreza.android.repo.LiveRepository
import to.valreza.android.service.dpToPx
import to.valreza.android.ui.component.CustomToastItem
import to.valreza.android.ui.dialog.AlertDialogResultType
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.gift.SendGiftDialogFragment
import to.valreza.android.ui.live.dialog.LiveCastObservingHostOptionsDialog
import to.valreza.android.ui.live.dialog.LiveCastTranslationBottomSheet
import to.valreza.android.ui.live.dialog.LiveCastTranslationTutorialDialog
import to.valreza.android.ui.live.viewer.LiveCastFanViewerSkinScreen
import to.valreza.android.ui.model.liveCast.LiveCastCommonSideEffect
import to.valreza.android.ui.model.liveCast.LiveCastViewerSideEffect
import to.valreza.android.ui.model.liveCast.Membership
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.PermissionUtils
import to.valreza.android.utils.WindowLayoutObserver
import to.valreza.android.utils.SystemUiHelper
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.ui.subscription.checkout.SubscriptionCheckoutContract

/**
 * Hilt injects this activity, which lets viewModels() build the Hilt-provided LiveAgoraViewModel
 * that is shared by the data-bound layout and every Compose view here.
 */
@AndroidEntryPoint
class LiveAgoraActivity : LiveAgoraActivityBase() {

    internal val viewModel by viewModels<LiveAgoraViewModel>()
    internal lateinit var binding: ActivityLiveAgoraBinding

    /**
     * Set only in onCreate from the launch intent, so any method reading targetUid or liveId
     * depends on onCreate having found a LiveTarget.
     */
    internal lateinit var targetUid: String
    internal lateinit var liveId: String

    /**
     * These are activity-level states rather than remembered composable state, so onBackPressed
     * can read and close the translation sheets that the dialog ComposeView shows.
     */
    private val isTranslationSheetVisible = mutableStateOf(false)
    private val isTranslationToggleSheetVisible = mutableStateOf(false)

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires. A successful checkout re-runs attendOnce so the viewer
     * can join with the new membership.
     */
    private val checkoutLauncher = registerForActivityResult(SubscriptionCheckoutContract()) { result ->
        if (result?.isSuccessful == true) {
            invokeIfBoundElseDifferInterfaceCall("attendOnce") { it.attendOnce(null) }
        }
    }

    /**
     * A null membershipPlanId leaves plan selection to the checkout screen; the observing-reason
     * dialogs pass a concrete plan.
     */
    private fun launchSubscriptionCheckout(targetUid: String, membershipPlanId: String? = null) {
        checkoutLauncher.launch(
            SubscriptionCheckoutActivityInput(
                SubscriptionCheckoutTarget(targetUid, membershipPlanId)
            )
        )
    }

    /**
     * Each message from sendResultEvents is shown in a coroutine on lifecycleScope, because
     * showAlertEvent is launched there rather than called directly from the observer.
     */
    private fun initAlertEventObserver() {
        viewModel.sendResultEvents.observe(this) { msg: String? ->
            lifecycleScope.valrezaLaunch {
                showAlertEvent(msg)
            }
        }
    }

    /**
     * repeatOnLifecycle cancels the collector on stop and restarts it on start, so the camera-off
     * layout is only updated while visible; the other init collectors below work the same way.
     */
    private fun initCameraOffLayout() {
        lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectCameraOffLayout()
            }
        }
    }

    private fun initMenuButton() {
        binding.closedLayoutCloseButton.setOnClickListener { leave(true) }
    }

    private fun initCloseButton() {
        binding.errorLayoutCloseButton.setOnClickListener { leave(true) }
    }

    /**
     * Pairs the playing-layout collector with the send button; sendMessage reads its text from the
     * view model, which the data-bound input field feeds.
     */
    private fun initPlayingLayout() {
        lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectPlayingLayout()
            }
        }

        binding.sendMessageButton.setOnClickListener {
            viewModel.sendMessage()
        }
    }

    private fun initStateObserver() {
        lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectStateObserver()
            }
        }
    }

    /**
     * DisposeOnViewTreeLifecycleDestroyed keeps the composition alive across view detach until the
     * activity is destroyed. The two LaunchedEffect(Unit) blocks start the side-effect collectors
     * once per composition, and the fan skin is composed only while the live state is Observing or
     * Watching.
     */
    private fun initViewerScreen() {
        binding.composeViewModal.run {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val commonSideEffect = viewModel.liveCastViewerState.commonSideEffect
                val viewerSideEffect = viewModel.liveCastViewerState.viewerSideEffect
                LaunchedEffect(Unit) {
                    collectViewerSideEffect(viewerSideEffect)
                }
                LaunchedEffect(Unit) {
                    collectCommonSideEffect(commonSideEffect)
                }
                val uiState by viewModel.liveStateFlow.collectAsState()
                if (uiState is LiveStateAgora.Observing || uiState is LiveStateAgora.Watching) {
                    FanViewerSkinScreen()
                }
            }
        }
    }

    private fun initWarningDialog() {
        lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectWarningDialog()
            }
        }
    }

    /**
     * Called on every layout or inset change. It pads the content above the bottom inset and sizes
     * the keyboard background so the chat input sits above the keyboard. It also pads the overlays
     * below the top inset.
     */
    private fun initKeyboardInsets() {
        keyboardHelper = WindowLayoutObserver(this, binding.root).apply {
            start()
            setLayoutListener { topInset, bottomInset, isKeyboardVisible, imeHeight, forceShift ->
                binding.contentContainer.setPadding(0, 0, 0, bottomInset)

                // The status bar padding is derived from topInset by
                // statusBarHeightForAspectRatio. The extra 9dp bottom padding on the modal applies
                // only while the keyboard is up.
                val statusBarPadding = this@LiveAgoraActivity.statusBarHeightForAspectRatio(topInset)
                if (isKeyboardVisible) {
                    binding.composeViewModal.setPadding(0, statusBarPadding, 0, this@LiveAgoraActivity.dpToPx(9))
                } else {
                    binding.composeViewModal.setPadding(0, statusBarPadding, 0, 0)
                }

                // The view model flag keeps this from re-running on every layout pass: the
                // background is resized when the keyboard first appears, or again when forceShift
                // asks for it, and cleared once when it hides.
                if (
                    isKeyboardVisible &&
                    (!viewModel.isKeyboardShowing.value || forceShift)
                ) {
                    // keyboard is visible and keyboard background is victim of shift effect
                    val heightDiff = binding.remoteVideoViewContainer.bottom - (
                            binding.root.height - maxOf(bottomInset, imeHeight)
                            )
                    // Example: the video container ends at 2000px, the root is 2200px tall,
                    // bottomInset is 48 and imeHeight is 900. That gives 2000 - (2200 - 900) =
                    // 700px of background. If the container ends above the keyboard, the
                    // difference is negative and is clamped to 0.
                    updateKeyboardState(true, heightDiff.coerceAtLeast(0))
                } else if (!isKeyboardVisible && viewModel.isKeyboardShowing.value) {
                    updateKeyboardState(false, 0)
                }

                // keep the overlay layouts below the top inset
                val paddingTop = (topInset - binding.remoteVideoViewContainer.top).coerceAtLeast(0)
                listOf(
                    binding.loadingLayout,
                    binding.stateLayoutContainer,
                ).forEach {
                    it.setPadding(0, paddingTop, 0, 0)
                }
            }
        }
    }

    /**
     * Created in initKeyboardInsets and stopped in onDestroy; it stays null if onCreate returned
     * early.
     */
    private var keyboardHelper: WindowLayoutObserver? = null

    /**
     * Non-null only between onServiceConnected and either onServiceDisconnected or
     * unbindLiveService.
     */
    private var liveConnection: LiveStreamController? = null
    /**
     * True from bindService in bindLiveService until unbindService in unbindLiveService, whether or
     * not onServiceConnected has fired yet.
     */
    private var isServiceBound = false
    /**
     * Holds controller calls made while unbound; they are run in insertion order and the list is
     * cleared in onServiceConnected.
     */
    private val pendingInterfaceCalls: MutableList<(LiveStreamController) -> Unit> = mutableListOf()

    /**
     * If a controller is bound, the call runs right away and nothing is queued. Otherwise the tag
     * is logged and the call is appended for onServiceConnected to replay.
     */
    internal fun invokeIfBoundElseDifferInterfaceCall(tag: String, call: (LiveStreamController) -> Unit) {
        liveConnection?.also(call) ?: run {
            Log.verbose(LOG_TAG, "interfaceCall differed, tag: $tag")
            pendingInterfaceCalls += { call(it) }
        }
    }

    /**
     * Binding is always started by bindLiveService. The cast to LocalBinder assumes the service
     * runs in this process and hands back its local binder.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, binder: IBinder) {
            Log.info(LOG_TAG, "onServiceConnected")
            val service = (binder as LiveStreamService.LocalBinder).apply {
                setEventListener(ActivityStateListener(this@LiveAgoraActivity))
            }.service
            // liveConnection is set before the queue is flushed, so any controller call made
            // during the flush runs directly instead of being queued again.
            liveConnection = service
            pendingInterfaceCalls.onEach { it.invoke(service) }
                .also { Log.verbose(LOG_TAG, "invoke differed interfaceCall, size: ${it.size}") }
                .clear()
            // Points the view model at the service's own state and UI state, so what is shown
            // comes from the service rather than from the activity.
            viewModel.apply {
                setLiveState(service.state)
                setStreamUiState(service.uiState)
                setIsBound(true)
            }
        }

        // The platform calls this when the service connection is lost unexpectedly, not after
        // unbindService; unbindLiveService clears the same fields itself.
        override fun onServiceDisconnected(className: ComponentName?) {
            Log.info(LOG_TAG, "onServiceDisconnected")
            liveConnection = null
            viewModel.setIsBound(false)
        }
    }

    /**
     * Any non-null mixpanel value, true or false, records the leave event. Calls with no argument,
     * from back press and permission denial, record nothing. The event also needs both the user
     * type and the stream target to be known.
     */
    private fun leave(mixpanel: Boolean? = null) {

        mixpanel?.let {
            val isCeleb = viewModel.isLiveEnabled.value
            val target = viewModel.liveState.value?.joinedLiveStreamData?.livestream?.target
            if (isCeleb != null && target != null) {
                // The when covers both LiveStreamTarget values: ALL maps to a public stream and
                // SUBSCRIBER to a membership stream.
                val liveStreamType = when(target) {
                    LiveStreamTarget.ALL -> MixpanelEvent.LiveStreamType.PUBLIC
                    LiveStreamTarget.SUBSCRIBER -> MixpanelEvent.LiveStreamType.MEMBERSHIP
                }
                AnalyticsTracker.getInstance().trackLiveStreamType(
                    if (isCeleb) MixpanelEvent.UserType.CELEB else MixpanelEvent.UserType.FAN,
                    liveStreamType,
                    liveId,
                    targetUid,
                )
            }
        }

        // leave goes through the queue, so it runs now only if bound. finish follows without
        // waiting for it.
        invokeIfBoundElseDifferInterfaceCall("leave") { it.leave() }
        finish()
    }

    /**
     * keyboardBackgroundHeight is in pixels and becomes the view's exact layout height; 0
     * collapses it.
     */
    private fun updateKeyboardState(
        isShowing: Boolean,
        keyboardBackgroundHeight: Int
    ) {
        Log.verbose(LOG_TAG, "keyboard isShowing: $isShowing, height: $keyboardBackgroundHeight")
        viewModel.setKeyboardShowing(isShowing)
        binding.keyboardBackground.updateLayoutParams<ViewGroup.LayoutParams> {
            height = keyboardBackgroundHeight
        }
    }

    /**
     * The negative path of the permission dialog, leaving without an analytics event.
     */
    private fun exitLive() {
        leave()
    }

    /**
     * The positive path of the permission dialog; binding never starts any other way.
     */
    private fun startBinding() {
        bindLiveService()
    }

    /**
     * Opens a half-height gift dialog aimed at the streamer, tagged with the live source and this
     * live id as the origin.
     */
    internal fun openSendGiftDialog() {
        lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            SendGiftDialogFragment.show(
                supportFragmentManager,
                SendGiftDialogTarget(
                    targetUid,
                    SendGiftRequestSource.LIVE,
                    SendGiftRequestOrigin.Live(liveId = liveId),
                ),
                SendGiftDialogOption(SendGiftDialogSize.HALF),
            )
        }
    }

    /**
     * Wires the fan skin's callbacks. Back and leave go through leave(true), follow calls the view
     * model, notice opens the notice dialog, and ban forwards the target user and menu item. The
     * other callbacks only record analytics events for this live id and streamer.
     */
    @Composable
    private fun FanViewerSkinScreen() {
        LiveCastFanViewerSkinScreen(
            viewerCommonState = viewModel.liveCastViewerState,
            onBackClicked = { leave(true) },
            onGiftButtonClicked = {
                AnalyticsTracker.getInstance().trackLiveStreamStart(liveId, targetUid)
            },
            onActionButtonClicked = {
                viewModel.follow()
                AnalyticsTracker.getInstance().trackLiveStreamFollow(liveId, targetUid)
            },
                onNoticeClicked = { showNoticeDialog() },
                onChatClicked = {
                    LivestreamAnalytics.trackClickLivestreamChat(viewModel.ownerProfile.value?.uid ?: "")
                },
                onChatClicked2 = {
                    LivestreamAnalytics.trackClickLivestreamChatNew(viewModel.ownerProfile.value?.uid ?: "")
                },
                onChatTransIcClicked = {
                    LivestreamAnalytics.trackClickLivestreamChatTransIc(viewModel.ownerProfile.value?.uid ?: "")
                },
                onHeartClicked = {
                    AnalyticsTracker.getInstance().trackLiveStreamLike(liveId, targetUid)
                },
                onLiveEndButtonClicked = {
                    AnalyticsTracker.getInstance().trackLiveStreamEnd(liveId, targetUid)
                },
                onRecordButtonClicked = {
                    AnalyticsTracker.getInstance().trackLiveStreamRecord(liveId, targetUid)
                },
                onInviteButtonClicked = {
                    AnalyticsTracker.getInstance().trackLiveStreamInvite(liveId, targetUid)
                },
                onBanLiveStreamWatcher = { liveBanMenuItem: LiveBanMenuItem, targetUserId: String ->
                    viewModel.banLiveStreamWatcher(targetUserId, liveBanMenuItem)
                }
            )
        }

    /**
     * Back closes the translation sheet first, then the toggle sheet, and leaves the stream only
     * when neither is open.
     */
    override fun onBackPressed() {
        when {
            isTranslationSheetVisible.value -> isTranslationSheetVisible.value = false
            isTranslationToggleSheetVisible.value -> isTranslationToggleSheetVisible.value = false
            else -> leave()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a LiveTarget the activity finishes before inflating anything. Calling finish in
        // onCreate makes the platform go straight to onDestroy, skipping onStart, onResume and the
        // permission request.
        val liveTarget = intent.getParcelableExtra<LiveTarget>(KEY_LIVE_TARGET)
        if (liveTarget == null) {
            Log.debug(LOG_TAG, "invalid target")
            finish()
            return
        } else {
            targetUid = liveTarget.targetUid
            liveId = liveTarget.liveId
        }

        // The data-bound layout needs a lifecycle owner to observe LiveData and the view model for
        // its expressions.
        binding = ActivityLiveAgoraBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@LiveAgoraActivity
            viewModel = this@LiveAgoraActivity.viewModel
        }

        setContentView(binding.root)

        SystemUiHelper.setDefaultStatusBarColor(window)
        SystemUiHelper.setLightStatusBar(window, false)
        SystemUiHelper.setStatusBarColor(window, android.R.color.transparent)
        // Keeps the screen on while the stream is shown, since viewers do not touch the screen for
        // long stretches.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Hands the keyboard-enabled view and the send button to setIgnoredViewIds of the base
        // class.
        setIgnoredViewIds(
            listOf(
                R.id.keyboardEnabledView,
                R.id.sendMessageButton
            )
        )

        // The collectors only start at STARTED, so their order here does not depend on binding;
        // the service state reaches the view model later, in onServiceConnected.
        initStateObserver()
        initCameraOffLayout()
        initPlayingLayout()
        initMenuButton()
        initCloseButton()
        initKeyboardInsets()
        binding.toastComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CustomToastItem(window = window)
            }
        }

        initViewerScreen()

        // The tutorial and observing-host dialog flags are remembered locally and switched by
        // collectTutorialEffect from the viewer side effects. The translation sheets use the
        // activity-level states instead so back presses can close them.
        binding.dialogComposeView.setContent {
            val uiState = viewModel.liveCastViewerState.viewerMainUiState.collectAsState().value
            var isTranslationInitialTutorialDialogVisible by remember { mutableStateOf(false) }
            var isObservingHostDialogVisible by remember { mutableStateOf(false) }
            val viewerSideEffect = viewModel.liveCastViewerState.viewerSideEffect

            LaunchedEffect(Unit) {
                collectTutorialEffect(
                    viewerSideEffect,
                    showInitialTutorialDialog = { isTranslationInitialTutorialDialogVisible = it },
                    showExitTutorialDialog = { isObservingHostDialogVisible = it },
                )
            }

            // Exiting from this dialog goes through leave(true), so it records the analytics event
            // like the back button in the skin.
            LiveCastObservingHostOptionsDialog(
                isDialogVisible = isObservingHostDialogVisible,
                onDismiss = { isObservingHostDialogVisible = false },
                isTranslationOn = uiState.liveCastChatMainState.enableAutoTranslation,
                onTranslationToggle = { viewModel.toggleAutoTranslationState() },
                onExitLiveStream = { leave(true) },
                onShareItemClicked = ShareViewNavigateAction(this@LiveAgoraActivity),
            )

            LiveCastTranslationTutorialDialog(
                isVisible = isTranslationInitialTutorialDialogVisible,
                onDismissRequest = { isTranslationInitialTutorialDialogVisible = false },
                onExpanded = { viewModel.toggleAutoTranslationState() }
            )

            LiveCastTranslationBottomSheet(
                isTranslationSheetVisible = isTranslationSheetVisible,
                isTranslationToggleSheetVisible = isTranslationToggleSheetVisible,
                translationDialogTargetMessage = uiState.liveCastChatMainState.translationDialogTargetMsg,
                translationToggleTargetMessage = uiState.liveCastChatMainState.translationToggleDialogTargetMsg,
                onDismissRequest = {
                    isTranslationSheetVisible.value = false
                    isTranslationToggleSheetVisible.value = false
                },
                onDismissTranslationDialog = { viewModel.clearTranslationDialogTargetMsg() },
                onDismissTranslationToggleDialog = { viewModel.clearTranslationToggleDialogTargetMsg() },
            )
        }

        initAlertEventObserver()
        initWarningDialog()
    }

    /**
     * The layout observer is stopped before super.onDestroy so its listener no longer touches the
     * binding.
     */
    override fun onDestroy() {
        keyboardHelper?.stop()
        keyboardHelper = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Binding waits for both the permission result and the service
        // connection, which arrive later, so this call is usually queued and replayed on connect.
        invokeIfBoundElseDifferInterfaceCall("attendOnce") { it.attendOnce(null) }
    }

    override fun onStart() {
        Log.verbose(LOG_TAG, "onStart")
        super.onStart()
        // Permissions are requested on every start, because onStop always unbinds and only the
        // permission callback binds again.
        requestPermission()
    }

    override fun onStop() {
        Log.verbose(LOG_TAG, "onStop")
        // Unbinding on every stop means the controller is never held while the activity is in the
        // background.
        unbindLiveService()
        super.onStop()
    }

    /**
     * A View can have only one parent, so the service's surface view is removed from any previous
     * container before it is added here. Note that removeAllViews clears every child of that old
     * parent, not just the surface. The childCount check keeps it from being added twice.
     */
    private fun addRemoteView() {
        if (binding.remoteVideoViewContainer.childCount == 0) {
            liveConnection?.surfaceView?.let { v ->
                Log.verbose(LOG_TAG, "addRemoteView, parent: ${v.parent}")
                (v.parent as? ViewGroup)?.removeAllViews()
                binding.remoteVideoViewContainer.addView(v)
            }
        }
    }

    private fun removeRemoteView() {
        if (binding.remoteVideoViewContainer.childCount != 0) {
            Log.verbose(LOG_TAG, "removeRemoteView")
            binding.remoteVideoViewContainer.removeAllViews()
        }
    }

    /**
     * PermissionUtils handles the results and calls startBinding or exitLive, so this launcher is
     * the only route to binding the service.
     */
    private var permissionRequestLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        PermissionUtils.launchPermissionDialog(
            this,
            requestLauncherResult = results,
            onGranted = { startBinding() },
            onCancelled = { exitLive() }
        )
    }

    private fun requestPermission() {
        Log.verbose(LOG_TAG, "requestPermission")
        // Requests every permission listed in LiveRepository.permissions in one system prompt.
        permissionRequestLauncher.launch(LiveRepository.permissions.toTypedArray())
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. The intent carries the same target
     * user and live id. A failure is logged and reported but not rethrown, which leaves the
     * activity unbound.
     */
    private fun bindLiveService() {
        try {
            Log.info(LOG_TAG, "bindService, targetUid: $targetUid, liveId: $liveId")
            IntentUtils.getInstance().getLiveStreamServiceIntent(
                this,
                targetUid,
                liveId,
            ).also {
                bindService(it, serviceConnection, BIND_AUTO_CREATE)
                isServiceBound = true
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(LOG_TAG, "bindService failed", tr = e)
            ValrezaSentry.capture(e)
        }
    }

    /**
     * unbindService is called whenever bindService was called, even before a controller is held.
     * isBound is cleared either way, so
     * the view model never reports a stale binding.
     */
    private fun unbindLiveService() {
        try {
            Log.info(LOG_TAG, "unbindService, isBounded: ${liveConnection != null}")
            if (isServiceBound) {
                isServiceBound = false
                unbindService(serviceConnection)
            }
            liveConnection = null
            viewModel.setIsBound(false)
        } catch (e: Exception) {
            Log.errorWithThrowable(LOG_TAG, "unbindService failed", tr = e)
            ValrezaSentry.capture(e)
        }
    }

    /**
     * Focus is requested first because showSoftInput only opens the keyboard for the focused view;
     * the chat list is shown alongside it.
     */
    internal fun showKeyboard() {
        binding.chatInputField.requestFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            binding.chatInputField,
            InputMethodManager.SHOW_IMPLICIT
        )
        viewModel.setChatListVisibility(true)
    }

    private fun showGiftHistoryDialog() {
        LiveGiftHistoryDialogFragment.show(supportFragmentManager, liveId, targetUid)
    }

    /**
     * Nothing is shown until the owner profile is loaded. The follow, its analytics event and
     * onConfirmed run only when the dialog returns CONFIRM; onConfirmed runs from follow's own
     * callback.
     */
    internal fun showNotFollowingDialog(onConfirmed: (() -> Unit)? = null) {
        val name = viewModel.ownerProfile.value?.getSafeName(this@LiveAgoraActivity)

        if (name != null) {
            lifecycleScope.valrezaLaunch {
                val result = LiveFollowDialogFragment.show(supportFragmentManager, name)?.awaitResult()
                if (result == AlertDialogResultType.CONFIRM) {
                    AnalyticsTracker.getInstance().trackLiveStreamFollow(liveId, targetUid)
                    viewModel.follow { onConfirmed?.invoke() }
                }
            }
        }
    }

    /**
     * The dialog opens only when a notice text exists; the translation may be null.
     */
    private fun showNoticeDialog() {
        lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            viewModel.noticeText.value?.let {
                LiveNoticeDialogFragment.show(
                    fragmentManager = supportFragmentManager,
                    noticeText = it,
                    noticeTranslationText = viewModel.noticeTranslationBinding.value,
                )
            }
        }
    }

    internal fun showObservingDialog(containers: LiveStreamWatcher) {
        lifecycleScope.valrezaLaunch {
            showObservingWatcherDialog(containers)
        }
    }

    /**
     * A null result means the dialog was not shown or gave no result, and the method returns.
     * Either accept result starts checkout for the membership's plan, and a successful checkout
     * re-runs attendOnce through checkoutLauncher.
     */
    internal suspend fun showObservingReasonSolveDialog(memberShip: Membership) {
        val dialogTitle = getString(R.string.live_observer_reason_membership_subscribe_dialog_title)
        val dialogBody = getString(R.string.live_observer_reason_membership_subscribe_dialog_body, memberShip.title)
        val result = ObservingReasonDialog.show(
            supportFragmentManager,
            dialogTitle,
            dialogBody,
        )?.awaitResult() ?: return
        when(result) {
            ConfirmDialogResultType.ACCEPT, ConfirmDialogResultType.ACCEPT_KEEP_OPEN -> {
                launchSubscriptionCheckout(memberShip.targetUid, memberShip.membershipPlanId)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Same flow as the dialog above, except the creator uid and plan id are taken from
     * membershipToJoin's uid and id.
     */
    private suspend fun showObservingReasonSolveDialogAfterOpened(observingReason: LiveStreamWatcherObservingReason.Membership) {
        val membership = observingReason.membershipToJoin
        val dialogTitle = getString(R.string.live_observing_reason_dialog_after_opened_title)
        val dialogBody = getString(
            R.string.live_observing_reason_dialog_after_opened_description_v2,
            membership.title,
        )
        val result = ObservingReasonDialog.show(
            supportFragmentManager,
            dialogTitle,
            dialogBody,
        )?.awaitResult() ?: return
        when(result) {
            ConfirmDialogResultType.ACCEPT, ConfirmDialogResultType.ACCEPT_KEEP_OPEN -> {
                launchSubscriptionCheckout(membership.uid, membership.id)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * A result or error message from the view model, shown as a snackbar above the keyboard
     * background as on the host's screen.
     */
    private fun showAlertEvent(msg: String?) {
        DefaultSnackbars.create(binding.root, msg)
            .show(binding.keyboardBackground)
    }

    private suspend fun collectCameraOffLayout() = coroutineScope {
        observeCameraOffLayout(this@LiveAgoraActivity)
    }

    private suspend fun collectPlayingLayout() = coroutineScope {
        PlayingLayoutCollector(this@LiveAgoraActivity).collect(this)
    }

    private suspend fun collectStateObserver() = coroutineScope {
        LiveAgoraStateObserver(this@LiveAgoraActivity)(this)
    }

    private suspend fun collectViewerSideEffect(viewerSideEffect: SharedFlow<LiveCastViewerSideEffect>) = coroutineScope {
        LiveAgoraViewerEffectWatch(viewerSideEffect, this@LiveAgoraActivity)(this)
    }

    private suspend fun collectCommonSideEffect(commonSideEffect: SharedFlow<LiveCastCommonSideEffect>) {
        InitViewerScreenCollector(commonSideEffect, this).collectSideEffects()
    }

    private suspend fun collectWarningDialog() {
        WarningDialogCollector(this).collectWarnings()
    }

    /**
     * Opens the translation tutorial and the observing host's options from the viewer side effects.
     */
    private suspend fun collectTutorialEffect(
        viewerSideEffect: SharedFlow<LiveCastViewerSideEffect>,
        showInitialTutorialDialog: (Boolean) -> Unit,
        showExitTutorialDialog: (Boolean) -> Unit,
    ) {
        viewerSideEffect.collect {
            when (it) {
                LiveCastViewerSideEffect.TranslationTutorialDialogShow -> showInitialTutorialDialog(true)
                LiveCastViewerSideEffect.HostMoreBtnDialogShow -> showExitTutorialDialog(true)
                else -> Unit
            }
        }
    }

    /**
     * Tells an observing viewer why: a membership to join opens the subscribe dialog, adult
     * content the adult certification (a certified viewer attends again).
     */
    private suspend fun showObservingWatcherDialog(watcher: LiveStreamWatcher) {
        when (val reason = watcher.observingReason) {
            is LiveStreamWatcherObservingReason.Membership -> showObservingReasonSolveDialogAfterOpened(reason)
            LiveStreamWatcherObservingReason.Adult -> checkCertified(false, targetUid, LiveAgoraAttendAction(this))
            null -> Unit
        }
    }

    companion object {
        /**
         * The intent extra key under which the caller must put a parcelable LiveTarget for
         * onCreate to accept the launch.
         */
        const val KEY_LIVE_TARGET = "LiveAgora.target"

        const val LOG_TAG = "LiveAgora"

        internal fun showGiftHistoryOf(activity: LiveAgoraActivity) = activity.showGiftHistoryDialog()
        internal fun showNotFollowingDialogOf(activity: LiveAgoraActivity, onConfirmed: () -> Unit) =
            activity.showNotFollowingDialog(onConfirmed)
        internal fun showKeyboardOf(activity: LiveAgoraActivity) = activity.showKeyboard()
        internal fun addRemoteViewOf(activity: LiveAgoraActivity) = activity.addRemoteView()
        internal fun removeRemoteViewOf(activity: LiveAgoraActivity) = activity.removeRemoteView()
    }
}
