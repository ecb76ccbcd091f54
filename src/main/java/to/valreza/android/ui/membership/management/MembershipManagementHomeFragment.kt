/*
 * The creator's membership plan list: the free plan (who may DM) and each paid plan with its
 * subscriber count, from MembershipManagementHomeViewModel. The create button and a paid plan's
 * edit open the plan designer, the free plan's edit opens the free-plan designer, and a plan's
 * details open its subscriber list. The view model's side effects open the popular creator list or
 * a guide page in a browser tab.
 */
package to.valreza.android.ui.membership.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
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
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.data.model.quareLin.QuareLinPopularCreatorListType
import to.valreza.android.model.MembershipPlanDesignMode
import to.valreza.android.model.MembershipPlanListItem
import to.valreza.android.ui.model.membership.management.home.MembershipPlanManagementHomeSideEffect
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListTarget
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.LifecycleListAdapter
import to.valreza.android.utils.navigateSafe

class MembershipManagementHomeFragment : MembershipManagementHomeFragmentHilt(), MembershipPlanListener {
    private var _binding: MembershipManagementHomeBinding? = null
    private val binding get() = _binding!!

    val viewModel: MembershipManagementHomeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MembershipManagementHomeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ValrezaToolbar(
                    startButtonType = ValrezaToolbarStartButtonType.BACK,
                    onClickStartButton = { requireActivity().finish() }
                )
            }
        }
        val adapter = PlanListAdapter()
        binding.membershipList.adapter = adapter
        binding.createPlanButton.setOnClickListener {
            go(MembershipHomeDirections.planDesignAction(MembershipPlanDesignMode.Create))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { adapter.submitList(it.items) } }
                viewModel.sideEffect.filterNotNull().collect { sideEffect ->
                    viewModel.setSideEffectHandled()
                    when (sideEffect) {
                        is MembershipPlanManagementHomeSideEffect.GoToPopularCreatorList -> go(
                            MembershipHomeDirections.popularCreatorListAction(
                                PopularCreatorListTarget(QuareLinPopularCreatorListType.MEMBERSHIP_PLAN_EDITOR)
                            )
                        )
                        is MembershipPlanManagementHomeSideEffect.OpenBrowserCustomTab -> startActivity(
                            ExternalBrowserHelper.getCustomTabsIntent(requireContext(), sideEffect.uri)
                        )
                        is MembershipPlanManagementHomeSideEffect.ShowGuideDialog -> Unit
                    }
                }
            }
        }
    }

    override fun onAddPlanRequested() {
        go(MembershipHomeDirections.freePlanDesignAction())
    }

    override fun onPlanDetailsRequested(planId: String, planTitle: String) {
        go(MembershipHomeDirections.subscriberListByPlanAction(planId, planTitle))
    }

    override fun onPlanClicked(planId: String) {
        go(MembershipHomeDirections.planDesignAction(MembershipPlanDesignMode.Edit(planId)))
    }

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
            override fun areItemsTheSame(oldItem: MembershipPlanListItem, newItem: MembershipPlanListItem) =
                if (oldItem is MembershipPlanListItem.PaidPlan && newItem is MembershipPlanListItem.PaidPlan) {
                    oldItem.plan.id == newItem.plan.id
                } else {
                    oldItem::class == newItem::class
                }

            override fun areContentsTheSame(oldItem: MembershipPlanListItem, newItem: MembershipPlanListItem) =
                oldItem == newItem
        }) {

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
