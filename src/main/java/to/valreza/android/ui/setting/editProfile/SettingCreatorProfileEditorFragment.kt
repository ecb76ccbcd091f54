/*
 * Hosts the creator profile editor as a Compose view that shows the editor state's text inputs, UI
 * state and message events. Side effects from that state are collected while the fragment is
 * started. Each one fires a permission launcher, and when the permission is granted the launcher
 * opens a cropper in camera or album mode. An image result from a cropper becomes an intent on the
 * editor state, and a video or a failure becomes a snackbar. The croppers and launchers are built
 * as fields when the fragment is constructed.
 */
package to.valreza.android.ui.setting.editProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import to.valreza.android.R
import to.valreza.android.ui.common.PermissionRequestLauncher
import to.valreza.android.ui.common.mediaSelector.ImageCropperContract
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropper
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperMode
import to.valreza.android.ui.common.mediaSelector.MediaSelectorException
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperResult
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorUiIntent
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.getTag

@AndroidEntryPoint
class SettingCreatorProfileEditorFragment : CreatorProfileEditorFragmentBase() {
    private val viewModel: SettingCreatorProfileEditorViewModel by viewModels()
    /**
     * The lazy delegate reads editorState only on first access, which comes after the fragment is
     * attached, when viewModels() can resolve the view model.
     */
    internal val state by lazy { viewModel.editorState }

    /**
     * 커버 이미지 편집
     */
    private val coverImageSelectCropper = MediaSelectCropper(
        fragment = this,
        aspectRatio = ImageCropperContract.RATIO_21X9,
    ) { result ->
        Log.debug(getTag(), "coverImageSelectCropper, result: $result")
        // Cover images are cropped to 21:9. Only an image result reaches the state, a video gets
        // the unsupported-type message, and any other result kind is ignored.
        when (result) {
            is MediaSelectCropperResult.Selected.Image -> {
                state.onIntent(
                    CreatorProfileEditorUiIntent.OnSelectedCoverImage(
                        media = result.media,
                    )
                )
            }

            is MediaSelectCropperResult.Selected.Video -> {
                showMessage(
                    message = getString(R.string.text_unsupported_media_type)
                )
            }

            is MediaSelectCropperResult.Failed -> {
                // The message is null when the fragment has no context or the failure is not a
                // MediaSelectorException, and showMessage is still called with that null.
                showMessage(
                    message = context?.let { context ->
                        (result.e as? MediaSelectorException)?.getDisplayMessage(context)
                    }
                )
            }

            else -> Unit
        }
    }

    /**
     * 프로필 이미지 편집
     */
    private val profileImageSelectCropper = MediaSelectCropper(
        fragment = this,
        aspectRatio = ImageCropperContract.RATIO_1X1
    ) { result ->
        Log.debug(getTag(), "profileImageSelectCropper, result: $result")
        // Handles results the same way as the cover cropper, but crops to a 1:1 square and sends
        // the profile-image intent.
        when (result) {
            is MediaSelectCropperResult.Selected.Image -> {
                state.onIntent(
                    CreatorProfileEditorUiIntent.OnSelectedProfileImage(
                        media = result.media,
                    )
                )
            }

            is MediaSelectCropperResult.Selected.Video -> {
                showMessage(
                    message = getString(R.string.text_unsupported_media_type)
                )
            }

            is MediaSelectCropperResult.Failed -> {
                // Copying context into a local makes the null check and the getDisplayMessage call
                // use the same value.
                val currentContext = context
                val failure = result.e
                val message = if (currentContext != null && failure is MediaSelectorException) {
                    failure.getDisplayMessage(currentContext)
                } else {
                    null
                }
                showMessage(
                    message = message
                )
            }

            else -> Unit
        }
    }

    /**
     * Each launcher calls onGranted only when the permission is granted. The cropper and the mode
     * it passes decide between camera and album. SideEffectCollector triggers these launchers.
     */
    internal val profileImageTakePhotoPermissionRequestLauncher = PermissionRequestLauncher(this,
        onGranted = {
            profileImageSelectCropper.launch(MediaSelectCropperMode.TAKE_PHOTO)
        })

    internal val profileImageSelectFromAlbumPermissionRequestLauncher = PermissionRequestLauncher(this,
        onGranted = {
            profileImageSelectCropper.launch(MediaSelectCropperMode.SELECT_IMAGE)
        })

    internal val coverImageTakePhotoPermissionRequestLauncher = PermissionRequestLauncher(this,
        onGranted = {
            coverImageSelectCropper.launch(MediaSelectCropperMode.TAKE_PHOTO)
        })

    internal val coverImageSelectFromAlbumPermissionRequestLauncher = PermissionRequestLauncher(this,
        onGranted = {
            coverImageSelectCropper.launch(MediaSelectCropperMode.SELECT_IMAGE)
        })

    /**
     * Does nothing when the fragment has no view, so a cropper result that arrives without one
     * shows no snackbar.
     */
    private fun showMessage(message: String?) {
        view?.let { view ->
            DefaultSnackbars.create(view, message).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DisposeOnViewTreeLifecycleDestroyed ties the composition to the lifecycle of the
        // fragment's view, not to attachment to the window.
        return ComposeView(requireContext()).apply {
            @Suppress("DEPRECATION")
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // remember keeps the same state object across recompositions. The by delegate
                // requires these to be Compose State values, so an edit to them recomposes the
                // content.
                val nicknameInput by remember { state.nicknameInput }
                val usernameInput by remember { state.usernameInput }
                val bioInput by remember { state.bioInput }
                // collectAsState without an initial value reads the current value of each
                // StateFlow at once and recomposes on every later emission.
                val uiState by state.uiState.collectAsState()
                val messageEvent by state.uiMessageEvent.collectAsState()

                MaterialTheme {
                    SettingCreatorProfileEditorContent(
                        nicknameInput = nicknameInput,
                        usernameInput = usernameInput,
                        bioInput = bioInput,
                        uiState = uiState,
                        parentFragment = this@SettingCreatorProfileEditorFragment,
                        messageEvent = messageEvent,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection has to start after the view exists, because the side effects it handles show
        // snackbars and open croppers.
        initUiStateObserver()
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            // Collection runs only while the fragment's view is at least STARTED. It is cancelled on stop
            // and starts again from the flow's current value on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.sideEffect.collect(SideEffectCollector(this@SettingCreatorProfileEditorFragment))
            }
        }
    }

    internal fun navigateBackOrFinish() {
        // When s0() returns false the host activity is finished. If the fragment has no activity,
        // nothing happens.
        if (!this@SettingCreatorProfileEditorFragment.findNavController().popBackStack()) {
            activity?.finish()
        }
    }
}
