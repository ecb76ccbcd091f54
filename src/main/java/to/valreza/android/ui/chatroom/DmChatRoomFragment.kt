/*
 * Drives a one-to-one chat room screen by wiring a view model to a mix of data-bound views,
 * Compose panels, dialogs and activity launchers. Navigation arguments give the room target in
 * onCreate, and the chat id and send options are read from it afterwards. User actions flow into
 * the view model, and the fragment collects the model's flows and events to open drawers, show
 * snackbars and refresh data-binding. Media sending runs as a chain: a permission request, then a
 * media selector or audio recorder, then a send-media screen whose result goes back to the view
 * model. Most confirmations run as coroutines that show a dialog, suspend on its result and then
 * call into the view model or close the screen.
 */
package to.valreza.android.ui.chatroom

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.chat.ChatRoomAction
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DrawerChatRoomBinding
import app.databinding.FragmentDmChatRoomBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import chatroom.drawer.ChatMediaClickListener
import chatroom.drawer.ChatRoomDrawerMediaAdapter
import timber.log.Timber
import to.valreza.android.R
import to.valreza.android.api.model.Emoticon
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.data.model.ReportViolationFrom
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.AudioOptionSelectDialogOptions
import to.valreza.android.model.ChatMediaItem
import to.valreza.android.model.ChatMessageMenuItem
import to.valreza.android.model.ChatNoticeSubsPlanList
import to.valreza.android.model.ChatRoomReservedAction
import to.valreza.android.model.Cid
import to.valreza.android.model.DmChatRoomSnackBarAction
import to.valreza.android.model.Profile
import to.valreza.android.model.SendMediaConfigMode
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.model.SubscriptionCheckoutActivityInput
import to.valreza.android.model.SubscriptionCheckoutActivityResult
import to.valreza.android.model.SubscriptionCheckoutTarget
import to.valreza.android.repo.PurchaseRepository
import to.valreza.android.ui.adultCertification.AdultCertificationBottomSheetDialogFragment
import to.valreza.android.ui.chatroom.dialog.LiveCallTutorialDialog
import to.valreza.android.ui.chatroom.item.composeContent.ChatRoomChatList
import to.valreza.android.ui.chatroom.item.composeContent.misaTo.MisaToToggleBtn
import to.valreza.android.ui.common.AudioRecordEvent
import to.valreza.android.ui.common.AudioRecordLauncher
import to.valreza.android.ui.common.PermissionRequestLauncher
import to.valreza.android.ui.common.SendMediaLauncher
import to.valreza.android.ui.common.mediaSelector.MediaSelection
import to.valreza.android.ui.common.mediaSelector.MediaSelector
import to.valreza.android.ui.common.mediaSelector.MediaSelectorException
import to.valreza.android.ui.common.mediaSelector.MediaSelectorMode
import to.valreza.android.ui.dialog.AlertDialogFragment
import to.valreza.android.ui.dialog.AlertDialogResultType
import to.valreza.android.ui.dialog.BlockConfirmBottomSheetDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.InfoDialogFragment
import to.valreza.android.ui.dialog.UnblockConfirmBottomSheetDialogFragment
import to.valreza.android.ui.dialog.birthday.SendBirthdayGiftDialogFragment
import to.valreza.android.ui.dialog.report.ReportDialog
import to.valreza.android.ui.feed.editor.AudioOptionSelectDialogFragment
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityTarget
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomBannerInfo
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener
import to.valreza.android.ui.model.dialog.ReportViolationTypeListItem
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityInput
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityResult
import to.valreza.android.ui.subscription.checkout.SubscriptionCheckoutContract
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.DefaultSnackBar
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SimpleSnackBar
import to.valreza.android.utils.SnackBarData
import to.valreza.android.utils.SnackBarDuration
import to.valreza.android.utils.SuccessSnackBar
import to.valreza.android.utils.showAbove
import to.valreza.android.ui.chatroom.DmChatRoomFragment.Companion.TAG
import to.valreza.android.utils.hideKeyboard
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logResult
import to.valreza.android.utils.navigateSafe
import app.ui.mention.MentionAutoCompleteTextView

/**
 * Hilt entry point, so the view model from viewModels() and any injected members are supplied by
 * Hilt. The binding and every Compose host exist only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint
class DmChatRoomFragment : DmChatRoomFragmentBase<DmChatRoomViewModel>() {

    /**
     * Typed navigation arguments, read once in onCreate to fill target.
     */
    private val navArgs: DmChatRoomFragmentArgs by navArgs()

    /**
     * Assigned in onCreate from navArgs. Reading it earlier, including through dmCid, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var target: ChatRoomTarget.Dm

    // The base class reads the same target under this name.
    override val chatRoomTarget: ChatRoomTarget.Dm get() = target

    /**
     * Registered in onCreate by registerForSubscriptionCheckoutResult and used by
     * launchSubscriptionCheckout. A successful checkout triggers viewModel.refresh().
     */
    lateinit var checkoutLauncher: ActivityResultLauncher<SubscriptionCheckoutActivityInput>

    private var _binding: FragmentDmChatRoomBinding? = null
    /**
     * Non-null view of _binding. Reading it before onCreateView or after onDestroyView throws
     * NullPointerException, so callbacks that can outlive the view must not touch it.
     */
    internal val binding: FragmentDmChatRoomBinding
        get() = _binding!!

    lateinit var drawerBinding: DrawerChatRoomBinding

    // The list's audio players, set up by the base fragment in onViewCreated.
    private val presenter: PlayerController get() = chatContentHelper

    /**
     * Makes the reserved action from navigation run at most once per fragment instance. It is
     * saved under KEY_IS_HANDLED and restored in onCreate, so recreation does not replay the
     * action.
     */
    private var isHandled = false

    /**
     * Holds the draft message text. Its text is attached to every SendMediaActivityInput and
     * written to the saved state so the draft survives recreation.
     */
    internal lateinit var tagEditText: MentionAutoCompleteTextView

    /**
     * Each permission launcher is built once per fragment instance, and its callback starts the
     * next step of its flow. Here that step is RECORD_AUDIO → startAudioRecording →
     * audioRecordLauncher.
     */
    private val recordAudioPermissionRequestLauncher = PermissionRequestLauncher(this) {
        startAudioRecording()
    }

    /**
     * Audio file flow: the storage or media-audio permission leads to the media selector in AUDIO
     * mode.
     */
    private val sendAudioPermissionRequestLauncher = PermissionRequestLauncher(this) {
        onSendAudioPermissionGranted()
    }

    private val sendPhotoPermissionRequestLauncher = PermissionRequestLauncher(this) {
        onSendPhotoPermissionGranted()
    }

    private val sendVideoPermissionRequestLauncher = PermissionRequestLauncher(this) {
        onSendVideoPermissionGranted()
    }

    /**
     * Turns the selector outcome into the send-media screen. Images, videos and audios each map to
     * the matching SendMediaConfigMode, and a cancel does nothing.
     */
    private val mediaSelectorLauncher = MediaSelector(this) { result ->
        when (result) {
            is MediaSelection.Selected -> {
                // A selection with an empty list is ignored, so the send-media screen never opens
                // with nothing to send.
                if (result.mediaList.isNotEmpty()) {
                    val mode = when (result) {
                        is MediaSelection.Selected.SelectedImages -> SendMediaConfigMode.ImageMode(result.mediaList)
                        is MediaSelection.Selected.SelectedVideos -> SendMediaConfigMode.VideoMode(result.mediaList)
                        is MediaSelection.Selected.SelectedAudios -> SendMediaConfigMode.AudioMode(result.mediaList)
                    }
                    // Sends the current draft text along with the media, together with the
                    // renew-notification flag from the target.
                    sendMediaLauncher.launch(
                        SendMediaActivityInput(
                            mode,
                            dmCid,
                            tagEditText.text.toString(),
                            fromSubscriptionRenewNotification = target.fromSubscriptionRenewNotification
                        )
                    )
                }
            }
            is MediaSelection.Failed -> {
                // Only a MediaSelectorException supplies a readable message. Any other exception,
                // or a detached fragment with no context, leaves message null for
                // showSimpleSnackBar.
                val message = context?.let { context ->
                    val exception = result.exception
                    if (exception is MediaSelectorException) exception.getDisplayMessage(context) else null
                }
                showSimpleSnackBar(message)
            }
            is MediaSelection.Canceled -> Unit
        }
    }

    /**
     * A successful recording is sent as a single-item audio list through the same send-media
     * screen as picked files.
     */
    private val audioRecordLauncher = AudioRecordLauncher(this) { event ->
        when (event) {
            is AudioRecordEvent.Succeeded -> {
                sendMediaLauncher.launch(
                    SendMediaActivityInput(
                        SendMediaConfigMode.AudioMode(listOf(event.media)),
                        dmCid,
                        tagEditText.text.toString(),
                        fromSubscriptionRenewNotification = target.fromSubscriptionRenewNotification
                    )
                )
            }
            is AudioRecordEvent.Canceled -> Unit
        }
    }

    /**
     * Referenced by the two launchers above, but only from inside their callbacks, which run after
     * construction. Declaring it later is therefore fine. The result is handed to the view model
     * through intentListener.
     */
    private val sendMediaLauncher = SendMediaLauncher(this) { result: SendMediaActivityResult ->
        Timber.tag(TAG).d("sendMediaLauncher result: $result")
        intentListener.onSendMediaResult(result)
    }

    override val viewModel: DmChatRoomViewModel by viewModels()

    /**
     * Same object as viewModel, seen through the intent-listener interface. The lazy delegate
     * defers the viewModels() lookup until first use.
     */
    private val intentListener: DmChatRoomUiIntentListener by lazy { viewModel }

    /**
     * Derived on every read from target, so it shares target's onCreate precondition.
     */
    private val dmCid: Cid.DmCid
        get() = target.cid

    /**
     * target must be assigned before anything reads dmCid. The checkout launcher is registered
     * here because activity-result launchers must be registered while the fragment is being
     * created, not on demand later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        target = navArgs.target
        Log.debug(TAG, "chatRoomTarget: $target")
        // Without saved state, isHandled keeps its false default, so a fresh instance will run the
        // reserved action.
        if (savedInstanceState != null) {
            isHandled = savedInstanceState.getBoolean(KEY_IS_HANDLED, false)
        }
        registerForSubscriptionCheckoutResult()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wraps the activity context in the ChatRoom style so every inflated view uses that theme.
        // The original inflater is used only if the clone comes back null.
        val themedInflater: LayoutInflater? = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.ChatRoom))
        // Data-binding receives the view lifecycle owner, so LiveData and flow expressions in the
        // layout stop updating when the view is destroyed.
        _binding = FragmentDmChatRoomBinding.inflate(themedInflater ?: inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@DmChatRoomFragment.viewModel
            uiState = this@DmChatRoomFragment.viewModel.uiState
            uiIntentListener = this@DmChatRoomFragment.viewModel
            presenter = this@DmChatRoomFragment.viewModel.eventFlow
        }
        // Runs right after _binding is set, because it attaches the listener to
        // binding.chatRoomDrawerLayout.
        decorateDrawer()
        // Locked closed, the drawer cannot be opened by a swipe. DrawerLayout still allows
        // programmatic open and close, which is how openDrawerEvent and closeDrawerEvent drive it.
        _binding?.chatRoomDrawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        val editText = MentionAutoCompleteTextView(context)
        // Restores the draft saved under "messageInput" in onSaveInstanceState. A missing key
        // leaves the field empty.
        savedInstanceState?.getString("messageInput")?.let { editText.setText(it) }
        tagEditText = editText

        // Each ComposeView below hosts one self-contained piece of the screen inside
        // MaterialTheme, reading state straight from the view model.
        binding.toolbarHamburgerButton.setContent {
            MaterialTheme {
                renderHamburgerButton()
            }
        }
        binding.composeToolbar.setContent {
            MaterialTheme {
                renderDmChatToolbar()
            }
        }
        binding.misaToReRollMenu.setContent {
            MaterialTheme {
                renderMisaToRerollMenu()
            }
        }

        val composeToast = binding.composeScreenToast
        // The toast composition is disposed as soon as its view leaves the window. The other hosts
        // below keep theirs until the view-tree lifecycle is destroyed.
        composeToast.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        composeToast.setContent {
            MaterialTheme {
                renderActivityToast()
            }
        }

        binding.misaToToggleBtn.setContent {
            // Recomposes whenever uiIntentFlow state changes. The toggle button is drawn only
            // while toggleText is non-empty, so an empty string hides it entirely.
            val misaToToggleText = viewModel.eventFlow.state.collectAsState().value.dmChatRoomMisaToBtnState.btnLabel
            if (misaToToggleText.isNotEmpty()) {
                MisaToToggleBtn(misaToToggleText, { viewModel.onMisaToToggleClicked() })
            }
        }

        val composeMediaSelector = binding.composeMediaSelector
        // The media-selector sheet lives until the view lifecycle is destroyed, not merely until
        // it is detached from the window.
        composeMediaSelector.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeMediaSelector.setContent {
            MaterialTheme {
                renderModalBottomSheet()
            }
        }

        val composeInput = binding.sendInputGroup
        composeInput.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeInput.setContent {
            MaterialTheme {
                renderChatInput()
            }
        }

        val composeEmoticon = binding.chatRoomSelectedEmoticonComponent
        composeEmoticon.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeEmoticon.setContent {
            // The selected emoticon is collected as state, so picking or clearing one recomposes
            // only this host.
            val emoticon = viewModel.eventFlow.state.collectAsState().value.chatRoomInputMainState.selectedEmoticon
            MaterialTheme { renderSelectedEmoticon(emoticon) }
        }

        // ChatRoomBanner 적용
        val composeBanner = binding.chatRoomBanner
        composeBanner.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeBanner.setContent {
            // Collected with a delegate, so any uiState change rebuilds the banner info.
            val state by viewModel.uiState.collectAsState()
            // Notice text is passed only while the banner is marked visible, otherwise null. The
            // pending-purchase flag is always passed through.
            val bannerInfo = ChatRoomBannerInfo(
                if (state.isNoticeBannerVisible) state.noticeBannerText else null,
                state.hasPendingPurchaseConfirm
            )
            MaterialTheme {
                renderChatRoomBanner(bannerInfo = bannerInfo)
            }
        }
        return binding.root
    }

    /**
     * Clears the room, stops audio and releases the chat list while the view model outlives the
     * view. _binding is nulled last, so nothing earlier loses access to the views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        resetChatRoom()
        chatContentHelper.pause()
        viewModel.releaseChatList()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // a pending skip flag consumes this resume instead of reloading the room
        if (viewModel.skipNextRefresh) {
            viewModel.skipNextRefresh = false
        } else {
            viewModel.onResume()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the once-only marker for reserved actions, read back in onCreate with
        // KEY_IS_HANDLED.
        outState.putBoolean(KEY_IS_HANDLED, isHandled)
        // to prevent input message loss after activity relaunch
        outState.putString("messageInput", tagEditText.text.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment result listeners are bound to the view lifecycle, so they are registered again
        // for every new view.
        registerChildFragmentListeners()
        // Back presses are handled in priority order. The end-side drawer check comes first and
        // closes that drawer. A visible send-media panel comes next and is hidden along with the
        // keyboard. Only then does the screen itself close.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Log.debug(TAG, "onBackPressed")
            val drawerLayout = binding.chatRoomDrawerLayout
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END, true)
                return@addCallback
            }
            // Any state other than HIDDEN, for example SELECT_MEDIA_TYPE set by onAddMediaClick,
            // counts as an open panel.
            val sendMediaState = viewModel.sendMediaState.value
            if (sendMediaState != SendMediaState.HIDDEN) {
                viewModel.sendMediaState.value = SendMediaState.HIDDEN
                this@DmChatRoomFragment.hideKeyboard()
                return@addCallback
            }
            closeIfNoBackStack()
        }

        // Applies the top and bottom system insets as margins on the root. The insets are returned
        // unchanged, so they are passed on rather than consumed.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            val systemWindowInsetTop = insets.systemWindowInsetTop
            val systemWindowInsetBottom = insets.systemWindowInsetBottom
            val root = binding.root
            root.layoutParams = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = systemWindowInsetTop
                bottomMargin = systemWindowInsetBottom
            }
            insets
        }

        // Snackbar events are collected only while the fragment is at least STARTED. Collection
        // restarts on every return to STARTED.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.snackBarEvent.collect { showDefaultMessage(it) }
            }
        }

        initSubscriptionEventListener()

        // Runs on every view creation, but handleReservedAction itself guarantees one execution
        // per isHandled lifetime.
        target.reservedAction?.let {
            handleReservedAction(it)
        }

        viewModel.isScrollButtonVisible.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the button area's layout space reserved.
            binding.scrollBottomLayout.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }

        // Both buttons scroll to index 0, which scrollToBottom treats as the bottom of the chat
        // list.
        listOf(binding.newMessageButton, binding.goToBottomButton).forEach { button ->
            button.setOnClickListener { scrollToBottom() }
        }

        // These set up event collectors and the Compose list. They all depend on the view
        // lifecycle, so they run here rather than in onCreate.
        initToolbar()
        initDrawerMenu()
        initChatList()
        initUiStateObserver()
        trackEnterDmMessageRoom()
        // The view model's one-off events, its snackbar messages and the store's side effects.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch { collectUiEvents(this@DmChatRoomFragment, this) }
        viewLifecycleOwner.lifecycleScope.valrezaLaunch { collectUiMessageEvents(this@DmChatRoomFragment) }
        viewLifecycleOwner.lifecycleScope.valrezaLaunch { collectChatRoomSideEffects(this, this@DmChatRoomFragment) }
        // The room's dialogs (adult certification first) once its data is loaded.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch { LoadingStateObserver(this@DmChatRoomFragment).observeLoadingState() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.debug(
            TAG,
            "onActivityResult, requestCode is $requestCode / resultCode is $resultCode / data is $data"
        )
        Log.debug(TAG, "ADULT_CERT_REQUEST is $ADULT_CERT_REQUEST_CODE / Activity.RESULT_OK is ${Activity.RESULT_OK}")
        // A RESULT_OK reply with data keeps the room open only when its RESULT extra is exactly
        // SUCCESS. Every other combination of request code, result code and data reaches
        // closeIfNoBackStack.
        if (requestCode == ADULT_CERT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringExtra("RESULT").let { result ->
                if (result.isNullOrEmpty() || result != "SUCCESS") {
                    // 성인인증에 성공하지 않았을 때만 메시지 입력창을 종료한다.
                    closeIfNoBackStack()
                }
            }
        } else {
            closeIfNoBackStack()
        }
    }

    private fun startAudioRecording() {
        audioRecordLauncher.launch()
    }

    private fun onSendAudioPermissionGranted() {
        mediaSelectorLauncher.launch(MediaSelectorMode.AUDIO)
    }

    private fun onSendPhotoPermissionGranted() {
        mediaSelectorLauncher.launch(MediaSelectorMode.IMAGE)
    }

    private fun onSendVideoPermissionGranted() {
        mediaSelectorLauncher.launch(MediaSelectorMode.VIDEO)
    }

    /**
     * Suspends on the option dialog. If the dialog cannot be shown it returns without doing
     * anything, and other options are ignored.
     */
    private fun openAudioDialog() {
        lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            val dialog = AudioOptionSelectDialogFragment.show(requireActivity().supportFragmentManager)
                ?: return@valrezaLaunch
            when (dialog.awaitResult()) {
                AudioOptionSelectDialogOptions.VOICE_RECORD -> {
                    // Voice recording needs only RECORD_AUDIO. Once granted, startAudioRecording
                    // opens the recorder.
                    recordAudioPermissionRequestLauncher.launchPermissions(arrayOf("android.permission.RECORD_AUDIO"))
                }
                AudioOptionSelectDialogOptions.FILE_UPLOAD -> {
                    // On API 33 and later audio files need READ_MEDIA_AUDIO; earlier versions use
                    // READ_EXTERNAL_STORAGE.
                    sendAudioPermissionRequestLauncher.launchPermissions(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arrayOf("android.permission.READ_MEDIA_AUDIO")
                        } else {
                            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                        }
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * The initiator and callee come from the view model's availability check; callId is passed
     * through for joining an existing call.
     */
    private fun startCall(callType: CallType?, initiatorUid: String, calleeUid: String, callId: String? = null) {
        IntentUtils.getInstance().startVideoCall(requireContext(), callType, initiatorUid, calleeUid, callId)
    }

    /**
     * arrayOfNotNull drops the null entry. On API 28 this asks for CAMERA, WRITE_EXTERNAL_STORAGE
     * and READ_EXTERNAL_STORAGE. On API 29–32 it asks for CAMERA and READ_EXTERNAL_STORAGE. On API
     * 33+ it asks for CAMERA, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO.
     */
    private fun openPhotoGallery(): Job = lifecycleScope.valrezaLaunch(Dispatchers.Main) {
        sendPhotoPermissionRequestLauncher.launchPermissions(
            arrayOfNotNull(
                "android.permission.CAMERA",
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                } else null,
                *(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOfNotNull(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO"
                    )
                } else {
                    arrayOfNotNull(
                        "android.permission.READ_EXTERNAL_STORAGE"
                    )
                })
            )
        )
    }

    /**
     * Same set as openPhotoGallery plus RECORD_AUDIO. On API 28 that is four permissions: CAMERA,
     * RECORD_AUDIO, WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE.
     */
    private fun openViodeoGallery(): Job = lifecycleScope.valrezaLaunch(Dispatchers.Main) {
        sendVideoPermissionRequestLauncher.launchPermissions(
            arrayOfNotNull(
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO",
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                } else null,
                *(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOfNotNull(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO"
                    )
                } else {
                    arrayOfNotNull(
                        "android.permission.READ_EXTERNAL_STORAGE"
                    )
                })
            )
        )
    }

    /**
     * Finishes the host activity only when the navigation controller check comes back false. Back
     * press, leaving the room and declined adult certification all exit through here.
     */
    private fun closeIfNoBackStack() {
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    private fun registerForSubscriptionCheckoutResult() {
        checkoutLauncher = registerForActivityResult(
            SubscriptionCheckoutContract()
        ) { activityResult: SubscriptionCheckoutActivityResult? ->
            Log.debug(TAG, "subscriptionCheckoutActivityResult, result: $activityResult")
            // A null result is only logged. An unsuccessful checkout does nothing, and only a
            // successful one reloads room data.
            if (activityResult == null) {
                Log.warn(TAG, "invalid subscriptionCheckoutActivityResult")
            } else if (activityResult.isSuccessful) {
                viewModel.refresh()
            }
        }
    }

    private fun scrollToBottom() {
        // Index 0 is used as the bottom of the chat list.
        scrollToPosition(0)
    }

    private fun scrollToPosition(pos: Int) {
        // The false flag is passed with every programmatic scroll from this screen.
        viewModel.eventFlow.sendSideEffect(ChatRoomAction.ChatListScroll(pos, false))
    }

    private fun registerChildFragmentListeners() {
        // The keys match results set by LiveCallTutorialDialog, which showLiveCallTutorialDialog
        // puts on childFragmentManager. "dismiss" reports false and "liveCallStart" reports true.
        childFragmentManager.setFragmentResultListener("dismiss", viewLifecycleOwner) { _, _ ->
            intentListener.onLiveCallTutorialDialogDismissed(false)
        }
        childFragmentManager.setFragmentResultListener("liveCallStart", viewLifecycleOwner) { _, _ ->
            intentListener.onLiveCallTutorialDialogDismissed(true)
        }
    }

    private fun resetChatRoom() {
        viewModel.clearChatRoom()
    }

    private fun showBadMannerUserWarningDialog() {
        // The coroutine suspends until the dialog closes. Its result is ignored, so the dialog is
        // purely informational.
        lifecycleScope.valrezaLaunch {
            val dialog = InfoDialogFragment.newInstance(
                getString(R.string.bad_manner_user_warning_dialog_title),
                getString(R.string.bad_manner_user_warning_dialog_body),
                iconResId = R.drawable.ic_exclamation
            )
            dialog.show(parentFragmentManager, "$TAG.badMannerUserWarning")
            dialog.awaitResult()
        }
    }

    /**
     * Only an ACCEPT result posts the block snackbar. A null result, when the sheet could not be
     * shown, does nothing.
     */
    private fun showBlockConfirmDialog(targetUid: String, targetDisplayName: String) {
        lifecycleScope.valrezaLaunch {
            val result = BlockConfirmBottomSheetDialogFragment.show(
                requireActivity().supportFragmentManager, targetUid, targetDisplayName
            )?.awaitResult()
            if (result == ConfirmDialogResultType.ACCEPT) {
                // The undo label is HTML in resources and is flattened to plain text.
                // UndoBlockAction carries targetUid so the action handler knows which user to
                // unblock.
                viewModel.showDefaultMessage(
                    SnackBarData(
                        getString(R.string.block_snackbar_text),
                        HtmlCompat.fromHtml(
                            getString(R.string.snack_bar_clickable_text_undo),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        ).toString(),
                        SnackBarDuration.SNACK_BAR_DURATION_LONG,
                        DmChatRoomSnackBarAction.UndoBlockAction(targetUid)
                    )
                )
            }
        }
    }

    /**
     * Builds a new listener object on every call. It is called during composition in
     * initChatListComposeView, so each recomposition passes a fresh instance.
     */
    private fun getEventListener() = object : ChatRoomEventListener {
        override fun onLegacyMediaClick(content: ChatOnlineContent) {
            viewModel.handleCommonIntent(CommonChatUiIntent.OnLegacyChatMediaMessageClick(content))
        }

        override fun onProfileClick(profile: Profile) {
            viewModel.onProfileClick(profile)
        }

        // Resending happens only on an explicit ACCEPT. Dismissing the dialog leaves the failed
        // message as it is.
        override fun onResendConfirmClicked(localId: String) {
            Log.info(TAG, "confirm send failed content")
            val dialog = ConfirmDialogFragment.newInstanceFromResIds(
                requireContext(),
                R.string.title_send_message_failed,
                R.string.confirm_resend_message,
                R.string.confirm_resend_message_yes,
                R.string.confirm_resend_message_no
            )
            dialog.showForResult(requireActivity().supportFragmentManager, "ConfirmResendMessage") { result ->
                if (result == ConfirmDialogResultType.ACCEPT) {
                    viewModel.onResendConfirmed(localId)
                }
            }
        }

        override fun onCallingBtnClicked(callId: String, otherUid: String, callType: CallType) {
            // The call starts only if the view model's availability check invokes the callback
            // with both uids.
            viewModel.checkCallAvailable(callId) { initiatorUid, calleeUid ->
                startCall(callType, initiatorUid, calleeUid, callId)
            }
        }

        override fun onSubsPlanListClick(planList: ChatNoticeSubsPlanList) {
        }

        override fun onRetryClick() {
            viewModel.refresh()
        }

        override fun onAddMediaClick() {
            // Opens the media-type panel. The back handler closes it again by setting HIDDEN.
            viewModel.sendMediaState.value = SendMediaState.SELECT_MEDIA_TYPE
        }

        override fun onScrollToBottom() = scrollToBottom()
    }

    /**
     * Deletion is keyed by chatId and runs only after confirmation.
     */
    private fun showChatItemDeleteConfirmDialog(menuItem: ChatMessageMenuItem.DeleteMessage) {
        showConfirmBottomDialog(
            title = getString(R.string.chat_dm_delete_confirm_dialog_title),
            body = getString(R.string.chat_dm_delete_confirm_dialog_body),
            positive = getString(R.string.chat_popup_menu_item_title_delete),
            negative = getString(R.string.cancel),
            onConfirmed = { viewModel.deleteChatMessage(menuItem.chatId) },
        )
    }

    private fun reportUser(menuItem: ChatMessageMenuItem.ReportUser) {
        viewModel.showReportDialog(menuItem.chatId, menuItem.chatMessage)
    }

    /**
     * Shared confirm flow. ACCEPT runs onConfirmed, and any other result, including a plain
     * dismiss, runs onCanceled if one was given.
     */
    private fun showConfirmBottomDialog(
        title: String,
        body: String,
        positive: String,
        negative: String,
        onConfirmed: () -> Unit,
        onCanceled: (() -> Unit)? = null
    ) {
        // Tied to the view lifecycle, so a pending dialog wait is cancelled when the view is
        // destroyed and no callback runs afterwards.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            val dialog = ConfirmDialogFragment.newInstance(title, body, positive, negative)
            dialog.show(parentFragmentManager, TAG)
            if (dialog.awaitResult() == ConfirmDialogResultType.ACCEPT) {
                onConfirmed()
            } else {
                onCanceled?.invoke()
            }
        }
    }

    private fun openAdultCertification(otherUid: String) {
        // The result comes back in onActivityResult under ADULT_CERT_REQUEST_CODE, where only a
        // SUCCESS extra keeps the room open.
        startActivityForResult(
            IntentUtils.getInstance().getAdultCertificationIntent(
                requireContext(),
                AdultCertificationActivityTarget(fromCelebUid = otherUid)
            ),
            ADULT_CERT_REQUEST_CODE
        )
    }

    /**
     * An action callback is attached only when the data has an action, and it is routed to
     * viewModel.onSnackBarAction. The bar is placed above the chat input so it does not cover it.
     */
    private fun showDefaultMessage(snackBarData: SnackBarData) {
        DefaultSnackBar.make(
            binding.root,
            snackBarData,
            snackBarData.action?.let { action -> { viewModel.onSnackBarAction(action) } }
        ).showAbove(binding.sendInputGroup)
    }

    private fun openUserInfo(cid: String) {
        val intent = IntentUtils.getInstance().getFanProfileIntent(requireContext(), cid)
        requireContext().startActivity(intent)
    }

    private fun showDmChatAiChatBotAgreementDialog(title: String, desc: String) {
        lifecycleScope.valrezaLaunch {
            val dialog = ConfirmDialogFragment.newInstance(title, desc)
            dialog.show(parentFragmentManager, TAG)
            // Reports true only for ACCEPT. Dismissing or cancelling is reported as false.
            intentListener.onAiChatBotAgreementResult(dialog.awaitResult() == ConfirmDialogResultType.ACCEPT)
        }
    }

    private fun openAlbumSlider(target: ChatRoomAlbumSliderTarget) {
        val intent = IntentUtils.getInstance().getDmChatRoomAlbumSliderIntent(requireContext(), target)
        requireContext().startActivity(intent)
    }

    private fun showDmChatAiChatBotNoticeDialog(title: String, desc: String) {
        lifecycleScope.valrezaLaunch {
            val dialog = InfoDialogFragment.newInstance(title, desc)
            dialog.show(parentFragmentManager, TAG)
            dialog.awaitResult()
        }
    }

    private fun navigateToAlbumList() {
        findNavController().navigateSafe(DmChatRoomFragmentDirections.actionToChatSettings())
    }

    /**
     * Unlike most dialogs here, this one is shown on the activity's fragment manager. Leaving
     * happens only on ACCEPT.
     */
    private fun showDmChatLeaveConfirmDialog() {
        lifecycleScope.valrezaLaunch {
            val dialog = ConfirmDialogFragment.newInstance(body = getString(R.string.leave_chatroom))
            dialog.show(requireActivity().supportFragmentManager, TAG)
            if (dialog.awaitResult() == ConfirmDialogResultType.ACCEPT) {
                leaveChatRoom()
            }
        }
    }

    private fun navigateToProfileList() {
        // The profile list is opened for the other participant, whose uid is taken from the DM
        // chat id.
        findNavController().navigateSafe(
            DmChatRoomFragmentDirections.actionToFanMemo(CidUtils.getInstance().getOtherUid(dmCid))
        )
    }

    private fun showEncodingAlertDialog() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // Any failure while showing or awaiting the alert is logged and sent to ValrezaSentry
            // instead of crashing the screen.
            try {
                val dialog = AlertDialogFragment.createFromStrings(body = getString(R.string.not_encoded_alert))
                dialog.show(parentFragmentManager, "showEncodingAlertDialog")
                dialog.awaitResult()
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "showEncodingAlertDialog failed", e)
                ValrezaSentry.captureException(e)
            }
        }
    }

    private fun openProfile(uid: String) {
        val intent = IntentUtils.getInstance().getProfileIntent(requireContext(), uid)
        requireContext().startActivity(intent)
    }

    private fun openChatAlbum(cid: String) {
        val intent = IntentUtils.getInstance().getDmChatRoomAlbumIntent(requireContext(), cid)
        requireContext().startActivity(intent)
    }

    private fun showSimpleSnackBar(content: String?) {
        // A null content is passed straight to SimpleSnackBar.make, which is how selector failures
        // without a readable message reach it.
        SimpleSnackBar.make(binding.root, content).showAbove(binding.sendInputGroup)
    }

    private fun navigateToMain() {
        // Navigates to the main destination with a null argument.
        val directions = DmChatRoomFragmentDirections.actionToPendingRewardReceivedConfirm(null)
        findNavController().navigateSafe(directions)
    }

    private fun showKrAdultCertificationDialog() {
        lifecycleScope.valrezaLaunch {
            // Anything other than ACCEPT closes the screen. That includes a null result when the
            // sheet could not be shown.
            val result = AdultCertificationBottomSheetDialogFragment.show(parentFragmentManager)?.awaitResult()
            if (result == ConfirmDialogResultType.ACCEPT) {
                viewModel.goToAdultCertification()
            } else {
                closeIfNoBackStack()
            }
        }
    }

    private fun openUserDetail(uid: String) {
        val intent = IntentUtils.getInstance().getPostListIntent(requireContext(), uid)
        requireContext().startActivity(intent)
    }

    private fun showLiveCallTutorialDialog(isCreator: Boolean) {
        LiveCallTutorialDialog.show(childFragmentManager, isCreator)
    }

    private fun openSettings(target: SettingActivityTarget) {
        val intent = IntentUtils.getInstance().getSettingIntent(requireContext(), target)
        requireContext().startActivity(intent)
    }

    private fun showMessageFeeConfirmDialog(scope: CoroutineScope, messageFee: Int) {
        // Runs in the caller's scope with the Unconfined dispatcher, so the dialog is shown
        // immediately on the calling thread, and the wait ends when that scope is cancelled.
        scope.valrezaLaunch(Dispatchers.Unconfined) {
            val result = BeforeSendMessageAlertDialog.show(
                requireActivity().supportFragmentManager,
                getString(R.string.before_send_message_dialog_fee_description, messageFee.toString())
            )?.awaitResult()
            Log.debug(TAG, "messageFeeConfirmedDialog, result: $result")
            // Only CONFIRM passes the fee on. For example, a fee of 30 is formatted into the
            // description as "30" and, once confirmed, onMessageFeeConfirmed(30) is called.
            if (result == AlertDialogResultType.CONFIRM) {
                intentListener.onMessageFeeConfirmed(messageFee)
            }
        }
    }

    private fun launchSubscriptionCheckout(targetUid: String, membershipPlanId: String? = null) {
        // A null membershipPlanId leaves plan choice to the checkout screen's target handling.
        checkoutLauncher.launch(
            SubscriptionCheckoutActivityInput(
                target = SubscriptionCheckoutTarget(
                    targetUid = targetUid,
                    membershipPlanId = membershipPlanId
                )
            )
        )
    }

    private fun showNonKrAdultCertificationDialog(title: String, desc: String, otherUid: String) {
        lifecycleScope.valrezaLaunch {
            val dialog = ConfirmDialogFragment.newInstance(title, desc)
            dialog.show(parentFragmentManager, TAG)
            // ACCEPT opens the external certification activity, whose result is handled in
            // onActivityResult. Declining closes the screen.
            if (dialog.awaitResult() == ConfirmDialogResultType.ACCEPT) {
                openAdultCertification(otherUid)
            } else {
                closeIfNoBackStack()
            }
        }
    }

    private fun showNoticeDialog(message: String) {
        lifecycleScope.valrezaLaunch {
            val dialog = InfoDialogFragment.newInstance(getString(R.string.chat_room_notice_dialog_title), message)
            dialog.show(parentFragmentManager, "$TAG.noticeDialog")
            dialog.awaitResult()
        }
    }

    private fun launchIntent(intent: Intent) {
        // A failed launch, such as no activity matching the intent, is logged through logResult
        // instead of throwing.
        runCatching { startActivity(intent) }.logResult(TAG)
    }

    private fun purchaseChatMedia(chatMediaItems: List<ChatMediaItem>) {
        PurchaseRepository.getInstance().purchaseChatMedia(
            requireActivity(),
            chatMediaItems,
            true,
            object : ChatOnlineListener {
                override fun onChatMediaListResponse(chatMediaList: List<ChatOnlineContent>?) {
                }

                override fun onChatMediaUnlocked(chatMediaItem: ChatOnlineContent?) {
                }

                override fun startChatMediaFullScreen(chatMediaItem: ChatOnlineContent?) {
                }

                override fun onNotEnoughHearts(description: String?) {
                }
            }
        )
    }

    private fun handleReservedAction(reservedAction: ChatRoomReservedAction) {
        // isHandled is set before checking the action type, so a reserved action of any other type
        // also uses up the once-only flag.
        if (!isHandled) {
            isHandled = true
            if (reservedAction is ChatRoomReservedAction.SendGift) {
                viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                    // Waits 500 ms inside the view lifecycle scope before opening the gift screen.
                    // If the view is destroyed first, the gift screen never opens.
                    delay(500L)
                    openSendGiftActivity()
                }
            }
        }
    }

    private fun showReportDialog(reportFrom: ReportViolationFrom) {
        lifecycleScope.valrezaLaunch {
            val dialog = ReportDialog.show(requireActivity().supportFragmentManager)
                ?: return@valrezaLaunch
            val item = dialog.awaitResult()
            if (item is ReportViolationTypeListItem) {
                viewModel.reportViolation(item, reportFrom)
            }
        }
    }

    // creates the compose chat list
    private fun initChatList() {
        initChatListComposeView()
    }

    private fun showSendBirthdayGiftDialog(scope: CoroutineScope) {
        // Uses the caller's scope and Unconfined like the fee dialog. The birthday gift target
        // comes from the view model and the result is ignored.
        scope.valrezaLaunch(Dispatchers.Unconfined) {
            SendBirthdayGiftDialogFragment.showIfNotShown(parentFragmentManager, viewModel.otherUid)?.awaitResult()
        }
    }

    private fun initChatListComposeView() {
        // The Compose list reads its inputs from the view model and passes fragment methods as
        // callbacks. Only the values read through collectAsState trigger recomposition when they
        // change.
        binding.chatUiList.setContent {
            // Holds a pending scroll request from the list. The setter lambda below is remembered
            // with it, so the callback identity stays stable across recompositions.
            val scrollTargetPosition = remember { mutableStateOf<Int?>(null) }
            val lifecycleOwner = viewLifecycleOwner
            val chatListPresenter = presenter
            val chatItems = viewModel.chatItems.collectAsState().value
            val highlightedChatId = viewModel.highlightedChatId.collectAsState().value
            val chatIndexMap = viewModel.chatIndexMap
            val targetPosition = scrollTargetPosition.value
            val isMisaToMode = viewModel.eventFlow.state.collectAsState().value.isMisaToMode
            val eventListener = getEventListener()
            val intentEvents = viewModel.eventFlow.events
            // Raised by the view model's auto-scroll delegate (one's own new message, or the room
            // at its newest end); the list scrolls to the bottom and resets it.
            val autoScrollFlag = viewModel.popupVisible.collectAsState().value == true
            // The arguments are positional, so their order must match ChatRoomChatList's parameter
            // list exactly. Reordering them here would silently swap callbacks of the same type.
            ChatRoomChatList(
                false,
                lifecycleOwner,
                chatListPresenter,
                eventListener,
                intentEvents,
                chatItems,
                highlightedChatId,
                autoScrollFlag,
                chatIndexMap,
                targetPosition,
                isMisaToMode,
                this::showChatItemDeleteConfirmDialog,
                this::reportUser,
                this::initReplyState,
                this::openProfile,
                this::openUserDetail,
                this::openAlbumSlider,
                this::showReportDialog,
                this::openDmChatRoom,
                remember(scrollTargetPosition) { { position: Int? -> scrollTargetPosition.value = position } },
                this::launchIntent,
                this::openUserInfo,
                this::onNotEnoughHearts,
                // The list reports its first visible item and whether it shows the newest end:
                // the go-to-bottom button and the scroll-to-bottom layout follow them.
                onUpdateFirstVisibleItemIndex = viewModel::onScrollPosition,
                updateIsBottomAt = viewModel::setAtBottom,
                onResetAutoScrollToBottomFlag = viewModel::dismissPopup,
            )
        }
    }

    private fun showSuccessMessage(snackBarData: SnackBarData) {
        // Same placement and action routing as showDefaultMessage, using the success style.
        SuccessSnackBar.make(
            binding.root,
            snackBarData,
            snackBarData.action?.let { action -> { viewModel.onSnackBarAction(action) } }
        ).showAbove(binding.sendInputGroup)
    }

    private fun decorateDrawer() {
        // Attached once per view in onCreateView. Only the opened event is used.
        val drawerListener = object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {}

            override fun onDrawerOpened(drawerView: View) {
                // Drawer contents are fetched again each time the drawer finishes opening, not
                // when the view is created.
                Timber.d("fetchHamburger")
                viewModel.fetchHamburgerAccessory()
            }

            override fun onDrawerStateChanged(newState: Int) {}
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        }
        binding.chatRoomDrawerLayout.addDrawerListener(drawerListener)
    }

    private fun showUnblockConfirmDialog(targetUid: String, targetDisplayName: String) {
        lifecycleScope.valrezaLaunch {
            val result = UnblockConfirmBottomSheetDialogFragment.show(
                requireActivity().supportFragmentManager, targetUid, targetDisplayName
            )?.awaitResult()
            // A confirmed unblock posts a plain snackbar with no action, unlike block, which
            // offers undo.
            if (result == ConfirmDialogResultType.ACCEPT) {
                viewModel.showDefaultMessage(SnackBarData(getString(R.string.unblock_snackbar_text)))
            }
        }
    }

    private fun initDrawerMenu() {
        // Closes the drawer whenever the view model emits closeDrawerEvent while the fragment is
        // at least STARTED.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.closeDrawerEvent.collect {
                    binding.chatRoomDrawerLayout.closeDrawer(GravityCompat.END)
                }
            }
        }
        // Album taps pass both the item id and its index to the view model.
        val mediaGridAdapter = ChatRoomDrawerMediaAdapter(viewLifecycleOwner, object : ChatMediaClickListener {
            override fun onMediaClick(id: String, idx: Int) {
                intentListener.onDrawerAlbumItemClick(id, idx)
            }
        })
        binding.dmChatRoomDrawerMediaGrid.adapter = mediaGridAdapter
        viewModel.albumList.observe(viewLifecycleOwner) { list ->
            val dataSource = list.dataSource as? MediaAlbumDataSource
            // For a MediaAlbumDataSource the list is submitted only after awaitLoaded returns. Any
            // other data source is submitted right away in its own coroutine.
            if (dataSource != null) {
                viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                    dataSource.awaitLoaded()
                    mediaGridAdapter.submitList(list)
                }
            } else {
                viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                    mediaGridAdapter.submitList(list)
                }
            }
        }
    }

    private fun trackEnterDmMessageRoom() {
        // Runs inside the view lifecycle scope with CREATED as the threshold. A view lifecycle
        // never returns to CREATED after it is destroyed, so tracking fires once per view.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.trackEnterDmMessageRoom()
            }
        }
    }

    private fun initReplyState(menuItem: ChatMessageMenuItem.ReplyMessage) {
        // The reply state is set only after the view model has loaded the quoted message, by way
        // of its completion callback.
        viewModel.getReplyingBody(menuItem.chatId) { intentListener.onReplyMessageSelected(menuItem) }
    }

    private fun initSubscriptionEventListener() {
        // subscriptionEvent may be null, in which case no observer is added and subscription
        // changes do not refresh the room from here.
        viewModel.subscriptionLiveData?.observe(viewLifecycleOwner) {
            Log.info(TAG, "subscriptionEventForDmChatRoom observed, updateChatRoom")
            viewModel.refresh()
        }
    }

    private fun initToolbar() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The drawer is locked closed for gestures, so this event is the way it gets
                // opened.
                viewModel.openDrawerEvent.collect {
                    binding.chatRoomDrawerLayout.openDrawer(GravityCompat.END)
                }
            }
        }
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // Forces data-binding to apply pending changes on every uiState emission
                    // instead of waiting for the next frame.
                    binding.executePendingBindings()
                }
            }
        }
    }

    private fun openSendGiftActivity() {
        // The gift screen receives the DM chat id under the "cid" extra.
        startActivity(Intent(context, DmSendGiftActivity::class.java).also {
            it.putExtra("cid", dmCid.id)
        })
    }

    private fun leaveChatRoom() {
        // The view model leaves the room first, then the screen closes.
        viewModel.leaveChatRoom()
        closeIfNoBackStack()
    }

    private fun openDmChatRoom(cid: String) {
        // Precondition: cid must parse to a DM chat id. Any other kind makes the cast throw
        // ClassCastException.
        ChatRoomTarget.Dm(
            CidUtils.parseCid(cid) as Cid.DmCid
        ).let {
            findNavController().navigateSafe(DmChatRoomFragmentDirections.actionToChatRoomNavigationAnimFragment(it))
        }
    }

    private fun onNotEnoughHearts(description: String? = null) {
        // Runs in the view lifecycle scope. A null description leaves the heart shop with its
        // default text.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            PurchaseRepository.getInstance().onNotEnoughHearts(requireActivity(), notEnoughHeartDescription = description)
        }
    }

    // Accessors for the collectors and callbacks of this screen that live in their own files of
    // this package: each forwards to the private member of the same name.
    internal fun forwardBinding() = binding
    internal fun forwardStartCallSession(callType: CallType?, initiatorUid: String, otherUid: String) = startCall(callType, initiatorUid, otherUid)
    internal fun forwardStartCall(callType: CallType?, initiatorUid: String, calleeUid: String, callId: String? = null) =
        startCall(callType, initiatorUid, calleeUid, callId)
    internal fun forwardStartActivitySafely(intent: Intent) = launchIntent(intent)
    internal fun forwardShowUnblockConfirmDialog(targetUid: String, targetDisplayName: String) =
        showUnblockConfirmDialog(targetUid, targetDisplayName)
    internal fun forwardShowBlockConfirmDialog(targetUid: String, targetDisplayName: String) =
        showBlockConfirmDialog(targetUid, targetDisplayName)
    internal fun forwardShowSuccessMessage(snackBarData: SnackBarData) = showSuccessMessage(snackBarData)
    internal fun forwardShowDefaultMessage(snackBarData: SnackBarData) = showDefaultMessage(snackBarData)
    internal fun forwardShowSimpleSnackBar(content: String?) = showSimpleSnackBar(content)
    internal fun forwardShowSendBirthdayGiftDialog(scope: CoroutineScope) = showSendBirthdayGiftDialog(scope)
    internal fun forwardShowMessageFeeConfirmDialog(scope: CoroutineScope, messageFee: Int) =
        showMessageFeeConfirmDialog(scope, messageFee)
    internal fun forwardShowReportDialog(reportFrom: ReportViolationFrom) = showReportDialog(reportFrom)
    internal fun forwardShowNoticeDialog(message: String) = showNoticeDialog(message)
    internal fun forwardShowNonKrAdultCertificationDialog(title: String, desc: String, otherUid: String) =
        showNonKrAdultCertificationDialog(title, desc, otherUid)
    internal fun forwardShowKrAdultCertificationDialog() = showKrAdultCertificationDialog()
    internal fun forwardShowLiveCallTutorialDialog(isCreator: Boolean) = showLiveCallTutorialDialog(isCreator)
    internal fun forwardShowEncodingAlertDialog() = showEncodingAlertDialog()
    internal fun forwardShowAlert(body: Int) =
        AlertDialogFragment.createFromStrings(body = getString(body)).show(parentFragmentManager, "showAlert")
    internal fun forwardShowDmChatLeaveConfirmDialog() = showDmChatLeaveConfirmDialog()
    internal fun forwardShowDmChatAiChatBotNoticeDialog(title: String, desc: String) =
        showDmChatAiChatBotNoticeDialog(title, desc)
    internal fun forwardShowDmChatAiChatBotAgreementDialog(title: String, desc: String) =
        showDmChatAiChatBotAgreementDialog(title, desc)
    internal fun forwardShowChatItemDeleteConfirmDialog(menuItem: ChatMessageMenuItem.DeleteMessage) =
        showChatItemDeleteConfirmDialog(menuItem)
    internal fun forwardShowBadMannerUserWarningDialog() = showBadMannerUserWarningDialog()
    internal fun forwardScrollToBottom() = scrollToBottom()
    internal fun forwardReportUser(menuItem: ChatMessageMenuItem.ReportUser) = reportUser(menuItem)
    internal fun forwardInitReplyState(menuItem: ChatMessageMenuItem.ReplyMessage) = initReplyState(menuItem)
    internal fun forwardPurchaseChatMedia(chatMediaItems: List<ChatMediaItem>) = purchaseChatMedia(chatMediaItems)
    internal fun forwardOpenVideoGallery() = openViodeoGallery()
    internal fun forwardOpenPhotoGallery() = openPhotoGallery()
    internal fun forwardOpenAudioDialog() = openAudioDialog()
    internal fun forwardOpenSendGiftActivity() = openSendGiftActivity()
    internal fun forwardOpenUserInfo(cid: String) = openUserInfo(cid)
    internal fun forwardOpenUserDetail(uid: String) = openUserDetail(uid)
    internal fun forwardOpenProfile(uid: String) = openProfile(uid)
    internal fun forwardOpenChatAlbum(cid: String) = openChatAlbum(cid)
    internal fun forwardOpenSettings(target: SettingActivityTarget) = openSettings(target)
    internal fun forwardOpenDmChatRoom(cid: String) = openDmChatRoom(cid)
    internal fun forwardAlbumSlider(target: ChatRoomAlbumSliderTarget) = openAlbumSlider(target)
    internal fun forwardAdultCertification(otherUid: String) = openAdultCertification(otherUid)
    internal fun forwardOnNotEnoughHearts(description: String? = null) = onNotEnoughHearts(description)
    internal fun forwardNavigateToProfileList() = navigateToProfileList()
    internal fun forwardNavigateToMain() = navigateToMain()
    internal fun forwardNavigateToAlbumList() = navigateToAlbumList()
    internal fun forwardLaunchSubscriptionCheckout(targetUid: String, membershipPlanId: String? = null) =
        launchSubscriptionCheckout(targetUid, membershipPlanId)
    internal fun forwardCloseIfNoBackStack() = closeIfNoBackStack()

    // What the Compose hosts of onCreateView draw, each through its renderer beside this fragment.
    @Composable private fun renderHamburgerButton() = HamburgerButtonRenderer(this).renderHamburgerButton()
    @Composable private fun renderMisaToRerollMenu() = MisaToRerollMenuRenderer(this).renderMisaToRerollMenu()
    @Composable private fun renderDmChatToolbar() = DmChatToolbarRenderer(this).renderDmChatToolbar()
    @Composable private fun renderActivityToast() = ActivityToastRenderer(this).renderActivityToast()
    @Composable private fun renderModalBottomSheet() = ModalBottomSheetRenderer(this).renderModalBottomSheet()
    @Composable private fun renderChatInput() = ChatRoomInputSectionContent(this)
    @Composable private fun renderSelectedEmoticon(emoticon: Emoticon?) = SelectedEmoticonOverlay(emoticon, this)
    @Composable private fun renderChatRoomBanner(bannerInfo: ChatRoomBannerInfo) =
        ChatRoomBannerRenderer(bannerInfo, this).renderChatRoomBanner()

    companion object {
        /**
         * Request code for the adult certification activity, checked in onActivityResult.
         */
        const val ADULT_CERT_REQUEST_CODE = 1001
        /**
         * Bundle key shared by onSaveInstanceState and onCreate for the reserved-action marker.
         */
        const val KEY_IS_HANDLED = "isHandled"

        // Log tag of this screen.
        const val TAG = "DmChatRoomFragment"

        internal fun forwardUiIntentListener(fragment: DmChatRoomFragment): DmChatRoomUiIntentListener =
            fragment.intentListener

        internal fun forwardResetChatRoom(fragment: DmChatRoomFragment) = fragment.resetChatRoom()
    }
}
