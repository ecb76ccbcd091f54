/*
 * Hosts AppManagementScreen in the fragment_setting_app_management layout's ComposeView. The
 * reload row asks for confirmation first; on accept the view model clears the local database and
 * then asks for the app to restart, which relaunches the launcher activity in a new task.
 */
package to.valreza.android.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.databinding.SettingAppManagementBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.R
import to.valreza.android.ui.dialog.ConfirmDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.model.setting.AppManagementUiEvent
import to.valreza.android.ui.setting.appManagement.AppManagementScreen
import to.valreza.android.ui.setting.appManagement.AppManagementViewModel

/**
 * The clear-database flow passes through the view model's events: button, then confirm dialog,
 * then clearDb, then RestartApp.
 */
class AppManagementFragment : Fragment() {

    companion object {
        const val TAG = "AppManagement"
    }

    private val viewModel: AppManagementViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = SettingAppManagementBinding.inflate(inflater, container, false).apply {
        // Disposes the composition along with the fragment's view lifecycle, not the fragment's,
        // so it does not outlive the view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            val uiState by viewModel.uiState.collectAsState()
            // The clear button only asks the view model to emit OpenClearDbConfirmDialog. Nothing
            // is deleted until the dialog is accepted.
            AppManagementScreen(
                isLoading = uiState.isLoading,
                onBackButtonClicked = { findNavController().popBackStack() },
                onClearDbButtonClicked = viewModel::openClearDbConfirmDialog
            )
        }
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the view is at least STARTED. An event raised while
            // the view was stopped stays in the view model and is handled on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null means there is no pending event. clearEvent runs before handling, so a
                // restart of collection does not handle the same event twice.
                viewModel.events.filterNotNull().collect { event ->
                    viewModel.clearEvent()
                    when (event) {
                        is AppManagementUiEvent.OpenClearDbConfirmDialog -> showClearDbConfirmDialog()
                        is AppManagementUiEvent.RestartApp -> restartApp()
                    }
                }
            }
        }
    }

    /**
     * The dialog is shown in the child fragment manager under TAG. Only ACCEPT clears the
     * database; any other result leaves everything as it is.
     */
    private fun showClearDbConfirmDialog() {
        ConfirmDialogFragment.newInstanceFromResIds(
            requireContext(),
            titleResId = R.string.chat_room_settings_reload_title,
            bodyResId = R.string.chat_room_settings_reload_desc_v2,
        ).showForResult(childFragmentManager, TAG) { result ->
            if (result == ConfirmDialogResultType.ACCEPT) {
                viewModel.clearDb()
            }
        }
    }

    private fun restartApp() {
        val context = requireContext().applicationContext
        // If the package has no launch intent, nothing happens and the app keeps running.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // makeRestartActivityTask starts the launcher activity as the root of a fresh, cleared
        // task.
        context.startActivity(Intent.makeRestartActivityTask(launchIntent.component))
        // The process is ended right after the activity is requested, so the relaunch starts in a
        // new process with no state left in memory.
        Runtime.getRuntime().exit(0)
    }
}
