/*
 * Gives the single navigation action out of the sign-up data form, to the celebrity recommendation
 * screen. The action carries only its action id and no arguments.
 */
package to.valreza.android.auth

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

@StabilityInferred(parameters = 0)
class SignUpDataFormFragmentDirections private constructor() {
  companion object {
    fun actionToAfterSignUpCelebRecommendScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpDataFormFragment_to_afterSignUpCelebRecommendScreen)
  }
}
