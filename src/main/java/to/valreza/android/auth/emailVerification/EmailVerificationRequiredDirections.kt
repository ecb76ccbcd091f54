/*
 * Exposes the two navigation actions out of the verification-required screen as argument-less
 * NavDirections wrapping action ids. The private constructor leaves only the companion factories.
 */
package to.valreza.android.auth.emailVerification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class EmailVerificationRequiredDirections private constructor() {
    companion object {
        fun actionToAuthEmailUpdate(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_verificationRequired_to_authEmailUpdate)
        }

        fun actionToCodeVerification(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_verificationRequired_to_codeVerification)
        }
    }
}
