/*
 * The chat settings destination of the dm graph: ChatRoomSettingsScreen with its reload entry.
 * The entry asks ChatRoomSettingsViewModel to show a confirm dialog; once confirmed the view model
 * clears the local chat database and asks for a restart, which relaunches the app's launcher
 * activity in a new task and ends the process so every cache starts empty.
 */
package to.valreza.android.ui.chatroom

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.R
import to.valreza.android.ui.dialog.ConfirmDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.model.chat.ChatRoomSettingUiEvent

class ChatSettingsFragment : Fragment() {

    companion object {
        const val TAG = "ChatSettingsFragment"
    }

    private val viewModel: ChatRoomSettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it goes away
        // with the fragment's view even while the fragment itself stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // collectAsState recomposes the screen whenever uiState changes, so the loading
            // indicator follows isLoading as the view model updates it.
            val uiState by viewModel.uiState.collectAsState()
            ChatRoomSettingsScreen(
                isLoading = uiState.isLoading,
                onButtonClicked = viewModel::showClearDbConfirmDialog,
                onBackButtonClicked = { findNavController().popBackStack() }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and starts again on the next
            // start, so no dialog is shown from a stopped screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null means no pending event. Each event is cleared before it is acted on, so if
                // the flow replays its latest value when collection restarts, the dialog or
                // restart does not run twice.
                viewModel.events.filterNotNull().collect { event ->
                    viewModel.clearEvent()
                    when (event) {
                        is ChatRoomSettingUiEvent.ShowClearDbConfirmDialog -> showClearDbConfirmDialog()
                        is ChatRoomSettingUiEvent.RestartApp -> restartApp()
                    }
                }
            }
        }
    }

    private fun showClearDbConfirmDialog() {
        ConfirmDialogFragment.newInstanceFromResIds(
            requireContext(),
            titleResId = R.string.chat_room_settings_reload_title,
            bodyResId = R.string.chat_room_settings_reload_desc_v2,
        ).showForResult(childFragmentManager, TAG) { result ->
            if (result == ConfirmDialogResultType.ACCEPT) {
                // Only ACCEPT clears the database; any other result leaves it as it is.
                viewModel.clearDb()
            }
        }
    }

    private fun restartApp() {
        // The application context outlives this fragment. makeRestartActivityTask adds the
        // new-task and clear-task flags that a start from a non-activity context needs.
        val context = requireContext().applicationContext
        // Without a launcher intent the method returns before exiting, and the app keeps running.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(Intent.makeRestartActivityTask(launchIntent.component))
        // The restart is requested first and only then is the process ended, so a fresh process
        // starts the launcher activity with every in-memory cache empty.
        Runtime.getRuntime().exit(0)
    }
}
