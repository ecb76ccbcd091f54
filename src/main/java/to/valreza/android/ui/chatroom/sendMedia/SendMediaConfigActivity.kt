/*
 * Sets up the screen where chosen media is configured before sending, from a
 * SendMediaActivityInput that must come in the launching intent. The layout is bound to
 * SendMediaConfigViewModel, and a ViewPager2 preview shows the view model's mediaListFlow. The
 * selected page index and whether the nav host sits on the optional destination are fed back to
 * the view model. An audio thumbnail is picked in a bottom dialog that hands a mode to the view
 * model, and a 16:9 cropper writes the chosen image back through updateAudioThumbnail.
 */
package to.valreza.android.ui.chatroom.sendMedia

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ActivitySendMediaConfigBinding
import logging.AppLogger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.R
import to.valreza.android.model.SendMediaPreviewAudioThumbnailData
import to.valreza.android.ui.common.PermissionRequestLauncher
import to.valreza.android.ui.common.mediaSelector.ImageCropperContract
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropper
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperMode
import to.valreza.android.ui.common.mediaSelector.MediaSelectorException
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperResult
import to.valreza.android.ui.dialog.ConfirmDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.OptionBottomDialogFragment
import to.valreza.android.ui.model.dialog.OptionBottomDialogInput
import to.valreza.android.ui.model.dialog.OptionBottomDialogListItem
import to.valreza.android.ui.model.dialog.SendMediaConfigAudioThumbnailSelectOption
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityInput
import to.valreza.android.ui.model.sendMediaConfig.SendMediaConfigUiStateEvent
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.navigateSafe
import unnamed.DialogText

@AndroidEntryPoint
class SendMediaConfigActivity : SendMediaConfigActivityBase() {

    /**
     * EXTRA_DATA is the intent key onCreate reads the input from, TAG labels this screen's log
     * lines, and EXTRA_RESULT is a further intent key.
     */
    companion object {
        const val TAG = "SendMediaConfigActivity"
        const val EXTRA_DATA = "SendMediaConfigActivity.data"
        const val EXTRA_RESULT = "SendMediaConfigActivity.result"
    }

    /**
     * Both lateinit fields are set in onCreate, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: SendMediaActivityInput
    private lateinit var binding: ActivitySendMediaConfigBinding

    private val viewModel: SendMediaConfigViewModel by viewModels()

    /**
     * Built as a field initializer, so the cropper exists before onCreate runs, with a fixed 16:9
     * crop ratio. A selected image becomes the audio thumbnail along with its pixel width and
     * height.
     */
    private var audioThumbnailSelectCropper: MediaSelectCropper? =
        MediaSelectCropper(this, ImageCropperContract.RATIO_16X9) { result ->
            when (result) {
                is MediaSelectCropperResult.Selected.Image -> {
                    // A URI with no path component throws here rather than storing a thumbnail
                    // with no file.
                    viewModel.updateAudioThumbnail(
                        SendMediaPreviewAudioThumbnailData(
                            thumbnailImageSource = result.media.uri.path
                                ?: throw IllegalStateException("invalid thumbnailImageSource path"),
                            thumbnailWidth = result.media.size.width,
                            thumbnailHeight = result.media.size.height,
                        )
                    )
                }
                is MediaSelectCropperResult.Failed -> {
                    // A failure that is not a MediaSelectorException gives a null message to
                    // Toaster.show.
                    Toaster.show((result.e as? MediaSelectorException)?.getDisplayMessage(this@SendMediaConfigActivity))
                }
                else -> Unit
            }
        }

    /**
     * The first lambda does nothing, and the second opens the cropper in photo mode, so
     * launchMediaSelect starts camera capture through this launcher.
     */
    private val cameraPermissionRequestLauncher =
        PermissionRequestLauncher(this, {}) {
            audioThumbnailSelectCropper?.launch(MediaSelectCropperMode.TAKE_PHOTO)
        }

    /**
     * Pops only when the current destination is the optional panel, so calling it from any other
     * destination, or with no nav host, does nothing.
     */
    private fun popOptionalDestination() {
        val topNavController = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            (it as? NavHostFragment)?.navController
        }
        topNavController?.currentDestination?.let {
            if (it.id == R.id.sendMediaConfigOptional) {
                topNavController.popBackStack()
            }
        }
    }

    private fun navigateToOptionalDestination() {
        val topNavController = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            (it as? NavHostFragment)?.navController
        }
        topNavController?.let {
            it.navigateSafe(SendMediaConfigHomeDirections.getActionToSendMediaConfigOptional())
        }
    }

    /**
     * Runs in lifecycleScope so the coroutine can suspend on awaitResult until the user picks an
     * option.
     */
    private fun openAudioThumbnailDialog() {
        lifecycleScope.valrezaLaunch {
            val result = OptionBottomDialogFragment.show(
                supportFragmentManager, OptionBottomDialogInput(
                    title = DialogText.TextString(getString(R.string.send_media_config_audio_thumbnail_select_dialog_title)),
                    list = listOf(
                        SendMediaConfigAudioThumbnailSelectOption.Camera(
                            buttonTitle = R.string.send_media_config_audio_thumbnail_select_dialog_camera_label,
                            buttonIcon = R.drawable.ic_camera_on,
                        ),
                        SendMediaConfigAudioThumbnailSelectOption.Album(
                            buttonTitle = R.string.send_media_config_audio_thumbnail_select_dialog_album_label,
                            buttonIcon = R.drawable.ic_album,
                        ),
                    ),
                )
            )?.awaitResult()

            // Camera maps to TAKE_PHOTO and Album to SELECT_IMAGE, while a dismissed dialog or a
            // null from show falls to else and nothing is opened.
            val mode = when (result) {
                is SendMediaConfigAudioThumbnailSelectOption.Camera -> MediaSelectCropperMode.TAKE_PHOTO
                is SendMediaConfigAudioThumbnailSelectOption.Album -> MediaSelectCropperMode.SELECT_IMAGE
                else -> null
            }

            if (mode != null) {
                viewModel.openAudioThumbnailSelector(mode)
            }
        }
    }

    /**
     * TAKE_PHOTO first asks for the CAMERA permission, and the launcher then opens the cropper.
     * SELECT_IMAGE goes straight to the cropper with no permission step.
     */
    private fun launchMediaSelect(mode: MediaSelectCropperMode) {
        if (mode == MediaSelectCropperMode.TAKE_PHOTO) {
            cameraPermissionRequestLauncher.launchPermissions(
                arrayOf(Manifest.permission.CAMERA),
            )
        } else {
            audioThumbnailSelectCropper?.launch(mode)
        }
    }

    /**
     * Asks for confirmation under the given title; accepting sends the media, to the plans the
     * screen was opened with for a notice channel (none for a DM).
     */
    private suspend fun showConfirmSendMediaDialogContent(title: String, activity: FragmentActivity) {
        val dialog = ConfirmDialogFragment.newInstance(title = title)
        dialog.show(activity.supportFragmentManager, TAG)
        if (dialog.awaitResult() == ConfirmDialogResultType.ACCEPT) {
            viewModel.sendMedia(data.sendMediaConfigTargetPlanList?.list)
        }
    }

    private fun openConfirmSendMediaDialog(title: String) {
        // Main dispatcher because the confirm dialog touches views.
        lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            showConfirmSendMediaDialogContent(title, this@SendMediaConfigActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init data
        data = intent.getParcelableExtra<SendMediaActivityInput>(EXTRA_DATA) ?: throw IllegalArgumentException("invalid SendMediaConfigData")

        AppLogger.forTag(TAG).log("onCreate, data: $data")

        // init view
        binding = ActivitySendMediaConfigBinding.inflate(layoutInflater).apply {
            // A lifecycle owner lets LiveData expressions in the layout refresh while the activity
            // is active.
            lifecycleOwner = this@SendMediaConfigActivity
            viewModel = this@SendMediaConfigActivity.viewModel
        }
        setContentView(binding.root)

        // init preview
        val previewAdapter = SendMediaPreviewAdapter(this, viewModel.previewMode)
        binding.previewViewPager.adapter = previewAdapter
        // Swiping to the third page, for example, sends position 2 to the view model as the
        // current preview index.
        binding.previewViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.setCurrentPreviewPosition(position)
            }
        })

        // observe optional panel visibility from navigation host
        ((supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController)
            ?.addOnDestinationChangedListener { _, destination, _ ->
                val isOptionalVisible = destination.id == R.id.sendMediaConfigOptional
                // The price is shown exactly while the nav host is on sendMediaConfigOptional, and
                // it is hidden on every other destination.
                viewModel.setPriceVisibility(isOptionalVisible)
            }

        // observe mediaList
        lifecycleScope.valrezaLaunch {
            // Collection stops when the activity drops below STARTED and restarts on return, so
            // the adapter gets the latest list again after the screen comes back.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.mediaListFlow.collect { mediaList ->
                        previewAdapter.submitList(mediaList)
                    }
                }
                // The view model's events, each handled once by the member made for it.
                launch {
                    viewModel.uiEvents.filterNotNull().collect { event ->
                        viewModel.clearUiEvent()
                        when (event) {
                            is SendMediaConfigUiStateEvent.OpenAudioThumbnailDialog -> openAudioThumbnailDialog()
                            is SendMediaConfigUiStateEvent.OpenAudioThumbnailSelector -> launchMediaSelect(event.mode)
                            is SendMediaConfigUiStateEvent.SetPreviewViewPagerPosition -> binding.previewViewPager.currentItem = event.pos
                            is SendMediaConfigUiStateEvent.GoToSendMediaConfigOptional -> navigateToOptionalDestination()
                            is SendMediaConfigUiStateEvent.GoToSendMediaConfigHome -> popOptionalDestination()
                            is SendMediaConfigUiStateEvent.ShowErrorMessage -> Toaster.show(event.message)
                            is SendMediaConfigUiStateEvent.ShowSendConfirmDialog -> openConfirmSendMediaDialog(event.title)
                            is SendMediaConfigUiStateEvent.Finish -> {
                                setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, event.result))
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
