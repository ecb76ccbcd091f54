/*
 * Treats a null token emission as a logout and tells the activity. Non-null tokens are ignored.
 */
package to.valreza.android

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.Token

class TokenCollector(private val activity: MainActivity) : FlowCollector<Token?> {

    override suspend fun emit(token: Token?) {
        if (token == null) {
            activity.handleLoggedOut()
        }
    }
}
