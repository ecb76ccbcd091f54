/*
 * Drives the screen for creating or editing a membership plan: the view model is built from the
 * navigation `mode` argument, clicks are forwarded to it, and its LiveData and flow events are
 * observed to close the screen or show snackbars. The same mode, kept in `mode` from `onCreate`,
 * decides what the shared buttons do. Submit creates in Create mode and updates in Edit mode. The
 * state button submits at once in Create mode but may ask for confirmation in Edit mode. Delete
 * only works in Edit mode. Back presses, the toolbar, `uiEvent` and a true `deletedEvent` all end
 * in `navigateBackOrFinish`.
 */
package to.valreza.android.ui.membership.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.Dispatchers
import androidx.fragment.app.Fragment
import to.valreza.android.component.TextArea
import to.valreza.android.model.MembershipPlanDesignMode
import to.valreza.android.model.MembershipPostAccessOption
import to.valreza.android.model.initDefaultUiMessageEventHandler
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import app.databinding.MembershipPlanDesignBinding

class MembershipPlanDesignFragment : Fragment() {

    /**
     * The factory hands the nav-args mode to the view model; the lambda runs on first access of
     * `viewModel`, so the lazily read args are available by then.
     */
    internal val viewModel by viewModels<MembershipPlanDesignViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MembershipPlanDesignViewModel(requireActivity().application, navArgsLazy.mode) as T
        }
    }
    private val navArgsLazy by navArgs<MembershipPlanDesignFragmentArgs>()

    /**
     * Set in `onCreate`, which always runs before `onViewCreated`, so the click handlers below
     * never read it uninitialised.
     */
    private lateinit var mode: MembershipPlanDesignMode
    internal lateinit var binding: MembershipPlanDesignBinding

    /**
     * Holds the most recent value of `planTitleInput`, updated by the observer in `onViewCreated`.
     */
    internal var planName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mode = navArgsLazy.mode
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Binding to `viewLifecycleOwner` means the layout's LiveData expressions stop updating
        // once the view is destroyed, even if the fragment itself survives.
        this.binding = MembershipPlanDesignBinding.inflate(layoutInflater).also {
            it.lifecycleOwner = this.viewLifecycleOwner
            it.membershipPlanDesignViewModel = viewModel
        }
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InAppEventTracker.track { }

        // The callback is scoped to the view lifecycle, so it is removed with the view and does
        // not pile up across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBackOrFinish()
        }

        binding.toolbar.setNavigationOnClickListener {
            navigateBackOrFinish()
        }

        // Any emission closes the screen; the payload is ignored.
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            navigateBackOrFinish()
        }

        viewModel.planTitleInput.observe(viewLifecycleOwner) {
            planName = it
        }

        // Only a true value navigates away; false emissions are ignored.
        viewModel.deletedEvent.observe(viewLifecycleOwner) { deleted ->
            if (deleted) {
                viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                    navigateBackOrFinish()
                }
            }
        }

        binding.planPriceTitle.setOnClickListener {
            deletePlan()
        }

        binding.postAccessTitle.setOnClickListener {
            MembershipPaTooltipDialog().show(requireActivity().supportFragmentManager, "memTooltipPaDialog")
        }

        binding.messageSettingTitle.setOnClickListener {
            MembershipDmTooltipDialog().show(requireActivity().supportFragmentManager, "memTooltipDmDialog")
        }

        binding.postAccessOptionRecent30DaysRadio.setOnClickListener {
            viewModel.setPostAccessOption(MembershipPostAccessOption.Recent30Days())
        }

        binding.postAccessOptionAllRadio.setOnClickListener {
            viewModel.setPostAccessOption(MembershipPostAccessOption.All)
        }

        binding.paidMessageRadio.setOnClickListener {
            viewModel.setPaidMessage(true)
        }

        binding.freeMessageRadio.setOnClickListener {
            viewModel.setPaidMessage(false)
        }

        binding.planStateButton.setOnClickListener {
            // In Create mode there is no existing state to confirm against, so the state is
            // submitted directly; in Edit mode the toggle path may show a dialog first.
            when (mode) {
                is MembershipPlanDesignMode.Create -> {
                    viewModel.togglePlanState()
                }

                is MembershipPlanDesignMode.Edit -> {
                    togglePlanStateInEditMode()
                }
            }
        }

        binding.submitButton.setOnClickListener {
            when (mode) {
                is MembershipPlanDesignMode.Create -> {
                    viewModel.requestCreate()
                }

                is MembershipPlanDesignMode.Edit -> {
                    viewModel.requestUpdate()
                }
            }
        }

        // Delete has no effect outside Edit mode.
        binding.deleteButton.setOnClickListener {
            when (mode) {
                is MembershipPlanDesignMode.Edit -> {
                    deletePlan()
                }

                else -> Unit
            }
        }

        binding.planPriceField.setUp()

        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // Collection runs only while the view is at least STARTED and restarts on each start,
            // so snackbars are not raised while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messageFlow.collect { message ->
                    showMessage(message)
                }
            }
        }

        // The callback tells the view model that the current message has been dealt with.
        initDefaultUiMessageEventHandler(viewModel.uiMessageEvent) {
            viewModel.setMessageEventHandled()
        }
    }

    /**
     * Returns silently when not in Edit mode or when the plan has no id. If the dialog `show`
     * returns null, `result` is null and nothing is deleted.
     */
    private fun deletePlan() {
        val editMode = mode as? MembershipPlanDesignMode.Edit ?: return
        val membershipPlanId = editMode.id ?: return
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            val result = MembershipPlanDeleteConfirmDialogFragment.show(
                requireActivity().supportFragmentManager,
                membershipPlanId
            )?.awaitResult()

            if (result == ConfirmDialogResultType.ACCEPT) {
                viewModel.delete()
            }
        }
    }

    /**
     * Starts the price field's collectors for the view's lifetime: its input filter, its error
     * feedback and the price-field events (observeStates).
     */
    private fun TextArea.setUp() {
        viewLifecycleOwner.lifecycleScope.observeStates(this@MembershipPlanDesignFragment)
    }

    /**
     * `popBackStack` returns false when there is no back stack entry to pop, for example on the
     * start destination. In that case the whole activity is finished.
     */
    internal fun navigateBackOrFinish() {
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    internal fun showMessage(message: String?) {
        DefaultSnackbars.create(
            binding.root,
            message
        ).show()
    }

    /**
     * `isPlanStateChanged` is a nullable Boolean, and null does nothing. For true, the dialog
     * follows the current `isPlanEnabled` value: false shows the enable dialog and true shows the
     * disable dialog, and each submits only on ACCEPT. A null enabled value shows no dialog. For
     * false, the state is submitted without asking.
     */
    private fun togglePlanStateInEditMode() {
        val isStateChanged = viewModel.isPlanStateChanged()
        Log.debug(TAG, "togglePlanStateInEditMode, isStateChanged: $isStateChanged")
        if (isStateChanged == true) {
            viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                val planEnabled = viewModel.isPlanEnabled.value
                if (planEnabled == false) {
                    val result = EnableMembershipPlanDialog().run {
                        show(this@MembershipPlanDesignFragment.requireActivity().supportFragmentManager, "planEnableConfirm")
                        awaitResult()
                    }

                    if (result == ConfirmDialogResultType.ACCEPT) {
                        viewModel.togglePlanState()
                    }
                } else if (planEnabled == true) {
                    val result = DisableMembershipPlanDialog().run {
                        show(this@MembershipPlanDesignFragment.requireActivity().supportFragmentManager, "planDisableConfirm")
                        awaitResult()
                    }

                    if (result == ConfirmDialogResultType.ACCEPT) {
                        viewModel.togglePlanState()
                    }
                }
            }
        } else if (isStateChanged == false) {
            viewModel.togglePlanState()
        }
    }

    companion object {
        /**
         * Log tag used by the debug output in `togglePlanStateInEditMode`.
         */
        const val TAG = "MemPlanDesign"
    }
}
