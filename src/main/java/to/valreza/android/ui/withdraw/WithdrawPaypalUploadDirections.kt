/*
 * Supplies the argument-free navigation action leading from the PayPal bank input screen to the
 * PayPal upload screen.
 */
package to.valreza.android.ui.withdraw

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class WithdrawPaypalUploadDirections {
  companion object {
    fun toWithdrawUploadPaypal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_withdrawInputBankPaypal_to_withdrawUploadPaypal)
  }
}
