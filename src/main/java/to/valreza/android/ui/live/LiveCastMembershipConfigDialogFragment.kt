/*
 * Shows a bottom sheet where the user chooses whether a live cast is public or limited to a
 * membership plan, and reports that choice through submitResult. The companion show builds the
 * arguments: the plan list and an optional preselected plan id. onCreate reads them back. The view
 * model's memberships flow feeds the plan adapter, and the two-item permission selector sets the
 * view model's target. The confirm button turns that target into a Public or Selected result. A
 * companion flag is set in show and cleared in onDismiss, so a second dialog cannot open while one
 * is up.
 */
package to.valreza.android.ui.live

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import app.databinding.LiveCastMembershipConfigBinding
import to.valreza.android.R
import to.valreza.android.model.LiveCastConfiguringTarget
import to.valreza.android.model.LiveCastMembershipConfigDialogResult
import to.valreza.android.model.LiveConfigMembershipPlanData
import to.valreza.android.ui.common.ItemClickListener
import to.valreza.android.ui.common.ValrezaSpinnerViewItem
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import androidx.core.content.ContextCompat

class LiveCastMembershipConfigDialogFragment : ValrezaBottomSheetDialogFragment<LiveCastMembershipConfigDialogResult>(null) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view hierarchy is not kept after
     * the view is gone; boundBinding throws if it is read outside that window.
     */
    private var binding: LiveCastMembershipConfigBinding? = null
    private val boundBinding: LiveCastMembershipConfigBinding
        get() = binding!!

    /**
     * Scoped to this fragment, and the factory receives the fragment itself.
     */
    private val viewModel: LiveCastMembershipConfigViewModel by viewModels { LiveCastMembershipConfigViewModelFactory(this) }

    private lateinit var membershipPlanDataList: List<LiveConfigMembershipPlanData>
    private var initialSelectedPlanId: String? = null
    private lateinit var list: List<ValrezaSpinnerViewItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // A missing plan list throws here; the catch below logs it and ends the dialog with a
            // null result.
            membershipPlanDataList = arguments?.getParcelableArrayList<LiveConfigMembershipPlanData>(ARG_MEMBERSHIP_PLANS)
                ?: throw IllegalStateException("invalid membershipPlans")
            initialSelectedPlanId = arguments?.getString(ARG_INITIAL_SELECTED_PLAN_ID)
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "initialize failed", e)
            submitResult(null)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // 496 dp converted to pixels for the current screen density, then used as the sheet's
        // fixed height.
        val maxHeight = ValrezaGlide.dpToPx(requireContext(), 496f).toInt()

        val dialog = object :
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {
            // Back press reports a null result, the same as the cancel button.
            override fun onBackPressed() {
                submitResult(null)
            }
        }

        // Runs once the dialog is shown, when the sheet view exists; if design_bottom_sheet is not
        // found, the sheet keeps its default sizing.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog

            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet) ?: return@setOnShowListener

            // A fixed height makes the sheet open at 496 dp whatever the content size.
            bottomSheet.layoutParams.height = maxHeight

            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Opens fully expanded rather than at the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = false
            behavior.skipCollapsed = true

            // Needed because the layout height was changed after the sheet was already laid out.
            bottomSheet.requestLayout()
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated through a ContextThemeWrapper with AppTheme, so the content uses the app theme
        // and not the bottom sheet dialog theme.
        val binding = LiveCastMembershipConfigBinding.inflate(
            LayoutInflater.from(
                ContextThemeWrapper(
                    context,
                    R.style.AppTheme
                )
            )
        )
        // Lets data-binding expressions observe the view model's LiveData for as long as the view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        this.binding = binding

        return boundBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the companion flag so that show can open a new dialog.
        showing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val iconTint = ContextCompat.getColor(requireContext(), R.color.primaryRed)

        val nonmembership = getString(R.string.live_cast_mem_config_dialog_list_item_public_label)
        val membership = getString(R.string.live_cast_mem_config_dialog_list_item_membership_label)

        // The order matters: index 0 is public and index 1 is membership, matching
        // onSpinnerIndexSelected.
        list = listOf(
            ValrezaSpinnerViewItem(
                R.drawable.ic_nonmembership,
                iconTint,
                nonmembership
            ),
            ValrezaSpinnerViewItem(
                R.drawable.ic_membership_circle,
                title = membership
            )
        )

        boundBinding.cancelButton.setOnClickListener {
            submitResult(null)
        }

        boundBinding.confirmButton.setOnClickListener {
            // While the selection is empty, confirm does nothing and the dialog stays open.
            if (viewModel.selectionEmpty.value == true) {
                return@setOnClickListener
            }

            when (viewModel.target.value) {
                is LiveCastConfiguringTarget.Public -> {
                    submitResult(LiveCastMembershipConfigDialogResult.Public)
                }
                is LiveCastConfiguringTarget.Membership -> {
                    // If the selected item, its plan data, its plan or its id is null, no result
                    // is submitted.
                    viewModel.selectedItem?.membershipPlanData?.membershipPlan?.id?.let {
                        submitResult(LiveCastMembershipConfigDialogResult.Selected(it))
                    }
                }
                else -> {
                }
            }
        }

        initAdapter()

        boundBinding.permissionSelector.setSelectableListItems(list, object : ItemClickListener {
            override fun onItemClick(index: Int) {
                onSpinnerIndexSelected(index)
            }
        })

        // collectSelectionState runs only while the view is at least STARTED; it is cancelled on
        // stop and started again on each return to STARTED.
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectSelectionState(this@LiveCastMembershipConfigDialogFragment)
            }
        }
    }

    private fun initAdapter() {
        val adapter = LiveCastMembershipConfigAdapter(
            viewLifecycleOwner,
            viewModel
        )

        boundBinding.membershipPlanList.adapter = adapter

        // Each new memberships list is submitted to the adapter on the main thread, and collection
        // pauses below STARTED.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.memberships.collect {
                    adapter.submitList(it)
                }
            }
        }
    }

    /**
     * The selector's error state and the message's visibility always change together.
     */
    private fun showError(isError: Boolean) {
        if (isError) {
            boundBinding.permissionSelector.setStateError(true)
            boundBinding.permissionSelectorErrorMessage.isVisible = true
        } else {
            boundBinding.permissionSelector.setStateError(false)
            boundBinding.permissionSelectorErrorMessage.isVisible = false
        }
    }

    // Index 0 of list is public and index 1 membership, as in onSpinnerIndexSelected.
    internal fun showTarget(target: LiveCastConfiguringTarget) {
        boundBinding.permissionSelector.setSelectedItem(list[if (target is LiveCastConfiguringTarget.Membership) 1 else 0])
    }

    private fun onSpinnerIndexSelected(index: Int) {
        when (index) {
            0 -> {
                showError(false)
                viewModel.setTarget(LiveCastConfiguringTarget.Public)
            }
            1 -> {
                // Choosing membership when there are no plans shows the error and leaves the
                // target unchanged.
                if (membershipPlanDataList.isEmpty()) {
                    showError(true)
                    return
                }

                // The target becomes Membership only if the view model already has a selected
                // plan; otherwise it stays as it was.
                val selectedPlan = viewModel.selectedItem?.membershipPlanData?.membershipPlan
                selectedPlan?.let {
                    viewModel.setTarget(LiveCastConfiguringTarget.Membership(selectedPlan))
                }
            }
        }
    }

    companion object {
        const val TAG = "LiveCastMemConfig"
        const val ARG_MEMBERSHIP_PLANS = "LiveCastMemConfig.membershipPlans"
        const val ARG_INITIAL_SELECTED_PLAN_ID = "LiveCastMemConfig.initialSelectedMembershipPlanId"

        /**
         * Shared by every instance in the process and not saved in the arguments.
         */
        private var showing = false

        fun show(
            fragmentManager: FragmentManager,
            membershipPlans: List<LiveConfigMembershipPlanData>,
            initialSelectedMembershipPlanId: String? = null
        ): LiveCastMembershipConfigDialogFragment? {
            // The check and the set happen under the companion lock, so two concurrent calls
            // cannot both open a dialog.
            synchronized(this) {
                if (!showing) {
                    val bottomSheetDialogFragment = LiveCastMembershipConfigDialogFragment()
                    val args = Bundle()
                    // Copied into an ArrayList because putParcelableArrayList takes that type.
                    args.putParcelableArrayList(ARG_MEMBERSHIP_PLANS, ArrayList(membershipPlans))
                    // The key is left out when the id is null, so onCreate reads null.
                    if (initialSelectedMembershipPlanId != null) {
                        args.putString(ARG_INITIAL_SELECTED_PLAN_ID, initialSelectedMembershipPlanId)
                    }
                    bottomSheetDialogFragment.arguments = args
                    bottomSheetDialogFragment.show(fragmentManager, TAG)
                    showing = true
                    return bottomSheetDialogFragment
                }
            }
            // Returns null when a dialog is already showing.
            return null
        }
    }
}
