/*
 * Receives an auth code, each change to it, its revocation, or an optional error message.
 */
package to.valreza.android.ui.common

interface AuthCallback {
    fun onError(msg: String? = null)
    fun onAuthCode(code: String)
    fun onAuthCodeRevoked(code: String)
    fun onAuthCodeChanged(code: String)
}
