package to.valreza.android.utils

/**
 * IllegalArgumentException subtype that passes its nullable message straight through.
 */
class InvalidUriForIntentActionType(message: String?) : IllegalArgumentException(message)
