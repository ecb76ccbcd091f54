/*
 * Builds the navigation actions out of the login screen. The email and phone login actions carry
 * no arguments. The sign-up form action carries a SignUpRequest.
 */
package to.valreza.android.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.api.model.SignUpRequest

@StabilityInferred(parameters = 0)
class LoginScreenDirections private constructor() {
  /**
   * Being a data class, two instances are equal when their payloads are equal. The arguments
   * Bundle is rebuilt on every read and uses the "payload" key that
   * SignUpDataFormFragmentArgs.fromBundle expects.
   */
  private data class ActionLoginScreenToSignUpDataFormFragment(
    public val payload: SignUpRequest
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginScreen_to_signUpDataFormFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SignUpRequest::class.java)) {
          result.putParcelable("payload", this.payload as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignUpRequest::class.java)) {
          result.putSerializable("payload", this.payload as Serializable)
        } else {
          // The exception is thrown from the arguments getter, so it surfaces when navigation
          // reads the arguments, not when the action is created.
          throw UnsupportedOperationException(SignUpRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToEmailLoginScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginScreen_to_emailLoginScreen)

    fun actionToPhoneNumbLoginScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginScreen_to_phoneNumbLoginScreen)

    fun actionToSignUpDataFormFragment(payload: SignUpRequest): NavDirections =
        ActionLoginScreenToSignUpDataFormFragment(payload)
  }
}
