package to.valreza.android.auth

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

@StabilityInferred(parameters = 0)
class PhoneNumbLoginScreenDirections private constructor() {
  companion object {
    /**
     * 🙂 비밀번호 찾기
     */
    fun actionToFindPasswordByPhoneNumbScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneNumbLoginScreen_to_findPasswordByPhoneNumbScreen)
  }
}
