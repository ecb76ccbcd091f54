/*
 * Supplies the navigation action from email update to code verification; only the companion
 * factory is usable, since the constructor is private.
 */
package to.valreza.android.auth.emailVerification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class EmailUpdateDirections private constructor() {
    companion object {
        fun toCodeVerification(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_authEmailUpdate_to_codeVerification)
        }
    }
}
