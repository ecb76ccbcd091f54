/*
 * Hosts the creator profile editor as a Compose screen inside a fragment, passing the view model's
 * text inputs, UI state and message queue to ProfileEditorContent. Picking an image takes several
 * steps: a side effect from the view model reaches SideEffectCollector, which calls
 * launchPermissions on one of four PermissionRequestLauncher fields. That launcher's block opens a
 * MediaSelectCropper in camera or album mode. The cropper's result goes back to the view model as
 * an intent, or is shown as a snackbar. Navigation and quitting are also driven by side effects,
 * which are collected only while the fragment is started.
 */
package to.valreza.android.ui.quareLin.creatorProfileEditor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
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
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperResult.Cancelled
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperResult.Failed
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperResult.Selected
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorUiIntent
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.Log
import to.valreza.android.utils.SnackbarController
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.navigateSafe

@AndroidEntryPoint
class QuareLinProfileEditorFragment : Hilt_QuareLinProfileEditorFragment() {

    /**
     * Scoped to this fragment by viewModels(); every other member reaches it through
     * stateViewModel.
     */
    val viewModel: QuareLinProfileEditorViewModel by viewModels()

    // Lazily resolved alias of the fragment-scoped view model
    val stateViewModel: QuareLinProfileEditorViewModel by lazy { viewModel }

    /**
     * Crops cover images at a 21:9 ratio. Only still images reach the view model as
     * OnSelectedCoverImage; a video result produces an unsupported-media snackbar instead.
     */
    private val coverImageCropper: MediaSelectCropper = MediaSelectCropper(
        this,
        ImageCropperContract.RATIO_21X9
    ) { result ->
        Log.debug(getTag(this), "coverImageSelectCropper, result: $result")
        when (result) {
            is Selected.Image -> {
                stateViewModel.onIntent(
                    CreatorProfileEditorUiIntent.OnSelectedCoverImage(
                        result.media
                    )
                )
            }

            is Selected.Video -> {
                showSnackbar(getString(R.string.text_unsupported_media_type))
            }

            is Failed -> {
                // The context is null when the fragment is detached. A failure that is not a
                // MediaSelectorException also yields null, and showSnackbar is still called with
                // that null message.
                val displayMessage = context?.let {
                    (result.e as? MediaSelectorException)?.getDisplayMessage(it)
                }
                showSnackbar(displayMessage)
            }

            is Cancelled -> Unit
        }
    }

    /**
     * Works the same way as the cover cropper, but crops at a 1:1 ratio and sends
     * OnSelectedProfileImage.
     */
    private val profileImageCropper: MediaSelectCropper =
        MediaSelectCropper(
            this,
            ImageCropperContract.RATIO_1X1
        ) { result ->
            Log.debug(getTag(this), "profileImageSelectCropper, result: $result")
            when (result) {
                is Selected.Image -> {
                    stateViewModel.onIntent(
                        CreatorProfileEditorUiIntent.OnSelectedProfileImage(
                            result.media
                        )
                    )
                }

                is Selected.Video -> {
                    showSnackbar(getString(R.string.text_unsupported_media_type))
                }

                is Failed -> {
                    val displayMessage = context?.let {
                        (result.e as? MediaSelectorException)?.getDisplayMessage(it)
                    }

                    showSnackbar(displayMessage)
                }

                is Cancelled -> Unit
            }
        }

    /**
     * Each launcher's block opens its cropper in one mode. The permission list is supplied later,
     * by SideEffectCollector, when it calls launchPermissions.
     */
    val profileImageTakePhotoLauncher: PermissionRequestLauncher =
        PermissionRequestLauncher(this) {
            profileImageCropper.launch(MediaSelectCropperMode.TAKE_PHOTO)
        }
    val profileImageAlbumLauncher: PermissionRequestLauncher =
        PermissionRequestLauncher(this) {
            profileImageCropper.launch(MediaSelectCropperMode.SELECT_IMAGE)
        }
    val coverImageTakePhotoLauncher: PermissionRequestLauncher =
        PermissionRequestLauncher(this) {
            coverImageCropper.launch(MediaSelectCropperMode.TAKE_PHOTO)
        }
    val coverImageAlbumLauncher: PermissionRequestLauncher =
        PermissionRequestLauncher(this) {
            coverImageCropper.launch(MediaSelectCropperMode.SELECT_IMAGE)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view tree's lifecycle rather than the fragment's. It is
            // therefore disposed on each onDestroyView and rebuilt on the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // remember keeps the same input objects across recompositions, so these view model
                // properties are read once per composition.
                val nicknameInput = remember { stateViewModel.nicknameInput }
                val usernameInput = remember { stateViewModel.usernameInput }
                val bioInput = remember { stateViewModel.bioInput }
                // These State objects are passed down without being read here.
                // ProfileEditorContent reads them, so only that content recomposes when the state
                // or the message queue changes.
                val uiState = stateViewModel.uiState.collectAsState()
                val messageQueue = stateViewModel.uiMessageEvent.collectAsState()

                MaterialTheme {
                    ProfileEditorContent(
                        nicknameInput = nicknameInput,
                        usernameInput = usernameInput,
                        bioInput = bioInput,
                        uiState = uiState,
                        fragment = this@QuareLinProfileEditorFragment,
                        messageQueue = messageQueue,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Side-effect collection starts only after the view exists.
        observeUiState()
    }

    fun quitIfNoBackStack() {
        // Finishes the hosting activity when popBackStack() returns false; otherwise this method
        // does nothing.
        if (findNavController().popBackStack().not()) {
            activity?.finish()
        }
    }

    private fun showSnackbar(message: String?) {
        // With no view, before onCreateView or after the view is destroyed, the message is dropped
        // silently.
        view?.let {
            DefaultSnackbars.create(it, message).show()
        }
    }

    fun navigateToComplete() {
        val action = CreatorProfileEditorDirections.toQuareLinCreatorProfileCompleteWithProfileEditor()
        // Both completion routes go through navigateSafe on the same controller. The two routes
        // differ only in which generated direction they use.
        findNavController().navigateSafe(action)
    }

    fun navigateToCompleteAll() {
        val action = CreatorProfileEditorDirections.toQuareLinCreatorProfileCompleteAllWithProfileEditor()
        findNavController().navigateSafe(action)
    }

    private fun observeUiState() {
        // repeatOnLifecycle(STARTED) cancels collection when the fragment stops and starts it
        // again on every start. Permission requests and navigation therefore never fire while the
        // fragment is in the background.
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new collector is created on every restart; it holds a reference to the
                // fragment for dispatching.
                stateViewModel.sideEffect.collect(SideEffectCollector(this@QuareLinProfileEditorFragment))
            }
        }
    }
}
