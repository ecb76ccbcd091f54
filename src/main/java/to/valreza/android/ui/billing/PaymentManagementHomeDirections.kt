/*
 * Lists the navigation actions that leave the payment management home screen. Two plain actions
 * lead to the payment method update screens and carry no arguments. A third leads to pending
 * purchase confirmation and carries an optional target. All of them come from the companion
 * factory.
 */
package to.valreza.android.ui.billing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget

class PaymentManagementHomeDirections private constructor() {
  data class ActionPaymentManagementHomeToPendingPurchaseConfirm(
    public val target: PendingPurchaseConfirmTarget?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_paymentManagementHome_to_pendingPurchaseConfirm

    /**
     * A null target is still written under "target" as a null entry, because the casts are to
     * nullable types. The Parcelable path is tried before Serializable, and a type implementing
     * neither throws UnsupportedOperationException.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PendingPurchaseConfirmTarget::class.java)) {
          result.putParcelable("target", this.target as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PendingPurchaseConfirmTarget::class.java)) {
          result.putSerializable("target", this.target as Serializable?)
        } else {
          throw UnsupportedOperationException(PendingPurchaseConfirmTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object ActionsFactory {
    public fun actionToAdultCheckRequired(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentManagementHome_to_adultCheckRequired)

    public fun actionToAdultVerificationRequired(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentManagementHome_to_adultVerificationRequired)

    public fun toPaymentMethodForKrUpdateAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentManagementHome_to_paymentMethodForKrUpdate)

    public fun toPaymentMethodUpdateAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentManagementHome_to_paymentMethodUpdate)

    public fun toPendingPurchaseConfirmAction(target: PendingPurchaseConfirmTarget?): NavDirections =
        ActionPaymentManagementHomeToPendingPurchaseConfirm(target)
  }
}
