/*
 * The creator's membership plan list: the free plan (who may DM) and each paid plan with its
 * subscriber count, from MembershipManagementHomeViewModel. The create button and a paid plan's
 * edit open the plan designer, the free plan's edit opens the free-plan designer, and a plan's
 * details open its subscriber list. The toolbar's guide button asks the view model for the guide
 * menu, a bottom sheet whose entries lead, through the view model's side effects, to the popular
 * creator list or a guide page in a browser tab. The list loads again each time the screen
 * resumes, so a plan made or deleted in the designer shows or leaves.
 */
package to.valreza.android.ui.membership.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemMembershipPlanListFreeBinding
import app.databinding.MembershipManagementHomeBinding
import app.databinding.MembershipPlanPaidItemBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.data.model.quareLin.QuareLinPopularCreatorListType
import to.valreza.android.model.MembershipPlanDesignMode
import to.valreza.android.model.MembershipPlanListItem
import to.valreza.android.ui.component.modalBottomSheet.BottomSheetMenu
import to.valreza.android.ui.component.modalBottomSheet.ValrezaModalBottomSheet
import to.valreza.android.ui.component.modalBottomSheet.sheetContent.DefaultMenuSheetContent
import to.valreza.android.ui.model.membership.management.home.MembershipPlanManagementHomeGuideDialogMenu
import to.valreza.android.ui.model.membership.management.home.MembershipPlanManagementHomeSideEffect
import to.valreza.android.ui.model.membership.management.home.MembershipPlanManagementHomeUiIntent
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListTarget
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.LifecycleListAdapter
import to.valreza.android.utils.navigateSafe

/**
 * Passed to every plan row holder as its listener, so row actions come back here and turn into
 * navigation.
 */
class MembershipManagementHomeFragment : MembershipManagementHomeFragmentHilt(), MembershipPlanListener {
    private var _binding: MembershipManagementHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * Also handed to the row holders in bindItem. The free row gets the whole view model, and paid
     * rows get its onIntent.
     */
    val viewModel: MembershipManagementHomeViewModel by viewModels()

    /**
     * Compose state, so setting it from the side effect collector, a menu tap or a dismiss
     * recomposes the sheet and shows or hides it. It is not saved, so it starts false again in a
     * new fragment instance.
     */
    private var isGuideDialogVisible by mutableStateOf(false)

    // Each guide menu entry with its icon and title.
    private val guideMenus = listOf(
        Triple(MembershipPlanManagementHomeGuideDialogMenu.PopularCreator, R.drawable.ic_creator, R.string.membership_plan_management_home_guide_menu_popular_creator),
        Triple(MembershipPlanManagementHomeGuideDialogMenu.ActivityGuide, R.drawable.ic_help, R.string.membership_plan_management_home_guide_menu_activity_guide),
        Triple(MembershipPlanManagementHomeGuideDialogMenu.ContentGuideline, R.drawable.ic_help, R.string.membership_plan_management_home_guide_menu_content_guideline),
        Triple(MembershipPlanManagementHomeGuideDialogMenu.WithdrawGuide, R.drawable.ic_gold, R.string.membership_plan_management_home_guide_menu_withdraw_guide),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MembershipManagementHomeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it ends
            // with this fragment's view rather than on detach from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Back finishes the whole activity instead of popping the nav stack. The guide
                // button only sends an intent, and the sheet opens only when the view model
                // answers with ShowGuideDialog.
                ValrezaToolbar(
                    startButtonType = ValrezaToolbarStartButtonType.BACK,
                    onClickStartButton = { requireActivity().finish() },
                    endButton = {
                        IconButton(onClick = { viewModel.onIntent(MembershipPlanManagementHomeUiIntent.OnClickToolbarGuideButton) }) {
                            // Color.Unspecified draws the drawable in its own colors, untinted.
                            Icon(
                                painter = painterResource(R.drawable.ic_help),
                                contentDescription = stringResource(R.string.membership_plan_management_home_guide_button),
                                modifier = Modifier.size(24.dp),
                                tint = Color.Unspecified
                            )
                        }
                    }
                )
            }
        }
        // A second compose host, apart from the toolbar, that holds only the guide sheet.
        binding.composeDialogView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Dismissing by swipe or an outside tap only clears the flag, and no intent is
                // sent.
                ValrezaModalBottomSheet(isVisible = isGuideDialogVisible, onDismissRequest = { isGuideDialogVisible = false }) {
                    DefaultMenuSheetContent {
                        // Every entry but the last gets a divider. With four entries, index 3
                        // equals lastIndex and has none.
                        guideMenus.forEachIndexed { index, (menu, icon, title) ->
                            BottomSheetMenu(icon = icon, title = stringResource(title), isMonochromatic = false,
                                isDividerVisible = index != guideMenus.lastIndex) {
                                // Hides the sheet first, then hands the choice to the view model,
                                // which replies through sideEffect.
                                isGuideDialogVisible = false
                                viewModel.onIntent(MembershipPlanManagementHomeUiIntent.OnSelectGuideDialogMenu(menu))
                            }
                        }
                    }
                }
            }
        }
        val adapter = PlanListAdapter()
        binding.membershipList.adapter = adapter
        // Creating and editing a paid plan use the same designer destination. Create mode carries
        // no id, and Edit mode in onPlanClicked carries the plan's id.
        binding.createPlanButton.setOnClickListener {
            go(MembershipHomeDirections.planDesignAction(MembershipPlanDesignMode.Create))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view stops and start again when it starts, so
            // no UI work runs while the screen is not visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Launched as a child coroutine so the side effect collect below runs alongside it
                // instead of waiting for this one to end.
                launch { viewModel.uiState.collect { adapter.submitList(it.items) } }
                // Nulls are dropped, and each effect is marked handled on the view model before it
                // is acted on.
                viewModel.sideEffect.filterNotNull().collect { sideEffect ->
                    viewModel.setSideEffectHandled()
                    // PopularCreator opens the popular creator list with the
                    // MEMBERSHIP_PLAN_EDITOR list type. The other guide entries arrive as a
                    // browser tab with a uri chosen by the view model.
                    when (sideEffect) {
                        is MembershipPlanManagementHomeSideEffect.GoToPopularCreatorList -> go(
                            MembershipHomeDirections.popularCreatorListAction(
                                PopularCreatorListTarget(QuareLinPopularCreatorListType.MEMBERSHIP_PLAN_EDITOR)
                            )
                        )
                        is MembershipPlanManagementHomeSideEffect.OpenBrowserCustomTab -> startActivity(
                            ExternalBrowserHelper.getCustomTabsIntent(requireContext(), sideEffect.uri)
                        )
                        is MembershipPlanManagementHomeSideEffect.ShowGuideDialog -> isGuideDialogVisible = true
                    }
                }
            }
        }
    }

    /**
     * Loads on every resume, including the first show. Returning from the designers or the
     * subscriber list therefore refreshes the list.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadData()
    }

    /**
     * Called from the free plan row, and it opens the free-plan designer.
     */
    override fun onAddPlanRequested() {
        go(MembershipHomeDirections.freePlanDesignAction())
    }

    /**
     * The plan title goes along as a navigation argument for the subscriber list screen.
     */
    override fun onPlanDetailsRequested(planId: String, planTitle: String) {
        go(MembershipHomeDirections.subscriberListByPlanAction(planId, planTitle))
    }

    override fun onPlanClicked(planId: String) {
        go(MembershipHomeDirections.planDesignAction(MembershipPlanDesignMode.Edit(planId)))
    }

    /**
     * Every navigation from this screen passes through this one call.
     */
    private fun go(directions: NavDirections) {
        findNavController().navigateSafe(directions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Free plan rows use view type 0, paid plan rows 1.
    private inner class PlanListAdapter :
        LifecycleListAdapter<MembershipPlanListItem, MembershipPlanListBaseViewHolder<*>>(object :
            DiffUtil.ItemCallback<MembershipPlanListItem>() {
            /**
             * Paid plans match by plan id, so a changed plan updates its row in place. Any other
             * pair matches only when both share a class. The single free plan row therefore stays
             * the same item, and a free row never matches a paid one.
             */
            override fun areItemsTheSame(oldItem: MembershipPlanListItem, newItem: MembershipPlanListItem) =
                if (oldItem is MembershipPlanListItem.PaidPlan && newItem is MembershipPlanListItem.PaidPlan) {
                    oldItem.plan.id == newItem.plan.id
                } else {
                    oldItem::class == newItem::class
                }

            /**
             * Relies on the items' equals. Any difference it reports rebinds the row.
             */
            override fun areContentsTheSame(oldItem: MembershipPlanListItem, newItem: MembershipPlanListItem) =
                oldItem == newItem
        }) {

        // Every item that is not FreePlan gets type 1, and with it a paid holder.
        override fun getItemViewType(position: Int) =
            if (getItem(position) is MembershipPlanListItem.FreePlan) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembershipPlanListBaseViewHolder<*> {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) {
                MembershipPlanListFreeViewHolder(viewLifecycleOwner, ItemMembershipPlanListFreeBinding.inflate(inflater, parent, false))
            } else {
                MembershipPlanListPaidViewHolder(viewLifecycleOwner, MembershipPlanPaidItemBinding.inflateView(inflater, parent, false))
            }
        }

        // The casts hold because getItemViewType gave each FreePlan a free holder and every other
        // item a paid one. A PaidPlan always sits in a MembershipPlanListPaidViewHolder.
        override fun bindItem(holder: MembershipPlanListBaseViewHolder<*>, position: Int) {
            when (val item = getItem(position)) {
                is MembershipPlanListItem.FreePlan ->
                    (holder as MembershipPlanListFreeViewHolder).bind(viewModel, item, this@MembershipManagementHomeFragment)
                is MembershipPlanListItem.PaidPlan ->
                    (holder as MembershipPlanListPaidViewHolder).bind(item, this@MembershipManagementHomeFragment, viewModel::onIntent)
            }
        }
    }
}
