/*
 * Supplies the argument-free navigation action leading from the gold history screen to the
 * withdraw balance screen.
 */
package to.valreza.android.ui.withdraw

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class WithdrawGoldHistoryDirections {
  companion object {
    fun toWithdrawBalance(): NavDirections =
        ActionOnlyNavDirections(R.id.action_withdrawGoldHistory_to_withdrawBalance)
  }
}
