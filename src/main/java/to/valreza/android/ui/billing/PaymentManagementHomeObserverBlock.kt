/*
 * The fragment's STARTED-cycle observer: collects the home view model's navigation side effects,
 * marks each handled and navigates to the payment method update screen (the KR one for KR users)
 * or to the pending purchase confirmation screen with the matching target. Dialog requests are
 * left to the fragment's funcFlow collector.
 */
package to.valreza.android.ui.billing

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.ui.model.payment.PaymentManagementHomeSideEffect
import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget
import to.valreza.android.utils.navigateSafe

fun initObserverBlock(fragment: PaymentManagementHomeFragment): suspend CoroutineScope.() -> Unit = {
    val viewModel = ViewModelProvider(fragment)[PaymentManagementHomeViewModel::class.java]
    viewModel.sideEffect.collect { effect ->
        val directions = when (effect) {
            is PaymentManagementHomeSideEffect.GoToPaymentMethodUpdate ->
                if (viewModel.isUserCountryKr.value == true) PaymentManagementHomeDirections.toPaymentMethodForKrUpdateAction()
                else PaymentManagementHomeDirections.toPaymentMethodUpdateAction()
            is PaymentManagementHomeSideEffect.GoToItemDetail ->
                PaymentManagementHomeDirections.toPendingPurchaseConfirmAction(PendingPurchaseConfirmTarget.Detail(effect.id))
            is PaymentManagementHomeSideEffect.GoToConfirm -> PaymentManagementHomeDirections.toPendingPurchaseConfirmAction(effect.target)
            is PaymentManagementHomeSideEffect.GoToExtendPeriod -> PaymentManagementHomeDirections.toPendingPurchaseConfirmAction(effect.target)
            is PaymentManagementHomeSideEffect.GoToStopConfirm -> PaymentManagementHomeDirections.toPendingPurchaseConfirmAction(effect.target)
            else -> return@collect
        }
        viewModel.setSideEffectHandled()
        fragment.findNavController().navigateSafe(directions)
    }
}
