/*
 * Gives the single navigation action out of email sign-up, to the email verification screen. The
 * action is an ActionOnlyNavDirections, so it passes no arguments along.
 */
package to.valreza.android.auth

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

@StabilityInferred(parameters = 0)
class EmailSignUpScreenDirections private constructor() {
  companion object {
    /**
     * ### ✅ 이메일가입 - 이메일 검증(V)
     */
    fun actionToEmailSignUpVerifyScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emailSignUpScreen_to_emailSignUpVerifyScreen)
  }
}
