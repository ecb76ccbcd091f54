/*
 * Builds navigation directions from the withdraw balance screen to either the Korean bank input
 * screen or the PayPal bank input screen; neither action carries arguments.
 */
package to.valreza.android.ui.withdraw

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class WithdrawBalanceDirections {
  companion object {
    fun toWithdrawInputBankKr(): NavDirections =
        ActionOnlyNavDirections(R.id.action_withdrawBalance_to_withdrawInputBankKr)

    fun toWithdrawInputBankPaypal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_withdrawBalance_to_withdrawInputBankPaypal)
  }
}
