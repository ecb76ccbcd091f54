/*
 * IllegalArgumentException subtype that passes its nullable message straight through.
 */
package to.valreza.android.utils

class InvalidIntentActionType(message: String?) : IllegalArgumentException(message)
