package to.valreza.android.auth

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

@StabilityInferred(parameters = 0)
class EmailSignUpVerifyScreenDirections private constructor() {
  companion object {
    /**
     * ### ✅ 이메일가입 - 패스워드(Passw)
     */
    fun actionToEmailSignUpPasswordScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emailSignUpVerifyScreen_to_emailSignUpPasswordScreen)
  }
}
