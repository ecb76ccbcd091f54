/*
 * Supplies the navigation action from code verification to the verification result screen through
 * a companion factory; the class itself cannot be instantiated.
 */
package to.valreza.android.auth.emailVerification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class CodeVerificationDirections private constructor() {
    companion object {
        fun toVerificationResult(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_codeVerification_to_verificationResult)
        }
    }
}
