/*
 * Hosts the story viewer as a Compose screen inside a Fragment. Its view model reads the viewer
 * target that navigation passes under "target". Leaving the viewer pops the back stack, or
 * finishes the activity when there is nothing to pop. While shown, the status bar is transparent
 * with light icons over the black viewer.
 */
package to.valreza.android.ui.story.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import to.valreza.android.utils.SystemUiHelper

@AndroidEntryPoint
class StoryViewerFragment : StoryViewerBaseFragment() {

    private fun closeViewer() {
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            StoryViewerHomeScreen(
                hiltViewModel<StoryViewerHomeScreenViewModel>(),
                onNavigateToBack = { closeViewer() }
            )
        }
    }

    override fun onStart() {
        super.onStart()

        activity?.window?.let { window ->
            SystemUiHelper.setLightStatusBar(window, false)
            SystemUiHelper.setStatusBarColor(window, android.R.color.transparent)
        }
    }
}
