/*
 * Draws one page of the payment management pager: page 0 shows the saved payment method with its
 * buttons, and page 1 shows the paged payment history. Every button or list callback is a small
 * action object wrapping onIntent, so each user event goes back through the same intent handler.
 * The page never changes state itself; it only reads the UI state and forwards events.
 */
package to.valreza.android.ui.billing

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import to.valreza.android.ui.model.payment.PaymentManagementHistoryItemCardUi
import to.valreza.android.ui.model.payment.PaymentManagementHomeUiIntent
import to.valreza.android.ui.model.payment.PaymentManagementHomeUiState

internal class HistoryPagerPageContent (
    private val uiState: PaymentManagementHomeUiState,
    private val pagingDataFlow: Flow<PagingData<PaymentManagementHistoryItemCardUi>>,
    private val onIntent: (PaymentManagementHomeUiIntent) -> Unit,
    private val dirty: Int,
) {
    @Composable
    fun renderPage(pagerScope: PagerScope, page: Int) {
        // Page 0 shows the payment method, page 1 the payment history.
        when (page) {
            0 -> {
                // When the state has no payment method, page 0 renders nothing at all, not even a
                // loading indicator, because isLoading only reaches the screen once a method
                // exists.
                uiState.paymentMethod?.let { paymentMethod ->
                    PaymentManagementHomeMethodScreen(
                        isLoading = uiState.isLoading,
                        paymentMethod = paymentMethod,
                        onRegisterCardButtonClicked = remember(onIntent) {
                            // Keying remember on onIntent keeps the same action instance across
                            // recompositions, so the child screen gets stable callbacks; a
                            // different onIntent builds a new action.
                            PaymentMethodClickAction(
                                onIntent = onIntent
                            )
                        },
                        onDeleteCardButtonClicked = remember(onIntent) {
                            OpenDeleteCardDialogAction(
                                onIntent = onIntent
                            )
                        },
                        onReplaceCardButtonClicked = remember(onIntent) {
                            GoToPaymentMethodUpdateAction(
                                onIntent = onIntent
                            )
                        }
                    )
                }
            }

            // Any page index other than 0 or 1 falls through the when and renders an empty page.
            1 -> {
                val isHistoryEmptyLayoutVisible = uiState.isHistoryEmptyLayoutVisible
                val isHistorySkeletonVisible = uiState.isHistorySkeletonVisible

                // The state decides whether the empty layout and skeleton are visible. This page
                // only passes those flags on, and it reports each load state and item count back
                // through ListLoadingStateUpdateAction.
                PaymentManagementHomeHistoryScreen(
                    pagingDataFlow = pagingDataFlow,
                    isEmptyLayoutVisible = isHistoryEmptyLayoutVisible,
                    isSkeletonVisible = isHistorySkeletonVisible,
                    onListLoadingStateUpdate = remember(onIntent) {
                        ListLoadingStateUpdateAction(
                            onIntent = onIntent
                        )
                    }
                )
            }
        }
    }
}
