/*
 * Base for auth errors: a required code and an optional message.
 */
package to.valreza.android.model

abstract class AuthError {
    abstract val code: String
    abstract val message: String?
}
