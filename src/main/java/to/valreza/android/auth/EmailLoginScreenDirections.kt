/*
 * Supplies the navigation actions that leave the email login screen. One goes to email
 * verification and carries a login info object; two argument-free actions lead to sign-up and to
 * password recovery by email. Each factory returns a NavDirections value for a NavController to
 * follow.
 */
package to.valreza.android.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.model.EmailVerificationLoginInfo

class EmailLoginScreenDirections private constructor() {
  private data class ActionEmailLoginScreenToEmailVerification(
    val loginInfo: EmailVerificationLoginInfo,
  ) : NavDirections {
    override val actionId: Int = R.id.action_emailLoginScreen_to_email_verification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage kind is chosen at runtime from the class. Parcelable is checked first, so a
        // class implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EmailVerificationLoginInfo::class.java)) {
          result.putParcelable("emailLoginInfo", this.loginInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EmailVerificationLoginInfo::class.java)) {
          result.putSerializable("emailLoginInfo", this.loginInfo as Serializable)
        } else {
          // A class that implements neither fails here, when arguments is read, not when the
          // action is created.
          throw UnsupportedOperationException(EmailVerificationLoginInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionEmailLoginScreenToEmailVerification(loginInfo: EmailVerificationLoginInfo):
        NavDirections = ActionEmailLoginScreenToEmailVerification(loginInfo)

    fun actionEmailLoginScreenToEmailSignUpScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emailLoginScreen_to_emailSignUpScreen)

    fun actionEmailLoginScreenToFindPasswordByEmailScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emailLoginScreen_to_findPasswordByEmailScreen)
  }
}
