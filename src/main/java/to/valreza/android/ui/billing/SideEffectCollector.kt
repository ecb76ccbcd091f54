/*
 * Collects the screen's side effects from a flow. Every non-null effect first triggers onEffect. A
 * more-button click then opens the option dialog by storing its button list in the shared dialog
 * state. Null values are skipped entirely, and all other effect types only trigger onEffect.
 */
package to.valreza.android.ui.billing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.payment.PaymentManagementHomeUiSideEffect
import to.valreza.android.ui.model.pending.purchaseConfirm.RewardReceivedConfirmOptionDialogData

class SideEffectCollector(
    private val onEffect: () -> Unit,
    private val optionDialogData: MutableState<RewardReceivedConfirmOptionDialogData?>
) : FlowCollector<PaymentManagementHomeUiSideEffect?> {
    override suspend fun emit(value: PaymentManagementHomeUiSideEffect?) {
        value?.let { effect ->
            onEffect()
            when (effect) {
                is PaymentManagementHomeUiSideEffect.OnMoreButtonClicked -> setOptionDialogDataInState(
                    optionDialogData = optionDialogData,
                    data = RewardReceivedConfirmOptionDialogData(
                        buttonList = effect.buttonList
                    )
                )

                else -> {}
            }
        }
    }
}
