/*
 * Hosts a Compose welcome-message editor inside a fragment and turns the view model state's
 * one-shot side effects into Android actions. Once the view exists, a collector runs while the
 * fragment is at least STARTED. For each non-null event it marks the event handled, then either
 * requests permissions or leaves the screen. The permission launchers' callbacks open the media
 * cropper in camera or gallery mode. The cropper's result goes back to the state as an intent, or
 * appears as a snackbar on failure.
 */
package to.valreza.android.ui.setting.chatSetting.welcomeMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import to.valreza.android.ui.common.PermissionRequestLauncher
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropper
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperMode
import to.valreza.android.ui.common.mediaSelector.MediaSelectorException
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperResult
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorUiIntent
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorSideEffect
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.Log
import to.valreza.android.utils.PermissionUtils
import to.valreza.android.utils.SnackbarController
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.getTag

@AndroidEntryPoint
class SettingWelcomeMessageEditorFragment : HiltSettingWelcomeMessageEditorFragment() {
    /**
     * Scoped to this fragment, so the view model and its state live as long as the fragment does.
     */
    private val viewModel by viewModels<SettingWelcomeMessageEditorViewModel>()

    /**
     * Lazy, so the view model is first touched on first use of state rather than at construction.
     */
    private val state by lazy { viewModel.state }

    fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // Collection is cancelled when the view's lifecycle drops below STARTED and restarted
            // when it returns, so events are acted on only while visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                valrezaLaunch {
                    state.sideEffect.collect { event ->
                        if (event != null) {
                            state.setSideEffectHandled()
                            if (event is WelcomeMessageEditorSideEffect.OpenMediaSelectCropper.TakePhoto) {
                                // The camera path asks for PermissionUtils.requiredPermissions,
                                // while the gallery path below asks only for storage permissions.
                                takePhotoPermissionLauncher.launchPermissions(PermissionUtils.requiredPermissions)
                            } else if (event is WelcomeMessageEditorSideEffect.OpenMediaSelectCropper.SelectMediaFromAlbum) {
                                selectMediaFromAlbumPermissionLauncher.launchPermissions(
                                    PermissionUtils.storagePermissions
                                )
                            } else if (event is WelcomeMessageEditorSideEffect.OnSubmitted) {
                                // A successful submit leaves the screen the same way the content's
                                // close action does.
                                finishIfNoBackStack()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Created as a field initializer, so it exists from fragment construction, before any view or
     * side effect needs it.
     */
    private val mediaSelectCropper = MediaSelectCropper(
        this,
        callback = {
            Log.debug(getTag(), "mediaSelectCropper, result: $it")
            if (it is MediaSelectCropperResult.Selected) {
                state.onIntent(WelcomeMessageEditorUiIntent.OnSelectedLocalMedia(it.media))
            } else if (it is MediaSelectCropperResult.Failed) {
                // Null when the fragment has no context or the failure is not a
                // MediaSelectorException; the snackbar is still shown, just with a null message.
                val errorMessage =
                    this@SettingWelcomeMessageEditorFragment.let { fragment ->
                        fragment.context?.let { context ->
                            if (it.e is MediaSelectorException) {
                                it.e.getDisplayMessage(context)
                            } else {
                                null
                            }
                        }
                    }
                // If the view is already gone, the failure is only logged above.
                view?.let {
                    DefaultSnackbars.create(it, errorMessage).show()
                }
            }
        },
    )

    // Closes the whole activity when there is no previous destination to return to.
    private fun finishIfNoBackStack() {
        // popBackStack returns false when there is no destination to pop, and only then is the
        // activity finished.
        if (!findNavController().popBackStack())
            activity?.finish()
    }

    private val takePhotoPermissionLauncher = PermissionRequestLauncher(
        this, onGranted = {
            mediaSelectCropper.launch(mode = MediaSelectCropperMode.TAKE_PHOTO)
        }
    )

    private val selectMediaFromAlbumPermissionLauncher = PermissionRequestLauncher(
        this, onGranted = {
            mediaSelectCropper.launch(mode = MediaSelectCropperMode.SELECT_IMAGE_AND_VIDEO)
        }
    )

    @Composable
    private fun ScreenContent() {
        // remember keeps the same input holder across recompositions instead of re-reading it from
        // state each time.
        val messageTextInput = remember { state.messageTextInput }
        // Passed on as State objects, so the content reads the latest values and recomposes on
        // change.
        val uiState = state.uiState.collectAsState()
        val uiMessageEvent = state.uiMessageEvent.collectAsState()
        MaterialTheme {
            WelcomeMessageEditorContent(
                messageTextInput,
                uiState,
                state,
                uiMessageEvent
            ) {
                // Close action from the content, handled the same way as a submit.
                finishIfNoBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view is destroyed, so a recreated view
            // starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ScreenContent()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts side-effect handling only after the view exists.
        observeUiState()
    }
}
