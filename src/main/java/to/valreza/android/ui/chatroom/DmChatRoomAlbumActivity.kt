/*
 * Shows a chat room's media album as two lists, one fed by mediaAlbumList and one by
 * misaToMediaAlbumList, plus an empty view, all driven by LiveData from a view model built for the
 * room id read from the launch intent. Tapping an item opens the album slider for that message,
 * but only once the owner profile has arrived. In notice channels an add button starts a chain: a
 * content-type dialog, then a permission request, a media picker and finally the send-media
 * screen. A picked photo, video or audio passes through these launchers in that order.
 */
package to.valreza.android.ui.chatroom

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityDmChatRoomAlbumBinding
import javax.inject.Inject
import to.valreza.android.R
import to.valreza.android.model.AudioOptionSelectDialogOptions
import to.valreza.android.model.ChatMediaItem
import to.valreza.android.model.ChatTranslation
import to.valreza.android.model.Cid
import to.valreza.android.model.CreateContentType
import to.valreza.android.model.NoticeChannelTarget
import to.valreza.android.model.SendMediaConfigMode
import to.valreza.android.model.User
import to.valreza.android.repo.chat.DmChatRoomRepository
import to.valreza.android.repo.chat.FetchUpdatedMessagesDelegate
import to.valreza.android.ui.common.AudioRecordEvent
import to.valreza.android.ui.common.AudioRecordLauncher
import to.valreza.android.ui.common.PermissionRequestLauncher
import to.valreza.android.ui.common.SendMediaLauncher
import to.valreza.android.ui.common.mediaSelector.MediaSelection
import to.valreza.android.ui.common.mediaSelector.MediaSelector
import to.valreza.android.ui.common.mediaSelector.MediaSelectorException
import to.valreza.android.ui.common.mediaSelector.MediaSelectorMode
import to.valreza.android.ui.dialog.createContent.CreateContentDialogFragment
import to.valreza.android.ui.feed.editor.AudioOptionSelectDialogFragment
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.ui.model.dialog.createContent.CreateContentDialogPage
import to.valreza.android.ui.model.dialog.createContent.CreateContentDialogShownFrom
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityInput
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.SystemUiHelper
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunch

@AndroidEntryPoint
class DmChatRoomAlbumActivity : DmChatRoomAlbumActivityBase(), ChatMediaHelper {

    /**
     * Built lazily on first access, with a factory that passes in the injected repositories and
     * cid. The first read of vm must therefore come after cid is set and injection has run, and
     * onCreate reads it only after parsing cid.
     */
    private val vm: DmChatRoomAlbumViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DmChatRoomAlbumViewModel(application, cid, chatRoomDataRepository, fetchUpdatedMessagesDelegate) as T
        }
    }

    @Inject lateinit var chatRoomDataRepository: DmChatRoomRepository
    @Inject lateinit var fetchUpdatedMessagesDelegate: FetchUpdatedMessagesDelegate

    /**
     * Parsed from EXTRA_CID in onCreate; if it is missing or cannot be parsed, the activity
     * finishes before anything reads it.
     */
    private lateinit var cid: Cid
    private lateinit var binding: ActivityDmChatRoomAlbumBinding
    /**
     * Owner profile from the view model; it stays null until ownerProfile emits, and bindMediaItem
     * does nothing while it is null.
     */
    private var user: User? = null

    /**
     * The onResult lambda of each launcher opens the matching picker or recorder when its
     * permission request returns.
     */
    private val sendPhotoPermissionRequestLauncher = PermissionRequestLauncher(this, onGranted = { openImagePicker() })
    private val sendVideoPermissionRequestLauncher = PermissionRequestLauncher(this, onGranted = { openVideoPicker() })
    private val sendAudioPermissionRequestLauncher = PermissionRequestLauncher(this, onGranted = { openAudioPicker() })
    private val recordAudioPermissionRequestLauncher = PermissionRequestLauncher(this, onGranted = { startAudioRecording() })

    /**
     * Opens the slider screen at the tapped message and the item's index within it; position is
     * not used, and taps made before the owner profile loads are dropped.
     */
    override fun bindMediaItem(position: Int, item: ChatMediaItem) {
        val user = this.user ?: return

        val target = ChatRoomAlbumSliderTarget(cid, user.uid, item.msgId, item.idx, false)
        val intent = IntentUtils.getInstance().getDmChatRoomAlbumSliderIntent(this, target)
        startActivity(intent)
    }

    /**
     * Applies the slide-down exit animation on every finish, including the early finish when
     * onCreate fails.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.top_to_bottom)
    }

    override fun translateMessage(cid: String, id: String, textToTranslate: String?): LiveData<ChatTranslation> {
        return vm.translateMessage(cid, id, textToTranslate)
    }

    private fun initAdapter() {
        val dmChatRoomMediaAlbumAdapter = DmChatRoomMediaAlbumAdapter(this, this as ChatMediaHelper)
        binding.dmChatRoomAlbumRecyclerview.adapter = dmChatRoomMediaAlbumAdapter
        vm.mediaAlbumList.observe(this) { updatedList ->
            binding.dmChatRoomAlbumLoading.isVisible = false
            // A list backed by MediaAlbumDataSource is loaded page by page through loadAlbumPages
            // in a lifecycle-bound coroutine that feeds the adapter; any other list goes straight
            // to submitList. Either way, the first emission hides the loading indicator.
            if (updatedList.dataSource is MediaAlbumDataSource) {
                lifecycleScope.valrezaLaunch { updatedList.loadAlbumPages(this@DmChatRoomAlbumActivity, dmChatRoomMediaAlbumAdapter) }
            } else {
                dmChatRoomMediaAlbumAdapter.submitList(updatedList)
            }
        }
    }

    /**
     * Same flow as initAdapter for the second recycler view, using misaToMediaAlbumList and
     * loadMisaToPages. Both observers hide the same loading indicator, so whichever list emits
     * first hides it.
     */
    private fun initMisaToAdapter() {
        val misaToDmChatRoomMediaAlbumAdapter = DmChatRoomMediaAlbumAdapter(this, this as ChatMediaHelper)
        binding.dmChatRoomAlbumRecyclerviewMisaTo.adapter = misaToDmChatRoomMediaAlbumAdapter
        vm.misaToMediaAlbumList.observe(this) { updatedList ->
            binding.dmChatRoomAlbumLoading.isVisible = false
            if (updatedList.dataSource is MediaAlbumDataSource) {
                lifecycleScope.valrezaLaunch { updatedList.loadMisaToPages(this@DmChatRoomAlbumActivity, misaToDmChatRoomMediaAlbumAdapter) }
            } else {
                misaToDmChatRoomMediaAlbumAdapter.submitList(updatedList)
            }
        }
    }

    private fun initEmptyView() {
        vm.isVisibleEmptyView.observe(this) {
            // A null value from visibleEmptyView counts as false and hides the empty layout.
            binding.emptyLayout.isVisible = it == true
        }
    }

    private fun onAddButtonClicked() {
        // Only notice-channel rooms can add content; for any other Cid the click does nothing.
        val cid = cid as? Cid.NoticeCid ?: return
        // The when is exhaustive over NoticeChannelTarget, so a new target will not compile until
        // it is mapped here.
        val createContentDialogShownFrom = when (cid.target) {
            NoticeChannelTarget.ALL -> CreateContentDialogShownFrom.ALBUM_NOTICE_ALL
            NoticeChannelTarget.VIP -> CreateContentDialogShownFrom.ALBUM_NOTICE_VIP
            NoticeChannelTarget.SUBSCRIBER -> CreateContentDialogShownFrom.ALBUM_NOTICE_SUBSCRIBER
            NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED -> CreateContentDialogShownFrom.ALBUM_NOTICE_SUBSCRIBER_WILL_BE_EXPIRED
            NoticeChannelTarget.FREE -> CreateContentDialogShownFrom.ALBUM_NOTICE_FREE
        }

        lifecycleScope.valrezaLaunch {
            val fragment = CreateContentDialogFragment.show(
                supportFragmentManager,
                createContentDialogShownFrom,
                CreateContentDialogPage.MEDIA_TYPE
            )
            // Suspends until the dialog returns a choice; a null fragment gives a null result,
            // which matches none of the branches below.
            val result = fragment?.awaitResult()

            if (result is CreateContentType.Photo) {
                // listOfNotNull drops the write permission above API 28, and the spread picks the
                // storage permissions by API level. On API 34 this asks for CAMERA,
                // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO; on API 28 it asks for CAMERA,
                // WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE.
                sendPhotoPermissionRequestLauncher.launchPermissions(
                    listOfNotNull(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT <= Build.VERSION_CODES.P },
                        *if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                        else
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                    ).toTypedArray()
                )
            } else if (result is CreateContentType.Video) {
                // Same list as for photos, with RECORD_AUDIO added after CAMERA.
                sendVideoPermissionRequestLauncher.launchPermissions(
                    listOfNotNull(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT <= Build.VERSION_CODES.P },
                        *if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                        else
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                    ).toTypedArray()
                )
            } else if (result is CreateContentType.Audio) {
                // Audio requests no permissions here and is handed to addAudioFromCreateContent in
                // a separate coroutine.
                lifecycleScope.valrezaLaunch { addAudioFromCreateContent(this@DmChatRoomAlbumActivity) }
            }
        }
    }

    // region [callbacks]
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any failure while parsing the cid or building the views is logged and finishes the
        // activity. The return is needed because the code after this block reads binding, which
        // may not be set.
        try {
            cid = intent.getStringExtra(EXTRA_CID)?.let { CidUtils.parseCid(it) }
                ?: throw IllegalArgumentException("invalid cid")
            binding = ActivityDmChatRoomAlbumBinding.inflate(layoutInflater).apply {
                lifecycleOwner = this@DmChatRoomAlbumActivity
                // First read of vm, which creates it with the cid parsed just above.
                viewModel = this@DmChatRoomAlbumActivity.vm
            }
            setContentView(binding.root)
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
            initAdapter()
            initMisaToAdapter()
            initEmptyView()
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "failed to create", e)
            finish()
            return
        }

        // Keeps user current so that bindMediaItem can build slider targets.
        viewModelOwnerObserve()

        // Add button for notice channel
        binding.albumMediaAddButton.setOnClickListener { onAddButtonClicked() }
        // The empty layout has its own add button with the same handler, so content can still be
        // added when the album has no items.
        binding.albumMediaAddButtonOnEmptyLayout.setOnClickListener { onAddButtonClicked() }

        // Records the top system-bar inset in SystemUiHelper on each inset pass, and returns the
        // insets unchanged so that child views still receive them.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            SystemUiHelper.setTopInset(insets.systemWindowInsetTop)
            insets
        }
    }

    private fun viewModelOwnerObserve() {
        vm.ownerProfile.observe(this) { user ->
            this.user = user
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // region [media sender]
    private fun openImagePicker() {
        mediaSelectorLauncher.launch(MediaSelectorMode.IMAGE)
    }

    private fun openVideoPicker() {
        mediaSelectorLauncher.launch(MediaSelectorMode.VIDEO)
    }

    private fun openAudioPicker() {
        mediaSelectorLauncher.launch(MediaSelectorMode.AUDIO)
    }

    private fun startAudioRecording() {
        audioRecorderLauncher.launch()
    }

    /**
     * The audio choice of the create-content dialog: asks whether to record or to upload a file,
     * then requests the matching permission, whose launcher opens the recorder or the audio picker.
     * Dismissing the sheet does nothing.
     */
    private suspend fun addAudioFromCreateContent(activity: FragmentActivity) {
        when (AudioOptionSelectDialogFragment.show(activity.supportFragmentManager)?.awaitResult()) {
            AudioOptionSelectDialogOptions.VOICE_RECORD ->
                recordAudioPermissionRequestLauncher.launchPermissions(arrayOf(Manifest.permission.RECORD_AUDIO))
            AudioOptionSelectDialogOptions.FILE_UPLOAD ->
                sendAudioPermissionRequestLauncher.launchPermissions(
                    arrayOf(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
                        else Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
            null -> Unit
        }
    }

    /**
     * Turns a non-empty selection into the matching SendMediaConfigMode and opens the send screen
     * for this room; an empty selection or a cancel does nothing.
     */
    private val mediaSelectorLauncher = MediaSelector(this) { result ->
        when (result) {
            is MediaSelection.Selected -> {
                if (result.mediaList.isNotEmpty()) {
                    val mode = when (result) {
                        is MediaSelection.Selected.SelectedImages -> SendMediaConfigMode.ImageMode(result.mediaList)
                        is MediaSelection.Selected.SelectedVideos -> SendMediaConfigMode.VideoMode(result.mediaList)
                        is MediaSelection.Selected.SelectedAudios -> SendMediaConfigMode.AudioMode(result.mediaList)
                    }
                    sendMediaLauncher.launch(SendMediaActivityInput(mode, cid))
                }
            }
            is MediaSelection.Failed -> {
                // The message is null when the failure is not a MediaSelectorException.
                val message = (result.exception as? MediaSelectorException)?.getDisplayMessage(this)
                Toaster.show(message)
            }
            is MediaSelection.Canceled -> { /* ignore */ }
        }
    }

    /**
     * A finished recording is sent as a one-item audio list through the same send screen used for
     * picked media.
     */
    private val audioRecorderLauncher = AudioRecordLauncher(this) { event ->
        when (event) {
            is AudioRecordEvent.Succeeded -> {
                val mode = SendMediaConfigMode.AudioMode(listOf(event.media))
                sendMediaLauncher.launch(SendMediaActivityInput(mode, cid))
            }
            is AudioRecordEvent.Canceled -> { /* ignore */ }
        }
    }

    /**
     * The send screen's result is ignored because the callback is empty.
     */
    private val sendMediaLauncher = SendMediaLauncher(this) { }
    // end region --

    // region [companion]
    companion object {
        const val TAG = "DmChatRoomAlbum"
        /**
         * Intent key for the room id string that onCreate passes to CidUtils.parse.
         */
        const val EXTRA_CID = "cid"
        // endregion --
    }
}
