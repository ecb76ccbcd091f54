/*
 * Hosts the story editor as a Compose screen inside a Fragment, reading the media input from
 * navigation arguments in onCreate. Two Compose state flags gate the content: a 200 ms delay
 * started in onViewCreated clears loading so the editor screen is composed, and closing hides it
 * again before popping the back stack or finishing the activity.
 */
package to.valreza.android.ui.story.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import to.valreza.android.ui.model.story.editor.StoryEditorMediaInput
import to.valreza.android.utils.SystemUiHelper
import to.valreza.android.utils.valrezaLaunch

@AndroidEntryPoint
class StoryEditorFragment : StoryEditorBaseFragment() {
    companion object {
        const val TAG = "StoryEditorFragment"
        const val MEDIA_KEY = "media"
    }

    private val navArgs by navArgs<StoryEditorFragmentArgs>()
    private lateinit var mediaInput: StoryEditorMediaInput

    /**
     * Both flags are Compose state, so writing them recomposes the content; the editor shows only
     * while both are false.
     */
    private val isLoading = mutableStateOf(true)
    private val isClosing = mutableStateOf(false)

    private fun closeEditor() {
        // Setting closing before navigating drops StoryEditorHomeScreen on the next recomposition,
        // even while the fragment is still visible.
        isClosing.value = true
        isLoading.value = false

        // popBackStack returns false when there is nothing to pop, so the activity is finished
        // instead.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read once here; mediaInput is lateinit, so touching it earlier throws.
        mediaInput = navArgs.media
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the destruction of the view tree's lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            if (!isLoading.value && !isClosing.value) {
                val viewModel = hiltViewModel<StoryEditorHomeScreenViewModel>()
                StoryEditorHomeScreen(
                    viewModel,
                    onNavigateToBack = {
                        closeEditor()
                    }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()

        activity?.window?.let { window ->
            SystemUiHelper.setLightStatusBar(window, false)
            SystemUiHelper.setStatusBarColor(
                window,
                android.R.color.transparent
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show the editor content after a short delay
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // Runs in the view lifecycle scope, so if the view is destroyed first the delay is
            // cancelled and the flags stay unchanged.
            delay(200L)
            isLoading.value = false
            isClosing.value = false
        }
    }
}
