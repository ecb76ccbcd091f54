/*
 * Builds the navigation action from the Korean payment-method update screen to the result screen,
 * carrying the update result as the "updateResult" argument. Callers use the companion factory,
 * which hides the private data class behind the NavDirections interface. The argument Bundle is
 * rebuilt every time it is read.
 */
package to.valreza.android.ui.billing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.model.PaymentManagementUpdateResult

class PaymentMethodUpdateFragmentDirections private constructor() {
  private data class ActionPaymentMethodForKrUpdateToPaymentMethodUpdateResult(
    public val updateResult: PaymentManagementUpdateResult,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_paymentMethodForKrUpdate_to_paymentMethodUpdateResult

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checks at run time which interface the result type implements. Parcelable is tried
        // first, then Serializable, and any other type throws when the arguments are read.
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

  public companion object {
    /**
     * Returns the action as NavDirections, so callers pass it straight to navigate.
     */
    public fun actionPaymentMethodForKrUpdateToPaymentMethodUpdateResult(updateResult:
        PaymentManagementUpdateResult): NavDirections =
        ActionPaymentMethodForKrUpdateToPaymentMethodUpdateResult(updateResult)
  }
}
