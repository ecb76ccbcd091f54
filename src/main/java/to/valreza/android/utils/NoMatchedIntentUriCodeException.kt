/*
 * An IllegalArgumentException subtype carrying only a message, which may be null.
 */
package to.valreza.android.utils

class NoMatchedIntentUriCodeException(message: String?) : IllegalArgumentException(message) {
}
