/*
 * Runs a notice chat room screen: it themes the layout by the notice channel's audience, binds a
 * data-bound layout to the view model, and hosts Compose views for the message input, the selected
 * emoticon and the chat list. Sending media follows one path: an input click asks for permissions,
 * then MediaSelector or AudioRecordLauncher picks or records media, then SendMediaLauncher sends
 * it, and its result goes back to the view model. The view model is the shared state that drives
 * loading, the album thumbnail, the drawer grid, prohibited-word highlighting and navigation
 * events. The target must come from navigation args in onCreate before any view is built, because
 * both cid and the theme are derived from it.
 */
package to.valreza.android.ui.chatroom

import analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.addCallback
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.chat.ChatRoomAction
import app.chat.ChatRoomStateUpdate
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NoticeChatRoomBinding
import chatroom.drawer.ChatMediaClickListener
import chatroom.drawer.ChatRoomDrawerMediaAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import app.ui.mention.MentionAutoCompleteTextView
import to.valreza.android.R
import to.valreza.android.api.model.Emoticon
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.data.model.chat.chatRoom.notice.targetPlanSelection.NoticeTargetPlanSelection
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.AudioOptionSelectDialogOptions
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.ChatMessageMenuItem
import to.valreza.android.model.ChatNoticeSubsPlanList
import to.valreza.android.model.Cid
import to.valreza.android.model.ImageData
import to.valreza.android.model.NoticeChannelTarget
import to.valreza.android.model.Profile
import to.valreza.android.model.SendMediaConfigMode
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.model.VideoData
import to.valreza.android.ui.chatroom.item.composeContent.ChatRoomChatList
import to.valreza.android.ui.chatroom.screen.ChatRoomInputSection
import to.valreza.android.ui.chatroom.screen.ChatRoomSelectedEmoticonComponent
import to.valreza.android.ui.chatroom.state.ChatRoomInputOptionPanel
import to.valreza.android.ui.common.AudioRecordEvent
import to.valreza.android.ui.common.AudioRecordLauncher
import to.valreza.android.ui.common.EditTextMatchedWordsHighlighter
import to.valreza.android.ui.common.PermissionRequestLauncher
import to.valreza.android.ui.common.SendMediaLauncher
import to.valreza.android.ui.common.mediaSelector.MediaSelection
import to.valreza.android.ui.common.mediaSelector.MediaSelector
import to.valreza.android.ui.common.mediaSelector.MediaSelectorException
import to.valreza.android.ui.common.mediaSelector.MediaSelectorMode
import to.valreza.android.ui.dialog.AlertBottomSheetDialogFragment
import to.valreza.android.ui.dialog.AlertDialogFragment
import to.valreza.android.ui.dialog.ChatNoticeSubsTargetPlanSelectionDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.ValrezaDialogFragment
import to.valreza.android.ui.feed.editor.AudioOptionSelectDialogFragment
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.notice.targetPlanSelection.NoticeTargetPlanSelectionDialogData
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityInput
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityResult
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaSnackBar
import to.valreza.android.utils.Log
import to.valreza.android.utils.SnackBarData
import to.valreza.android.utils.SnackBarView
import to.valreza.android.utils.SnackbarMessage
import to.valreza.android.utils.hideKeyboard
import to.valreza.android.utils.showKeyboard
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.getTag
import to.valreza.android.utils.navigateSafe
import unnamed.DialogImage
import unnamed.DialogSize
import unnamed.ImageSource

@AndroidEntryPoint
class NoticeChatRoomFragment : NoticeChatRoomFragmentBase<NoticeChatRoomViewModel>() {
    /**
     * One view model instance serves three roles in the binding: viewModel, the uiState source and
     * uiIntentListener.
     */
    override val viewModel: NoticeChatRoomViewModel by viewModels()
    /**
     * Lazy, so the view model is looked up only on first use, once the fragment is attached,
     * rather than during construction.
     */
    private val intentListener: NoticeChatRoomUiIntentListener by lazy { viewModel }

    /**
     * Assigned from the navigation args in onCreate; reading it earlier, directly or through cid,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var target: ChatRoomTarget.Notice

    // The base class reads the same target under this name.
    override val chatRoomTarget: ChatRoomTarget.Notice get() = target

    /**
     * Created as a field initializer together with the other launchers, so they all exist before
     * the fragment starts; the lambda opens the audio recorder.
     */
    private val recordAudioPermissionLauncher = PermissionRequestLauncher(this) {
        recordAudioPermissionAction()
    }

    /**
     * audioRecordLauncher is declared further down, but this only runs from the permission
     * callback, after construction has finished.
     */
    private fun recordAudioPermissionAction() {
        audioRecordLauncher.launch()
    }

    private val sendAudioPermissionLauncher = PermissionRequestLauncher(this) {
        sendAudioPermissionAction()
    }

    /**
     * Audio files chosen here come back through the mediaSelector callback as SelectedAudios.
     */
    private fun sendAudioPermissionAction() {
        mediaSelector.launch(MediaSelectorMode.AUDIO)
    }

    private val sendPhotoPermissionLauncher = PermissionRequestLauncher(this) {
        sendPhotoPermissionAction()
    }

    /**
     * Images chosen here come back as SelectedImages and go to SendMediaLauncher in ImageMode.
     */
    private fun sendPhotoPermissionAction() {
        mediaSelector.launch(MediaSelectorMode.IMAGE)
    }

    private val sendVideoPermissionLauncher = PermissionRequestLauncher(this) {
        sendVideoPermissionAction()
    }

    /**
     * Videos chosen here come back as SelectedVideos and go to SendMediaLauncher in VideoMode.
     */
    private fun sendVideoPermissionAction() {
        mediaSelector.launch(MediaSelectorMode.VIDEO)
    }

    /**
     * Handles every selector outcome: a non-empty selection is forwarded to SendMediaLauncher with
     * the mode matching its subtype, a cancel does nothing, and a failure shows an error snackbar.
     */
    private val mediaSelector = MediaSelector(this) { result ->
        when (result) {
            is MediaSelection.Selected -> {
                // An empty selection sends nothing, so the send screen never opens with zero
                // items.
                if (result.mediaList.isNotEmpty()) {
                    // The text typed so far in tagEditText is passed along as the message, so a
                    // caption written before picking media goes with it; the target plans come
                    // from the view model at the moment of sending.
                    sendMediaLauncher.launch(
                        SendMediaActivityInput(
                            mode = when (result) {
                                is MediaSelection.Selected.SelectedImages -> SendMediaConfigMode.ImageMode(
                                    result.mediaList,
                                )

                                is MediaSelection.Selected.SelectedVideos -> SendMediaConfigMode.VideoMode(
                                    result.mediaList,
                                )

                                is MediaSelection.Selected.SelectedAudios -> SendMediaConfigMode.AudioMode(
                                    result.mediaList,
                                )
                            },
                            targetCid = cid,
                            text = tagEditText.text.toString(),
                            sendMediaConfigTargetPlanList = viewModel.getSendMediaConfigTargetPlanList(),
                        ),
                    )
                }
            }

            is MediaSelection.Canceled -> {}
            is MediaSelection.Failed -> {
                // The context is read once because the fragment may already be detached when the
                // result arrives.
                val context = this.context
                // A readable message exists only when a context is available and the exception is
                // a MediaSelectorException; in every other case null is passed on to
                // showErrorMessage.
                val message =
                    if (context != null && result.exception is MediaSelectorException) {
                        result.exception.getDisplayMessage(
                            context,
                        )
                    } else {
                        null
                    }
                showErrorMessage(message)
            }
        }
    }

    /**
     * A finished recording is wrapped in a one-item list and sent in AudioMode, so it builds the
     * same input shape as a picked audio file.
     */
    private val audioRecordLauncher = AudioRecordLauncher(this) { result ->
        when (result) {
            is AudioRecordEvent.Succeeded -> {
                sendMediaLauncher.launch(
                    SendMediaActivityInput(
                        mode = SendMediaConfigMode.AudioMode(listOf(result.media)),
                        targetCid = cid,
                        text = tagEditText.text.toString(),
                        sendMediaConfigTargetPlanList = viewModel.getSendMediaConfigTargetPlanList(),
                    ),
                )
            }

            is AudioRecordEvent.Canceled -> {}
        }
    }

    /**
     * The fragment only logs the send result; all handling is delegated to onSendMediaResult on
     * the view model.
     */
    private val sendMediaLauncher =
        SendMediaLauncher(this) { result: SendMediaActivityResult ->
            AppLogger.tag(getTag(this@NoticeChatRoomFragment)).d("sendMediaLauncher result: $result")
            intentListener.onSendMediaResult(result)
        }

    /**
     * Supplies the ChatRoomTarget.Notice that onCreate stores in target.
     */
    private val args: NoticeChatRoomFragmentArgs by navArgs()

    /**
     * Recomputed on every read, so it follows target and is valid only after onCreate.
     */
    private val cid: Cid.NoticeCid
        get() = target.cid

    /**
     * Built in onCreateView and fed the prohibited-word list by the observer set up in
     * onViewCreated.
     */
    private var matchedWordsHighlighter: EditTextMatchedWordsHighlighter? = null

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    internal var binding: NoticeChatRoomBinding? = null

    /**
     * Built in code rather than in the layout, then handed to the Compose input section and read
     * by the media launchers and by onSaveInstanceState.
     */
    internal lateinit var tagEditText: MentionAutoCompleteTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which chooses the theme from cid.target.
        target = args.target
        Log.debug(getTag(this@NoticeChatRoomFragment), "chatRoomTarget: $target")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The theme follows the notice audience, for example NoticeChannelTarget.VIP gives
        // R.style.ChatRoomNoticeToVip. The cloned inflater makes every inflated view resolve its
        // attributes from that style. The when is exhaustive, so adding a NoticeChannelTarget
        // value needs a branch here.
        val inflaterWithStyle =
            ContextThemeWrapper(
                activity,
                when (cid.target) {
                    NoticeChannelTarget.FREE -> R.style.ChatRoomNoticeToFree
                    NoticeChannelTarget.SUBSCRIBER -> R.style.ChatRoomNoticeToSubscriber
                    NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED -> R.style.ChatRoomNoticeToSubscriberWillBeExpired
                    NoticeChannelTarget.VIP -> R.style.ChatRoomNoticeToVip
                    NoticeChannelTarget.ALL -> R.style.ChatRoomNoticeToAll
                },
            ).run {
                inflater.cloneInContext(
                    this,
                )
            }

        // The view lifecycle owner lets the layout's LiveData bindings stop when the view is
        // destroyed, not when the fragment is.
        binding = NoticeChatRoomBinding.inflate(inflaterWithStyle ?: inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@NoticeChatRoomFragment.viewModel
            uiState = this@NoticeChatRoomFragment.viewModel.uiState
            uiIntentListener = this@NoticeChatRoomFragment.viewModel
        }

        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open.
        binding!!.chatRoomDrawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding!!.selectedEmoticonPane.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, which
            // matches the lifetime of binding.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState makes this recompose whenever chatBotSetting.emoticon changes in
                // the state holder's uiState.
                val emoticon =
                    viewModel.chatRoomState.state.collectAsState().value.chatRoomInputMainState.selectedEmoticon
                MaterialTheme {
                    RenderSelectedEmoticon(
                        emoticon = emoticon,
                        listener = intentListener,
                    )
                }
            }
        }

        // On recreation, the draft text is restored from the "messageInput" key written in
        // onSaveInstanceState; a missing key leaves the field empty.
        tagEditText = MentionAutoCompleteTextView(context).also { editText ->
            if (savedInstanceState != null) {
                savedInstanceState.getString("messageInput")?.let {
                    editText.setText(it)
                }
            }
        }

        // The input section gets the same tagEditText instance whose text the media callbacks
        // read, and its three click lambdas start the permission flows.
        binding!!.sendInputGroup.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    RenderInputSection(
                        tagEditText,
                        onAudioClick = { openAudioDialog() },
                        onPhotoClick = { openPhotoGallery() },
                        onVideoClick = { openVideoGallery() },
                    )
                }
            }
        }

        // This forms a loop: prohibitedWords from the view model go into the highlighter, and the
        // words it finds in the input are reported back through updateProhibitedWords.
        matchedWordsHighlighter =
            EditTextMatchedWordsHighlighter(
                viewLifecycleOwner,
                tagEditText,
            ) { matchedWordList ->
                viewModel.updateProhibitedWords(
                    matchedWordList,
                )
            }

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The highlighter is dropped only when the fragment itself is destroyed; a new one is
        // built on every onCreateView.
        matchedWordsHighlighter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy once the view is gone; any binding!! after this throws a
        // NullPointerException.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The same key is read back in onCreateView to restore the draft text.
        outState.putString("messageInput", tagEditText.text.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors run only while the view is at least STARTED and restart when it returns.
        // The first collector sits in its own launch because collect suspends until cancelled, so
        // without it the second collector would never start.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.openSettingEvent.collect { openSetting(it) }
                }
                viewModel.openChatRoomSettingEvent.collect { navigateToChatRoomSetting() }
            }
        }
        // The callback is tied to the view lifecycle, so it is removed with the view. It checks in
        // order: the drawer, then the send-media panel, then leaving the screen. Each earlier step
        // that acts consumes the press.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) {
            Log.debug(getTag(this@NoticeChatRoomFragment), "onBackPressed")

            // if drawer is opened, close it
            val drawer = binding!!.chatRoomDrawerLayout
            // When the END drawer is open, it is closed and the press goes no further.
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END, true)
                return@addCallback
            }

            // if send media is visible, hide it
            if (viewModel.sendMediaState.value != SendMediaState.HIDDEN) {
                // Any send-media state other than HIDDEN is reset to HIDDEN and the keyboard is
                // hidden, which uses up this back press.
                viewModel.sendMediaState.value = SendMediaState.HIDDEN
                hideKeyboard()
                return@addCallback
            }

            // Reached only when neither the drawer step nor the send-media step acted.
            closeIfNeeded()
        }

        // The toolbar back button goes straight to the view model and skips the drawer and panel
        // steps of the system back callback.
        binding!!.toolbarBackButton.setOnClickListener {
            hideKeyboard()
            viewModel.quit()
        }

        // Opens the album activity directly with the notice channel id.
        binding!!.roundAlbumLayout.setOnClickListener {
            startActivity(
                IntentUtils.getInstance().getDmChatRoomAlbumIntent(
                    requireContext(),
                    cid.id,
                ),
            )
        }

        // The safe call means words are ignored while no highlighter exists.
        viewModel.prohibitedWordList.observe(viewLifecycleOwner) { words ->
            matchedWordsHighlighter?.setProhibitedWords(words)
        }

        initDrawerMenu()

        // The analytics target group is set from the audience every time the view is created.
        AnalyticsTracker.getInstance()
            .setTargetGroup(MixpanelEvent.TargetGroup.fromNoticeTarget(cid.target))

        // INVISIBLE keeps the loading view's layout space, unlike GONE.
        viewModel.isLoadingFlow.observe(viewLifecycleOwner) { isLoading ->
            binding!!.chatRoomLoading.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        }

        // Both buttons dispatch a scroll to position 0 through scrollToTop.
        listOf(binding!!.goToBottomButton, binding!!.newMessageButton).forEach {
            it.setOnClickListener { scrollToTop() }
        }

        // A list backed by MediaAlbumDataSource is passed as it is inside a coroutine; any other
        // list is copied with toList() first. This observer only drives the thumbnail;
        // initDrawerMenu adds a second observer for the drawer grid.
        viewModel.albumList.observe(viewLifecycleOwner) { list ->
            if (list.dataSource is MediaAlbumDataSource) {
                lifecycleScope.valrezaLaunch {
                    onAlbumListLoaded(list)
                }
            } else {
                onAlbumListLoaded(list.toList())
            }
        }
        // Both helpers use binding and viewLifecycleOwner, so they must run after the view exists.
        initUiStateObserver()
        initChatList()
    }

    /**
     * Receives a raw id string from the chat list callback, unlike the album button, which uses
     * cid.id.
     */
    internal fun openChatAlbum(cid: String) {
        startActivity(IntentUtils.getInstance().getDmChatRoomAlbumIntent(requireContext(), cid))
    }

    internal fun navigateToChatRoomSetting() {
        // navigateSafe is the project's navigation helper for the chat room setting destination.
        findNavController().navigateSafe(NoticeChatRoomDirections.actionToChatSettings())
    }

    internal fun openAlbumSlider(target: ChatRoomAlbumSliderTarget) {
        startActivity(IntentUtils.getInstance().getDmChatRoomAlbumSliderIntent(requireContext(), target))
    }

    internal fun openSetting(target: SettingActivityTarget) {
        startActivity(IntentUtils.getInstance().getSettingIntent(requireContext(), target))
    }

    internal fun scrollToTop() {
        // Position 0 is what both scroll buttons and the chat list's scroll callback target.
        scrollTo(0)
    }

    // Index 0 is the newest message, at the bottom of the reversed list.
    internal fun scrollToBottom() = scrollTo(0)

    internal fun showKeyboard() = tagEditText.showKeyboard()

    // The store's side effects and the menu callback reach the screen through these.
    internal val resendHandler: NoticeChatRoomUiIntentListener get() = viewModel

    internal fun onMenuItemSelected(menuItem: ChatMessageMenuItem.DeleteMessage) = showDeleteDialog(menuItem)

    private fun scrollTo(position: Int) {
        // The action goes into chatRoomStateHolder, whose actions flow is passed to
        // ChatRoomChatList as actionFlow.
        viewModel.chatRoomState.sendSideEffect(ChatRoomAction.ChatListScroll(position, false))
    }

    internal fun closeIfNeeded() {
        // The activity is finished only when findNavController().popBackStack() returns false.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    /**
     * Shows the audio option dialog and waits for a choice; a null dialog or a null result does
     * nothing. VOICE_RECORD asks for RECORD_AUDIO. FILE_UPLOAD asks for READ_MEDIA_AUDIO on API 33
     * and above, where media read permissions are split by type, and for READ_EXTERNAL_STORAGE
     * below that.
     */
    private fun openAudioDialog() {
        lifecycleScope.valrezaLaunch(
            context = Dispatchers.Main,
        ) {
            AudioOptionSelectDialogFragment
                .show(
                    requireActivity().supportFragmentManager,
                )?.awaitResult()
                ?.let {
                    when (it) {
                        AudioOptionSelectDialogOptions.VOICE_RECORD -> {
                            recordAudioPermissionLauncher.launchPermissions(
                                arrayOf(android.Manifest.permission.RECORD_AUDIO),
                            )
                        }

                        AudioOptionSelectDialogOptions.FILE_UPLOAD -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                sendAudioPermissionLauncher.launchPermissions(
                                    arrayOf(android.Manifest.permission.READ_MEDIA_AUDIO),
                                )
                            } else {
                                sendAudioPermissionLauncher.launchPermissions(
                                    arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * The permission list depends on the SDK level. For example, API 28 asks for CAMERA,
     * WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE; API 30 asks for CAMERA and
     * READ_EXTERNAL_STORAGE; API 34 asks for CAMERA, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO.
     */
    private fun openPhotoGallery() {
        lifecycleScope.valrezaLaunch(
            context = Dispatchers.Main,
        ) {
            sendPhotoPermissionLauncher.launchPermissions(
                mutableListOf(
                    android.Manifest.permission.CAMERA,
                ).apply {
                    // WRITE_EXTERNAL_STORAGE is requested only on API 28 and below.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        add(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )
                    }
                    addAll(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            listOf(
                                android.Manifest.permission.READ_MEDIA_IMAGES,
                                android.Manifest.permission.READ_MEDIA_VIDEO,
                            )
                        } else {
                            listOf(
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            )
                        },
                    )
                }.toTypedArray(),
            )
        }
    }

    /**
     * Same rules as the photo list plus RECORD_AUDIO. For example, API 33 asks for CAMERA,
     * RECORD_AUDIO, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO.
     */
    private fun openVideoGallery() {
        lifecycleScope.valrezaLaunch(
            context = Dispatchers.Main,
        ) {
            sendVideoPermissionLauncher.launchPermissions(
                mutableListOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.RECORD_AUDIO,
                ).apply {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        add(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )
                    }
                    addAll(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            listOf(
                                android.Manifest.permission.READ_MEDIA_IMAGES,
                                android.Manifest.permission.READ_MEDIA_VIDEO,
                            )
                        } else {
                            listOf(
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            )
                        },
                    )
                }.toTypedArray(),
            )
        }
    }

    /**
     * The dialog runs in the view lifecycle scope, so the wait for its result is cancelled if the
     * view is destroyed. Confirm and cancel are handled by the callbacks given to the dialog, and
     * onCanceled defaults to null.
     */
    private fun showConfirmBottomDialog(
        title: String,
        body: String,
        positive: String,
        negative: String,
        onConfirmed: () -> Unit,
        onCanceled: (() -> Unit)? = null,
    ) {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            ValrezaDialogFragment
                .showForResult(
                    activity!!.supportFragmentManager,
                    title = title,
                    body = body,
                    positive = positive,
                    negative = negative,
                    onConfirmed = onConfirmed,
                    onCanceled = onCanceled,
                ).awaitResult()
        }
    }

    /**
     * On confirm, the message is deleted through the view model by menuItem.chatId; cancelling
     * does nothing.
     */
    private fun showDeleteDialog(menuItem: ChatMessageMenuItem.DeleteMessage) {
        showConfirmBottomDialog(
            title = getString(R.string.chat_notice_delete_confirm_dialog_title),
            body = getString(R.string.chat_notice_delete_confirm_dialog_body),
            positive = getString(R.string.chat_popup_menu_item_title_delete),
            negative = getString(R.string.cancel),
            onConfirmed = {
                viewModel.deleteChatMessage(menuItem.chatId)
            },
        )
    }

    /**
     * Any exception from showing or awaiting the alert is logged and passed to ValrezaSentry.capture
     * and not rethrown. Unlike the other dialogs, this one uses parentFragmentManager.
     */
    internal fun showEncodingAlertDialog() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            try {
                val dialog =
                    AlertDialogFragment.createFromStrings(
                        body = getString(R.string.not_encoded_alert),
                    )

                dialog.show(parentFragmentManager, "showEncodingAlertDialog")
                dialog.awaitResult()
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(this@NoticeChatRoomFragment), "showEncodingAlertDialog failed", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    /**
     * The three snackbar helpers differ only in the class they build (ValrezaSnackBar,
     * SnackbarMessage, SnackBarView). Each uses binding.root as the parent and passes
     * sendInputGroup to show.
     */
    // The message event collector's names for the three snackbars.
    internal fun showDefaultSnackBar(snackBarData: SnackBarData) = showSnackbar(snackBarData)
    internal fun showSuccessSnackBar(snackBarData: SnackBarData) = showDialogSnackbar(snackBarData)
    internal fun showErrorSnackBar(content: String?) = showErrorMessage(content)

    private fun showSnackbar(snackBarData: SnackBarData) {
        ValrezaSnackBar
            .create(
                binding!!.root,
                snackBarData,
            ).show(binding!!.sendInputGroup)
    }

    /**
     * content may be null, which is the case when a media selection fails without a displayable
     * message.
     */
    private fun showErrorMessage(content: String?) {
        SnackbarMessage
            .create(
                binding!!.root,
                content,
            ).show(binding!!.sendInputGroup)
    }

    /**
     * newInstance may return null, and then nothing is shown. A null result means nothing was
     * chosen, so only a non-null selection reaches onTargetPlanSelected.
     */
    internal fun showNoticeTargetPlanSelectionDialog(data: NoticeTargetPlanSelectionDialogData) {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(
            context = Dispatchers.Main,
        ) {
            ChatNoticeSubsTargetPlanSelectionDialogFragment
                .newInstance(
                    requireActivity().supportFragmentManager,
                    data,
                )?.let {
                    val selected: NoticeTargetPlanSelection? = it.awaitResult()
                    if (selected != null) {
                        viewModel.onTargetPlanSelected(selected)
                    }
                }
        }
    }

    /**
     * A one-way guide with a fixed 211 by 176 dp image, tagged with the class-name tag; no result is awaited.
     */
    internal fun showSubscriberWillBeExpiredGuideDialog() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(
            context = Dispatchers.Main,
        ) {
            AlertBottomSheetDialogFragment
                .newInstance(
                    title = getString(R.string.subscriber_will_be_expired_guide_dialog_title),
                    body = getString(R.string.subscriber_will_be_expired_guide_dialog_desc),
                    button = getString(R.string.subscriber_will_be_expired_guide_dialog_button),
                    image =
                        DialogImage(
                            ImageSource.Drawable(R.drawable.img_subscriber_will_be_expired_guide),
                            DialogSize.FixedInDp(211f, 176f),
                        ),
                ).show(requireActivity().supportFragmentManager, getTag(this@NoticeChatRoomFragment))
        }
    }

    private fun showDialogSnackbar(snackBarData: SnackBarData) {
        SnackBarView
            .createFromData(
                binding!!.root,
                snackBarData,
            ).show(binding!!.sendInputGroup)
    }

    /**
     * Takes the thumbnail URL from the first item's mediaType: "image" reads ImageData, "video"
     * reads VideoData, and any other type gives null, so nothing loads. The casts depend on
     * parsedData matching mediaType. An empty list returns at once.
     */
    private fun onAlbumListLoaded(list: List<ChatMediaListItem>) {
        if (list.isEmpty()) return
        // only the first item is shown as the album thumbnail
        val previewCount = minOf(list.size, 1)
        for (i in 0..<previewCount) {
            val item = list[i].media
            val url: String? =
                when (item.mediaType) {
                    "image" -> (item.parsedData as ImageData).thumbnailUrl
                    "video" -> (item.parsedData as VideoData).thumbnailUrl
                    else -> null
                }

            if (i == 0) {
                // A safe call, because this can run from a coroutine after the view has been
                // destroyed.
                val thumbnailView = binding?.roundAlbum
                if (thumbnailView != null && url != null) {
                    Glide
                        .with(requireContext())
                        .load(url)
                        .apply(RequestOptions.circleCropTransform())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(thumbnailView)
                }
            }
        }
    }

    /**
     * Each drawer action first asks the view model to close the drawer and then triggers its
     * action.
     */
    private fun initDrawerMenu() {
        binding!!.mediaLayout.setOnClickListener {
            viewModel.closeDrawer()
            viewModel.goToAlbumActivity(cid.id)
        }

        // A media tap opens the album slider at the tapped index, using the channel owner's uid as
        // otherUid and onlyUserDeliveries set to false.
        val onItemClickListener = object : ChatMediaClickListener {
            override fun onMediaClick(id: String, idx: Int) {
                viewModel.closeDrawer()
                viewModel.goToAlbumSliderActivity(
                    ChatRoomAlbumSliderTarget(
                        cid = cid,
                        fromUid = cid.channelOwnerUid,
                        messageId = id,
                        mediaIndex = idx,
                        isSingleMessageMode = false,
                    ),
                )
            }
        }

        // The adapter gets the view lifecycle owner, so its lifetime matches the grid it is
        // attached to.
        val mediaAdapter = ChatRoomDrawerMediaAdapter(viewLifecycleOwner, onItemClickListener)
        binding!!.mediaGrid.adapter = mediaAdapter

        // A list that is not paged is capped at 8 items: 20 items show the first 8, and 3 items
        // show all 3. An empty list shows the empty view and hides the grid. The
        // MediaAlbumDataSource path submits the list without changing visibility.
        viewModel.albumList.observe(viewLifecycleOwner) { list ->
            if (list.dataSource is MediaAlbumDataSource) {
                lifecycleScope.valrezaLaunch {
                    mediaAdapter.submitList(list)
                }
            } else {
                val itemList = list.toList()
                val subList = itemList.subList(0, minOf(itemList.size, 8))
                mediaAdapter.submitList(subList)

                if (itemList.isEmpty()) {
                    binding!!.mediaNoImage.visibility = View.VISIBLE
                    binding!!.mediaGrid.visibility = View.GONE
                } else {
                    binding!!.mediaNoImage.visibility = View.GONE
                    binding!!.mediaGrid.visibility = View.VISIBLE
                }
            }
        }

        binding!!.inconvenienceReportLayout.setOnClickListener {
            viewModel.closeDrawer()
            // Report opens the settings flow at the InconvienceReport target through the view
            // model.
            viewModel.openSettings(SettingActivityTarget.InconvienceReport)
        }

        binding!!.chatSettingLayout.setOnClickListener {
            viewModel.closeDrawer()
            // The settings button lets the view model decide the destination; the result arrives
            // through openChatRoomSettingEvent.
            viewModel.openDrawerSettings()
        }
    }

    /**
     * chatList and the AI twin flag are collected as state, so they trigger recomposition.
     * isMisaTo reads uiState.value directly and is only re-read when something else recomposes.
     * getChatMediaList runs again on every recomposition.
     */
    private fun initChatList() {
        binding!!.itemList.apply {
            setContent {
                val lifecycleOwner = viewLifecycleOwner
                val listController = chatContentHelper
                val chatList = viewModel.chatUiList.collectAsState().value
                val chatMediaMap = viewModel.messageIndexMap
                val isMisaTo = viewModel.chatRoomState.state.value.isMisaTo
                val eventListener = getChatContentEventListener()
                val actionFlow = viewModel.chatRoomState.sideEffects
                val enabledMisaTo = viewModel.getEnabledMisaToFlag().collectAsState().value

                // The arguments are positional, so reordering ChatRoomChatList's parameters would
                // silently bind callbacks to the wrong slots. Each null marks a callback this
                // screen does not provide.
                ChatRoomChatList(
                    true,
                    lifecycleOwner,
                    listController,
                    eventListener,
                    actionFlow,
                    chatList,
                    null,
                    enabledMisaTo,
                    chatMediaMap,
                    null,
                    isMisaTo,
                    { showEncodingAlertDialog() },
                    null,
                    { menuItem -> showDeleteDialog(menuItem) },
                    { target -> openAlbumSlider(target) },
                    { albumCid -> openChatAlbum(albumCid) },
                    { data -> showNoticeTargetPlanSelectionDialog(data) },
                    { showSubscriberWillBeExpiredGuideDialog() },
                    { snackBarData -> showSnackbar(snackBarData) },
                    null,
                    null,
                    { snackBarData -> showDialogSnackbar(snackBarData) },
                    { scrollToTop() },
                    onUpdateFirstVisibleItemIndex = IntPickedCallback(this@NoticeChatRoomFragment),
                    updateIsBottomAt = viewModel::setAtBottom,
                )
            }
        }
        // The listener is set on the root view so system bar sizes become root margins.
        binding!!.root.setOnApplyWindowInsetsListener { view, insets ->
            handleWindowInsets(view, insets)
        }
    }

    /**
     * The top and bottom system window insets become the root's margins, for example a 24 px
     * status bar and a 48 px navigation bar give topMargin 24 and bottomMargin 48. The insets are
     * returned unconsumed, so children still receive them.
     */
    private fun handleWindowInsets(
        view: View,
        insets: WindowInsets,
    ): WindowInsets {
        val statusBarInset = insets.systemWindowInsetTop
        val navBarInset = insets.systemWindowInsetBottom
        val root = binding!!.root

        root.layoutParams =
            (binding!!.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = statusBarInset
                bottomMargin = navBarInset
            }

        return insets
    }

    /**
     * Only content clicks, resend and notice-type clicks do anything here; profile, call,
     * scroll-to-bottom and keyboard callbacks are empty for this screen.
     */
    private fun getChatContentEventListener() =
        object :
            ChatRoomCallbacks {
            override fun onChatContentClicked(content: ChatOnlineContent) {
                // A media message click is wrapped as OnLegacyChatMediaMessageClick and handled by
                // the view model's onIntent.
                viewModel.onIntent(
                    CommonChatUiIntent.OnLegacyChatMediaMessageClick(
                        content,
                    ),
                )
            }

            override fun onProfileClicked(profile: Profile) {
            }

            override fun onLocalMessageCancelled(localId: String) {
                Log.info(getTag(this@NoticeChatRoomFragment), "confirm send failed content")
                // The message is resent by its local id only when the user confirms; a negative
                // answer leaves it unsent.
                ConfirmDialogFragment
                    .newInstanceFromResIds(
                        requireContext(),
                        R.string.title_send_message_failed,
                        R.string.confirm_resend_message,
                        R.string.confirm_resend_message_yes,
                        R.string.confirm_resend_message_no,
                    ).showForResult(requireActivity().supportFragmentManager, "ConfirmResendMessage") { res ->
                        if (res == ConfirmDialogResultType.ACCEPT) {
                            viewModel.onResendConfirmed(localId)
                        }
                    }
            }

            override fun onCallRequested(
                callId: String,
                otherUid: String,
                callType: CallType,
            ) {
            }

            override fun onScrollToBottom() {
            }

            override fun onKeyboardHidden() {
            }

            override fun onSubsPlanListShown(planList: ChatNoticeSubsPlanList) {
                // Forwarded to the view model inside a coroutine tied to the view lifecycle.
                viewLifecycleOwner.lifecycleScope.valrezaLaunch(
                    context = Dispatchers.Main,
                ) {
                    showNoticeTargetPlanListing(planList)
                }
            }
        }

    private fun initUiStateObserver() {
        // Keeps a collector on uiState while the view is at least STARTED; the collected values
        // are not used here. The view model's one-shot events go to NoticeChatRoomEventCollector,
        // the room store's side effects (input, keyboard, scrolling) to ChatRoomSideEffectLaunch.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiEvents.collect(NoticeChatRoomEventCollector(this@NoticeChatRoomFragment)) }
                launch { ChatRoomSideEffectLaunch(this@NoticeChatRoomFragment)() }
                viewModel.uiState.collect { }
            }
        }
    }

    /**
     * The preview of the emoticon picked for sending; closing it clears the pick in the room's
     * shared state. The listener is the room's intent listener, which the preview itself does not
     * need: it only offers closing.
     */
    @Composable
    private fun RenderSelectedEmoticon(emoticon: Emoticon?, listener: NoticeChatRoomUiIntentListener) {
        emoticon ?: return
        ChatRoomSelectedEmoticonComponent(
            emoticonUrl = emoticon.imageUrl,
            onCloseBtnClicked = {
                viewModel.chatRoomState.dispatchIntent(ChatRoomStateUpdate.SendingEmoticonUpdated(null))
            },
        )
    }

    /**
     * The shared input section on the room's state. Its picture, video and audio actions run the
     * given clicks; its other actions and its state updates go to the room's shared state. A room
     * opened from a regular DM notification starts with the attach panel open.
     */
    @Composable
    private fun RenderInputSection(
        tagEditText: MentionAutoCompleteTextView,
        onAudioClick: () -> Unit,
        onPhotoClick: () -> Unit,
        onVideoClick: () -> Unit,
    ) {
        val chatRoomMainState = viewModel.chatRoomState.state.collectAsState().value
        ChatRoomInputSection(
            tagEditText = tagEditText,
            inputMainState = chatRoomMainState.chatRoomInputMainState,
            panel = if (target.fromRegularDmNotification == true) ChatRoomInputOptionPanel.Main else ChatRoomInputOptionPanel.Closed,
            onSideEffect = { action ->
                when (action) {
                    ChatRoomAction.OpenAudio -> onAudioClick()
                    ChatRoomAction.OpenPicture -> onPhotoClick()
                    ChatRoomAction.OpenVideo -> onVideoClick()
                    else -> viewModel.chatRoomState.sendSideEffect(action)
                }
            },
            onIntent = { viewModel.chatRoomState.dispatchIntent(it) },
        )
    }
}
