/*
 * Builds the navigation action from phone-number verification to the password reset screen, and
 * carries the verified token as a string argument named token.
 */
package to.valreza.android.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import to.valreza.android.R

/**
 * Never instantiated; actions come only from the companion factory.
 */
class FindPasswordByPhoneNumbVerificationDirections private constructor() {
  private data class
      ActionFindPasswordByPhoneNumbVerificationToFindPasswordByPhoneNumbReset(
    val token: String,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_findPasswordByPhoneNumbVerification_to_findPasswordByPhoneNumbReset

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read of arguments.
        val result = Bundle()
        result.putString("token", this.token)
        return result
      }
  }

  companion object {
    fun actionToFindPasswordByPhoneNumbReset(token: String): NavDirections =
        ActionFindPasswordByPhoneNumbVerificationToFindPasswordByPhoneNumbReset(token)
  }
}
