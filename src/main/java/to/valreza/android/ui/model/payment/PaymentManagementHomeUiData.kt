/*
 * Holds the payment list's optional load state and item count, both defaulting to null.
 */
package to.valreza.android.ui.model.payment

import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState

data class PaymentManagementHomeUiData(
    val listLoadingState: LoadState? = null,
    val itemCount: Int? = null,
)
