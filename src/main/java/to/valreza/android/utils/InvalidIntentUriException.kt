/*
 * IllegalArgumentException subtype that passes its nullable message straight through.
 */
package to.valreza.android.utils

class InvalidIntentUriException(message: String?) : IllegalArgumentException(message)
