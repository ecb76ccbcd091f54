/*
 * Supplies the argument-free NavDirections that move from the account info edit screen to the
 * account delete survey screen.
 */
package to.valreza.android.ui.setting.accountInfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class AccountInfoFragmentDirections private constructor() {
    companion object {
        fun actionAccountInfoEditFragmentToAccountDeleteSurveyFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_accountInfoEditFragment_to_accountDeleteSurveyFragment)
    }
}
