/*
 * Models the user actions of a stop-reward confirmation screen: a message edit and a stop button
 * press.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.text.input.TextFieldValue

@StabilityInferred(parameters = 0)
sealed class StopRewardReceivedConfirmUiIntent {

    /**
     * Carries text plus cursor selection, not just a String.
     */
    data class OnMessageInputChanged(
        val value: TextFieldValue,
    ) : StopRewardReceivedConfirmUiIntent()

    object OnStopPurchaseConfirmPeriodButtonClicked : StopRewardReceivedConfirmUiIntent()
}
