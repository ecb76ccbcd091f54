/*
 * Callbacks for stored session values changing, each receiving the value as re-read after the
 * change.
 */
package to.valreza.android.utils.sharedPreferences

import to.valreza.android.model.AuthUser
import to.valreza.android.model.Token
import to.valreza.android.model.Wallet

interface AuthListener {
    fun onUserChanged(user: AuthUser?)
    fun onFcmTokenChanged(fcmToken: String?)
    fun onRefreshableTokenChanged(token: Token.Refreshable?)

    fun onWalletChanged(wallet: Wallet?)
}
