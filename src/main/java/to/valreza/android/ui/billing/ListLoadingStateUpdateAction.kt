/*
 * Adapts the intent callback into a two-argument listener, so a paging list can report its load
 * state and current item count as a single intent.
 */
package to.valreza.android.ui.billing

import to.valreza.android.ui.model.payment.PaymentManagementHomeUiIntent
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState

internal class ListLoadingStateUpdateAction(
    private val onIntent: (PaymentManagementHomeUiIntent) -> Unit
) : (LoadState, Int) -> Unit {
    override fun invoke(state: LoadState, itemCount: Int) {
        onIntent(
            PaymentManagementHomeUiIntent.OnListLoadingStateUpdate(
                state = state,
                count = itemCount
            )
        )
    }
}
