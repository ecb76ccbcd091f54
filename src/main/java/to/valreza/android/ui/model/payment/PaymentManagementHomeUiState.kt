/*
 * Holds the payment home screen's state, where a dash stands in for an unloaded heart count and
 * paymentMethod may be null. The error and loading flags follow the history list's load state.
 */
package to.valreza.android.ui.model.payment

import to.valreza.android.model.PaymentMethod

data class PaymentManagementHomeUiState(
    val isLoading: Boolean = false,
    val walletHeartCount: String = "-",
    val paymentMethod: PaymentMethod? = null,
    val isHistoryEmptyLayoutVisible: Boolean = false,
    val isHistorySkeletonVisible: Boolean = false,
    val isErrorVisible: Boolean = false,
    val isLoadingVisible: Boolean = false,
    val isRefreshing: Boolean = false,
)
