/*
 * Hosts a Compose screen for editing a welcome message and turns the view model's one-shot side
 * effects into fragment actions. The view model is exposed through its state type. The composable
 * reads the text input, preview state and message events from it, and user choices go back to it
 * as intents through onIntent. While the view is at least STARTED, each side effect is collected,
 * marked handled, then dispatched to a permission request, a navigation action or quitting.
 * Granted permissions open the media cropper; a selected media goes back to the state as an
 * intent, and a failure becomes a snackbar.
 */
package to.valreza.android.ui.quareLin.welcomeMessageEditor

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
import kotlinx.coroutines.launch
import to.valreza.android.ui.common.PermissionRequestLauncher
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropper
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperMode
import to.valreza.android.ui.common.mediaSelector.MediaSelectorException
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperResult
import to.valreza.android.ui.model.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorSideEffect
import to.valreza.android.ui.model.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorState
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorUiIntent
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.Log
import to.valreza.android.utils.PermissionUtils
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.getTag
import to.valreza.android.utils.navigateSafe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuareLinWelcomeMessageEditorFragment :
    QuareLinWelcomeMessageEditorFragmentBase() {
    private val viewModel: QuareLinWelcomeMessageEditorViewModel by viewModels()
    /**
     * Same object as viewModel, seen through the state type that both the screen content and the
     * side-effect loop use.
     */
    private val state: QuareLinWelcomeMessageEditorState by lazy { viewModel }
    private val mediaSelectCropper =
        MediaSelectCropper(this, callback = { result ->
            Log.debug(getTag(this), "mediaSelectCropper, result: $result")

            when (result) {
                is MediaSelectCropperResult.Selected -> {
                    state.onIntent(
                        WelcomeMessageEditorUiIntent.OnSelectedLocalMedia(
                            result.media
                        )
                    )
                }
                is MediaSelectCropperResult.Failed -> {
                    val context = context
                    // Only a MediaSelectorException yields a display message. Any other failure,
                    // or a missing context, leaves message null, and the snackbar is still shown.
                    val failure = result.e as? MediaSelectorException
                    val message = if (context != null) failure?.getDisplayMessage(context) else null
                    // Without a view there is nothing for the snackbar to anchor to, so the
                    // callback stops here.
                    if (view == null) return@MediaSelectCropper
                    showSnackbar(message)
                }
                else -> return@MediaSelectCropper
            }
        })

    /**
     * Camera path: asks for the permissions from getRequiredPermissions and, once they are
     * granted, opens the cropper in photo mode.
     */
    private val takePhotoPermissionRequestLauncher =
        PermissionRequestLauncher(fragment = this, onGranted = {
            mediaSelectCropper.launch(MediaSelectCropperMode.TAKE_PHOTO)
        })

    /**
     * Album path: asks for storage permissions, then opens the cropper for picking images and
     * videos.
     */
    private val selectMediaFromAlbumPermissionRequestLauncher =
        PermissionRequestLauncher(fragment = this, onGranted = {
            mediaSelectCropper.launch(MediaSelectCropperMode.SELECT_IMAGE_AND_VIDEO)
        })

    private fun openWelcomeMessageEditorDirection() {
        val directions = WelcomeMessageEditorDirections.actionToComplete()
        findNavController().navigateSafe(directions)
    }

    private fun showSnackbarDirection() {
        // Navigates with the actionToCompleteAll action; nothing is shown on screen here.
        val directions = WelcomeMessageEditorDirections.actionToCompleteAll()
        findNavController().navigateSafe(directions)
    }

    // Finishes the activity when there is nothing left to pop.
    private fun quitIfNoBackStack() {
        // popBackStack returns true when a destination was popped. Only when nothing was popped
        // does the hosting activity finish.
        if (findNavController().popBackStack())
            return
        activity?.finish()
    }

    private fun showSnackbar(message: String?) {
        val view = view ?: return
        DefaultSnackbars.create(view, message).show()
    }

    private fun initUiStateObserver() {
        // repeatOnLifecycle cancels the inner block below STARTED and relaunches it on the next
        // start, so side effects are not acted on while the screen is in the background.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    state.sideEffect.collect {
                        if (it == null)
                            return@collect
                        // Marked handled before dispatch, so the same effect is not acted on twice
                        // if it is delivered again, for example after collection restarts.
                        state.setSideEffectHandled()

                        when (it) {
                            is QuareLinWelcomeMessageEditorSideEffect.OpenMediaSelectCropper.TakePhoto -> {
                                takePhotoPermissionRequestLauncher.launchPermissions(PermissionUtils.requiredPermissions)
                            }
                            is QuareLinWelcomeMessageEditorSideEffect.OpenMediaSelectCropper.SelectMediaFromAlbum -> {
                                selectMediaFromAlbumPermissionRequestLauncher.launchPermissions(PermissionUtils.storagePermissions)
                            }
                            is QuareLinWelcomeMessageEditorSideEffect.GoToComplete -> {
                                openWelcomeMessageEditorDirection()
                            }
                            is QuareLinWelcomeMessageEditorSideEffect.GoToCompleteAll -> {
                                showSnackbarDirection()
                            }
                            is QuareLinWelcomeMessageEditorSideEffect.Quit -> {
                                quitIfNoBackStack()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, so it does not outlive the
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // remember keeps one messageTextInput holder across recompositions. Reading it by
                // delegation recomposes the content whenever the text changes.
                val messageTextInput by remember { state.messageTextInput }
                // Changes to the preview state and to message events each recompose the content.
                val previewState by state.uiState.collectAsState()
                val uiMessageEvent by state.uiMessageEvent.collectAsState()
                MaterialTheme {
                    QuareLinWelcomeMessageEditorContent(
                        previewState,
                        this@QuareLinWelcomeMessageEditorFragment,
                        messageTextInput,
                        uiMessageEvent
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Side effects are handled only once the view exists, so snackbars and navigation have a
        // view and a nav controller to work with.
        initUiStateObserver()
    }
}
