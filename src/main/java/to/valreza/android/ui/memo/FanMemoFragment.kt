/*
 * The fan memo screen of the dm graph (argument otherUid, read by FanMemoViewModel from the saved
 * state). It shows FanMemoScreen in the layout's ComposeView (the view model loads the memo and the
 * other user's profile once, when it is made) and hands edits, save and back to the view model.
 * The view model's one-shot events come back here: a save success or error is toasted, Exit leaves the screen, and
 * ShowExitConfirmDialog asks before unsaved text is dropped. System back goes through the view
 * model too, so it is checked the same way as the toolbar's back button.
 */
package to.valreza.android.ui.memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentFanMemoBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.ui.dialog.ConfirmDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.model.memo.FanMemoUiEvent
import to.valreza.android.utils.Toaster

@AndroidEntryPoint
class FanMemoFragment : FanMemoFragmentBase() {

    companion object {
        const val TAG = "FanMemoFragment"
    }

    private val viewModel: FanMemoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFanMemoBinding.inflate(inflater, container, false)
        binding.fanMemoComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiState.collectAsState()
                FanMemoScreen(
                    uiState = uiState,
                    onContentValueChanged = viewModel::updateMemoContent,
                    onBackButtonClicked = viewModel::onBackPressed,
                    onSaveButtonClicked = viewModel::submitFanMemo
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.filterNotNull().collect { event ->
                    viewModel.clearUiEvent()
                    when (event) {
                        is FanMemoUiEvent.ShowSuccessMessage -> Toaster.makeSuccessToast(event.message).show()
                        is FanMemoUiEvent.ShowErrorMessage -> Toaster.showError(event.message)
                        is FanMemoUiEvent.ShowExitConfirmDialog -> showExitConfirmDialog()
                        is FanMemoUiEvent.Exit -> findNavController().popBackStack()
                    }
                }
            }
        }
    }

    private fun showExitConfirmDialog() {
        ConfirmDialogFragment.newInstance().showForResult(childFragmentManager, TAG) { result ->
            if (result == ConfirmDialogResultType.ACCEPT) {
                findNavController().popBackStack()
            }
        }
    }
}
