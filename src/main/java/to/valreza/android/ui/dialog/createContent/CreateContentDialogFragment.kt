/*
 * Bottom sheet where the user chooses what to create. The home page offers a post, a story, the
 * album (which opens the media-type page: photo, video or audio), a store item, a live cast and a
 * roulette; each choice is submitted as a CreateContentType for the caller to act on. The story
 * choice goes through CreateContentDialogViewModel, which hides the story's new chip for good and
 * then dismisses with Story. The back button of the media-type page returns to the page below, or
 * closes the sheet when the sheet was opened on it. show opens the sheet on the given page, with
 * where it was opened from in its arguments, and returns null while one is already showing.
 */
package to.valreza.android.ui.dialog.createContent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.DialogCreateContentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.model.CreateContentType
import to.valreza.android.ui.model.dialog.createContent.CreateContentDialogPage
import to.valreza.android.ui.model.dialog.createContent.CreateContentDialogShownFrom

@AndroidEntryPoint
class CreateContentDialogFragment : HiltCreateContentDialogFragment<CreateContentType>(null) {

    private val viewModel by viewModels<CreateContentDialogViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCreateContentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.events = viewModel.uiState
        binding.postButton.setOnClickListener { submitResult(CreateContentType.Post) }
        binding.storyButton.setOnClickListener { viewModel.handleIntent(CreateContentDialogIntent.ClickStoryButton) }
        binding.albumButton.setOnClickListener { viewModel.goToPage(CreateContentDialogPage.MEDIA_TYPE) }
        binding.storeButton.setOnClickListener { submitResult(CreateContentType.Store) }
        binding.liveCastButton.setOnClickListener { submitResult(CreateContentType.LiveCast) }
        binding.createRouletteButton.setOnClickListener { submitResult(CreateContentType.CreateRoulette) }
        binding.sendImage.setOnClickListener { submitResult(CreateContentType.Photo) }
        binding.sendVideo.setOnClickListener { submitResult(CreateContentType.Video) }
        binding.sendAudio.setOnClickListener { submitResult(CreateContentType.Audio) }
        binding.mediaTypeLayoutBackButton.setOnClickListener {
            if (!viewModel.popBack()) dismiss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model outlives a re-created view, so the start page is pushed only once.
        if (viewModel.getCurrentPage().value == null) {
            viewModel.goToPage(
                BundleCompat.getParcelable(requireArguments(), ARG_PAGE, CreateContentDialogPage::class.java)
                    ?: CreateContentDialogPage.HOME
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffect.filterNotNull().collect { sideEffect ->
                viewModel.setSideEffectHandled()
                when (sideEffect) {
                    is CreateContentDialogSideEffect.Dismiss -> submitResult(sideEffect.result)
                }
            }
        }
    }

    companion object {
        const val TAG = "CreateContentDialog"
        private const val ARG_SHOWN_FROM = "shownFrom"
        private const val ARG_PAGE = "page"

        fun show(
            fragmentManager: FragmentManager,
            shownFrom: CreateContentDialogShownFrom,
            page: CreateContentDialogPage = CreateContentDialogPage.HOME,
        ): CreateContentDialogFragment? {
            if (fragmentManager.findFragmentByTag(TAG) != null) return null
            return CreateContentDialogFragment().apply {
                arguments = bundleOf(ARG_SHOWN_FROM to shownFrom, ARG_PAGE to page)
                show(fragmentManager, TAG)
            }
        }
    }
}
