/*
 * Shows the creator post editor as a Compose screen inside a fragment. It passes the state's
 * content input and UI state to the content composable, with the fragment itself as the listener.
 * One-shot side effects from the state are collected while the fragment is started. They become
 * storage permission requests, media picking, navigation to the complete screens, or leaving the
 * screen. Picked images and videos go back to the state as an intent, while audio picks and picker
 * failures only produce a snackbar.
 */
package to.valreza.android.ui.quareLin.postEdtior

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
import to.valreza.android.ui.common.mediaSelector.MediaSelection
import to.valreza.android.ui.common.mediaSelector.MediaSelector
import to.valreza.android.ui.common.mediaSelector.MediaSelectorException
import to.valreza.android.ui.common.mediaSelector.MediaSelectorMode
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorState
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorUiIntent
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorSideEffect
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.PermissionUtils
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.navigateSafe

@AndroidEntryPoint
class QuareLinPostEditorFragment : QuareLinPostEditorFragmentBase() {
    private val viewModel: QuareLinPostEditorViewModel by viewModels()
    /**
     * The view model is used only through its QuareLinPostEditorState type, and the lazy
     * cast runs on first access.
     */
    private val currentState by lazy { viewModel as QuareLinPostEditorState }
    private val mediaSelector =
        MediaSelector(this) { selection ->
            when (selection) {
                is MediaSelection.Selected -> {
                    // An empty selection is ignored and shows no message.
                    if (selection.mediaList.isNotEmpty()) {
                        // Only image and video selections reach the state as OnMediaSelected; an
                        // audio selection produces the unsupported-type snackbar instead.
                        if (selection is MediaSelection.Selected.SelectedImages || selection is MediaSelection.Selected.SelectedVideos) {
                            currentState.onIntent(
                                QuareLinPostEditorUiIntent.OnMediaSelected(
                                    mediaList = selection.mediaList
                                )
                            )
                        } else if (selection is MediaSelection.Selected.SelectedAudios) {
                            showMessage(getString(R.string.text_unsupported_media_type))
                        }
                    }
                }
                is MediaSelection.Failed -> {
                    // Only a MediaSelectorException carries a displayable message
                    val message = context?.let {
                        (selection.exception as? MediaSelectorException)?.getDisplayMessage(it)
                    }
                    // The message is null when the fragment has no context or the exception is not
                    // a MediaSelectorException, and that null is still passed on.
                    showMessage(message)
                }
                is MediaSelection.Canceled -> Unit
            }
        }

    /**
     * The picker opens only after every requested permission is granted; image picking passes a
     * count of 12, while video picking passes no count.
     */
    private val imagePermissionLauncher =
        PermissionRequestLauncher(this, onGranted = {
            mediaSelector.launch(MediaSelectorMode.IMAGE, 12)
        })
    private val videoPermissionLauncher =
        PermissionRequestLauncher(this, onGranted = {
            mediaSelector.launch(MediaSelectorMode.VIDEO)
        })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing on the view tree lifecycle ties the composition to the fragment's view,
            // which can be destroyed and recreated while the fragment lives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // remember keeps the contentInput object taken from the state on first composition
                // and reuses it on every recomposition.
                val contentInput by remember { currentState.contentInput }
                // Each new uiState emission recomposes the content with the new value.
                val uiState by currentState.uiState.collectAsState()
                MaterialTheme {
                    QuareLinPostEditorContent(
                        listener = this@QuareLinPostEditorFragment,
                        contentInput = contentInput,
                        uiState = uiState
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The side-effect observer is started here, once for each view creation.
        initUiStateObserver()
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // Collection runs only while the fragment's view is at least STARTED; it is cancelled on stop
            // and restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                valrezaLaunch {
                    // Null values mean nothing is pending and are skipped; any other value is
                    // reported handled to the state before its action runs.
                    currentState.sideEffect.collect { sideEffect ->
                        sideEffect ?: return@collect
                        currentState.setSideEffectHandled()

                        // Both media effects first request storage permissions; the picker itself
                        // opens from the matching launcher's all-granted callback.
                        when (sideEffect) {
                            is QuareLinPostEditorSideEffect.OpenMediaSelector.Image -> imagePermissionLauncher.launchPermissions(
                                PermissionUtils.storagePermissions
                            )
                            is QuareLinPostEditorSideEffect.OpenMediaSelector.Video -> videoPermissionLauncher.launchPermissions(
                                PermissionUtils.storagePermissions
                            )
                            is QuareLinPostEditorSideEffect.GoToComplete -> navigateToComplete()
                            is QuareLinPostEditorSideEffect.GoToCompleteAll -> navigateToCompleteAll()
                            is QuareLinPostEditorSideEffect.Quit -> quit()
                        }
                    }
                }
            }
        }
    }

    fun navigateToComplete() {
        val navHostController = findNavController()

        val directions =
            QuareLinPostEditorDirections.actionQuareLinPostEditorToQuareLinPostEditorComplete()
        // The destination is reached through navigateSafe rather than calling navigate on the
        // controller directly.
        navHostController.navigateSafe(directions)
    }

    fun navigateToCompleteAll() {
        val navHostController = findNavController()

        val directions =
            QuareLinPostEditorDirections.actionQuareLinPostEditorToQuareLinPostEditorCompleteAll()
        navHostController.navigateSafe(directions)
    }

    fun quit() {
        val navHostController = findNavController()
        // navigateUp returns false when there is no destination to go back to in the navigation
        // stack, and in that case the hosting activity is finished instead.
        if (!navHostController.navigateUp())
            activity?.finish()
    }

    fun showMessage(message: String?) {
        // With no view, before the view is created or after it is destroyed, the message is
        // dropped without a snackbar.
        view?.let {
            DefaultSnackbars.create(it, message).show()
        }
    }
}
