/*
 * Renders each emitted membership plan detail state into the fragment's views. It shows any
 * pending alert as a snackbar, fills the price and benefit texts, loads or clears the access
 * benefit icon, and rebinds the subscribe button. The button handler keeps the state from the
 * emission that set it, and a click starts checkout with that plan's uid and id.
 */
package to.valreza.android.ui.membership

import android.view.View
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.subscription.membershipDetail.MembershipPlanDetailUiState
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.show

class UiStateCollector(
    private val fragment: MembershipPlanDetailFragment
) : FlowCollector<MembershipPlanDetailUiState> {

    override suspend fun emit(state: MembershipPlanDetailUiState) {
        //Alert messages
        state.alertMessage?.let { alertMessage ->
            fragment.viewModel.clearSimpleUiStateAlert()
            // The alert is cleared in the view model first, then shown from the message text
            // already captured here.
            DefaultSnackbars.create(
                container = fragment.binding.root,
                text = alertMessage.message
            ).show()
        }

        fragment.binding.membershipPlanPrice.text =
            state.buildFormattedMembershipPlanPrice(fragment.requireContext())

        fragment.binding.benefitChatDescription.text =
            state.getChatBenefitDescription(fragment.requireContext()).orEmpty()

        fragment.binding.benefitAccessDescription.text =
            state.getPostAccessBenefitDescription(fragment.requireContext()).orEmpty()

        // A null icon clears the view, so an icon from an earlier state does not stay on screen.
        state.getPostAccessBenefitIcon()?.let { iconUrl ->
            Glide.with(fragment.requireContext())
                .load(iconUrl)
                .into(fragment.binding.benefitAccessIcon)
        } ?: run {
            Glide.with(fragment.requireContext())
                .clear(fragment.binding.benefitAccessIcon)
        }

        // The listener is replaced on every emission, so a click uses the most recent state.
        fragment.binding.subscribeButton.setOnClickListener {
            onPlanDetailsClick(state, fragment, it)
        }
    }

    private companion object {
        fun onPlanDetailsClick(
            uiState: MembershipPlanDetailUiState,
            fragment: MembershipPlanDetailFragment,
            view: View
        ) {
            val userUid = uiState.membershipPlan?.uid
            val planId = uiState.membershipPlan?.id
            // A click does nothing while the plan, its uid or its id is missing.
            if (userUid != null && planId != null) {
                fragment.launchCheckout(userUid, planId)
            }

        }
    }

}
