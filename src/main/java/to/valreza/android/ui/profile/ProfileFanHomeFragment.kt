/*
 * Shows a fan profile screen drawn in Compose inside a view-binding layout. The screen reads the
 * view model's uiState and sends user actions back through view-model method references or local
 * navigation callbacks. The target uid is read from navigation arguments in onCreate and reused by
 * the block and unblock dialogs. Each option list emitted on optionDialogFlow opens a bottom
 * sheet, and the chosen action opens a confirm or report dialog whose result goes back to the view
 * model.
 */
package to.valreza.android.ui.profile

import analytics.MixpanelTracker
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
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentProfileFanHomeBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.ui.dialog.BlockConfirmBottomSheetDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.UnblockConfirmBottomSheetDialogFragment
import to.valreza.android.ui.dialog.OptionBottomDialogFragment
import to.valreza.android.ui.dialog.report.ReportDialog
import to.valreza.android.ui.model.dialog.MoreButtonAction
import to.valreza.android.ui.model.dialog.OptionBottomDialogInput
import to.valreza.android.ui.model.dialog.ReportViolationTypeListItem
import to.valreza.android.ui.model.profile.ProfileFanUiEvent
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.navigateSafe

@AndroidEntryPoint
class ProfileFanHomeFragment : ProfileFanHomeFragmentBase() {

    companion object {
        const val TAG = "ProfileFanHomeFragment"
    }

    private var binding: FragmentProfileFanHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val requireBinding get() = binding!!
    private val viewModel: ProfileFanHomeViewModel by viewModels()
    private val navArgs: ProfileFanHomeFragmentArgs by navArgs()

    /**
     * Set in onCreate, which runs before any view exists, so the dialog methods that read it
     * always find it set.
     */
    private lateinit var targetUid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        targetUid = navArgs.targetUid
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileFanHomeBinding.inflate(inflater)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment holding a destroyed view hierarchy while it
        // sits on the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on first creation, so the memo is fetched again each time
        // the screen returns to the foreground.
        viewModel.loadFanMemo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.composeView.apply {
            // Ties disposal of the composition to the view tree lifecycle, which ends together
            // with the binding cleared in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.uiState.collectAsState()
                // The callbacks are passed by position, so their order must match the parameter
                // order of ProfileFanScreenParent.
                ProfileFanScreenParent(
                    state,
                    viewModel::goToChatRoom,
                    viewModel::translateProfileDesc,
                    ::finishActivity,
                    viewModel::toggleVip,
                    viewModel::showMoreButtonDialog,
                    viewModel::goToFanMemo,
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            // Collection stops when the view drops below STARTED and restarts on return, so no
            // option sheet is opened while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.optionDialogFlow.collectLatest(::showMoreDialog)
            }
        }

        // The view model's other one-shot events: each is cleared before it is handled, so an
        // equal later event is delivered again. The more-button dialog is left to the collector
        // above, which clears it in showMoreDialog.
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.filterNotNull().filterNot { it is ProfileFanUiEvent.ShowMoreButtonDialog }.collect { event ->
                    viewModel.clearEvent()
                    when (event) {
                        is ProfileFanUiEvent.ShowMoreButtonDialog -> Unit
                        is ProfileFanUiEvent.GoToChatRoomActivity ->
                            startActivity(IntentUtils.getInstance().getDmChatRoomIntentForMe(requireContext(), event.uid))
                        is ProfileFanUiEvent.GoToFanMemo -> findNavController().navigateSafe(
                            ProfileFanHomeFragmentDirections.actionProfileFanHomeToProfileFanMemo(event.targetUid)
                        )
                        is ProfileFanUiEvent.ShowSuccessMessage -> Toaster.makeSuccessToast(event.msg).show()
                        is ProfileFanUiEvent.ShowDefaultMessage -> Toaster.makeToast(event.msg).show()
                        is ProfileFanUiEvent.ShowErrorMessage -> Toaster.showError(event.msg)
                    }
                }
            }
        }

        // Uses the current vipLiveData value once, when the view is created: true gives CELEB, and
        // false or null gives FAN.
        MixpanelTracker.setUserType(if (viewModel.getVipLiveData().value == true) MixpanelEvent.UserType.CELEB else MixpanelEvent.UserType.FAN)
    }

    private fun showMoreDialog(optionList: List<MoreButtonAction>) {
        viewModel.clearEvent()
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            // Both show and awaitResult may yield null, and in either case the chain stops.
            // awaitResult suspends until the user makes a choice, and each action then opens its
            // own follow-up dialog.
            OptionBottomDialogFragment.show(
                requireActivity().supportFragmentManager, OptionBottomDialogInput(
                    null, optionList
                )
            )?.awaitResult()?.let { item ->
                when (item) {
                    is MoreButtonAction.Block -> {
                        showBlockConfirmDialog()
                    }
                    is MoreButtonAction.Unblock -> {
                        showUnblockConfirmDialog()
                    }
                    is MoreButtonAction.Report -> {
                        showReportDialog()
                    }
                }
            }
        }
    }

    private fun showReportDialog() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            ReportDialog.show(requireActivity().supportFragmentManager)
                ?.awaitResult()?.let { result ->
                    when (result) {
                        is ReportViolationTypeListItem -> {
                            // Only ReportViolationTypeListItem results reach the view model, and
                            // any other result type is ignored.
                            viewModel.reportViolation(result)
                        }
                    }
                }
        }
    }

    private fun showBlockConfirmDialog() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            // If the display name is null, an empty string is passed instead, so the dialog always
            // gets a non-null name.
            BlockConfirmBottomSheetDialogFragment.show(
                requireActivity().supportFragmentManager,
                targetUid,
                viewModel.uiState.value.getTargetDisplayName(requireContext()).orEmpty()
            )?.awaitResult()?.let { result ->
                when (result) {
                    // Only ACCEPT reaches the view model, and every other result leaves the state
                    // unchanged.
                    ConfirmDialogResultType.ACCEPT -> {
                        viewModel.showBlockSuccess()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun showUnblockConfirmDialog() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            UnblockConfirmBottomSheetDialogFragment.show(
                requireActivity().supportFragmentManager,
                targetUid,
                viewModel.uiState.value.getTargetDisplayName(requireContext()).orEmpty()
            )?.awaitResult()?.let { result ->
                when (result) {
                    ConfirmDialogResultType.ACCEPT -> {
                        viewModel.showUnblockSuccess()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun finishActivity() {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.finish()
    }

    private fun navigateToProfile(targetUid: String) {
        // Stays inside this navigation graph, while openProfile below opens the profile in a
        // separate activity.
        findNavController().navigateSafe(
            ProfileFanHomeFragmentDirections.toProfile(
                targetUid
            )
        )
    }

    private fun openProfile(uid: String) {
        startActivity(IntentUtils.getInstance().getUserProfileIntent(requireContext(), uid))
    }
}
