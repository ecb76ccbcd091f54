/*
 * Describes the navigation from the payment method update screen to its result screen and carries
 * a PaymentManagementUpdateResult. The outer class cannot be constructed, so callers get the
 * action through toUpdateResultAction. The result is stored under the key "updateResult", which
 * PaymentMethodUpdateResultFragmentArgs reads back on the other side.
 */
package to.valreza.android.ui.billing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.model.PaymentManagementUpdateResult

class PaymentMethodUpdateNavDirections private constructor() {
  data class ActionPaymentMethodUpdateToPaymentMethodUpdateResult(
    public val updateResult: PaymentManagementUpdateResult
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_paymentMethodUpdate_to_paymentMethodUpdateResult

    /**
     * Builds a new Bundle on every read. At runtime it prefers Parcelable over Serializable and
     * throws UnsupportedOperationException if the result type implements neither.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentManagementUpdateResult::class.java)) {
          result.putParcelable("updateResult", this.updateResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentManagementUpdateResult::class.java)) {
          result.putSerializable("updateResult", this.updateResult as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentManagementUpdateResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object ActionsFactory {
    public fun toUpdateResultAction(updateResult: PaymentManagementUpdateResult): NavDirections =
        ActionPaymentMethodUpdateToPaymentMethodUpdateResult(updateResult)
  }
}
