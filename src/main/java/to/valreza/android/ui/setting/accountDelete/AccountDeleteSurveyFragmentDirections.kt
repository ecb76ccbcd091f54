/*
 * Offers the navigation from the deletion survey screen to the withdraw screen as a fixed action
 * with no arguments.
 */
package to.valreza.android.ui.setting.accountDelete

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class AccountDeleteSurveyFragmentDirections {
  companion object {
    fun actionToAccountWithdraw(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountDeleteSurveyFragment_to_accountWithdrawFragment)
  }
}
