/*
 * Carries a message for a parse failure as an IllegalStateException.
 */
package to.valreza.android.utils

class ParseCidException(override val message: String?) : IllegalStateException(message) {
}
