/*
 * The paid-post setting: whether the creator's paid posts are shown only in the app. The switch
 * is drawn by PaidPostConfigScreen from PaidPostConfigViewModel's ui state; a change is sent to the
 * server and an error shows as a toast.
 */
package to.valreza.android.ui.setting.paidPost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.databinding.SettingPaidPostConfigBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.ui.model.setting.paidPost.PaidPostConfigUiEvent
import to.valreza.android.utils.Toaster

/**
 * The switch's state and its loading flag come from one ui state object, while one-off errors
 * arrive separately through the view model's events.
 */
class PaidPostConfigFragment : PaidPostConfigFragmentBase() {

    private val viewModel: PaidPostConfigViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SettingPaidPostConfigBinding.inflate(inflater, container, false).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // lives exactly as long as the view the binding inflated.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                // collectAsState starts from the flow's current value and recomposes the screen on
                // each new state.
                val uiState by viewModel.uiState.collectAsState()
                PaidPostConfigScreen(
                    isLoading = uiState.isLoading,
                    isChecked = uiState.isPaidPostVisibleOnlyOnApp,
                    onPaidPostConfigCheckChanged = viewModel::setPaidPostVisibility,
                    onBackButtonClicked = { findNavController().popBackStack() }
                )
            }
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the view is started and is cancelled on stop; the
                // event is cleared before it is handled so that it is not shown twice.
                viewModel.events.filterNotNull().collect { event ->
                    viewModel.clearEvent()
                    when (event) {
                        is PaidPostConfigUiEvent.ShowErrorMessage -> Toaster.showError(event.message)
                    }
                }
            }
        }
    }
}
