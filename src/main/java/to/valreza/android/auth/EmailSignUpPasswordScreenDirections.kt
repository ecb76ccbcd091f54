/*
 * Builds the one action from the email password screen to the sign-up form, carrying the finished
 * SignUpRequest.
 */
package to.valreza.android.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.api.model.SignUpRequest

@StabilityInferred(parameters = 0)
class EmailSignUpPasswordScreenDirections private constructor() {
  /**
   * The payload is put into a new Bundle under "payload" each time arguments is read, using the
   * same key that SignUpDataFormFragmentArgs reads back. If SignUpRequest is neither Parcelable
   * nor Serializable, that read throws.
   */
  private data class ActionEmailSignUpPasswordScreenToSignUpDataFormFragment(
    public val payload: SignUpRequest
  ) : NavDirections {
    override val actionId: Int = R.id.action_emailSignUpPasswordScreen_to_signUpDataFormFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SignUpRequest::class.java)) {
          result.putParcelable("payload", this.payload as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignUpRequest::class.java)) {
          result.putSerializable("payload", this.payload as Serializable)
        } else {
          throw UnsupportedOperationException(SignUpRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToSignUpDataFormFragment(payload: SignUpRequest): NavDirections =
        ActionEmailSignUpPasswordScreenToSignUpDataFormFragment(payload)
  }
}
