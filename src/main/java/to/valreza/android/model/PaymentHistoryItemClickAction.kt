/*
 * The only click action on a payment history item is a stateless singleton, shared by every
 * reference.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class PaymentHistoryItemClickAction {

    @StabilityInferred(parameters = 0)
    object NavigateToItemDetail : PaymentHistoryItemClickAction()

}
