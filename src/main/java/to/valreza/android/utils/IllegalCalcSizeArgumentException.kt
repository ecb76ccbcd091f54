/*
 * IllegalArgumentException subtype whose message is overridden and defaults to null.
 */
package to.valreza.android.utils

class IllegalCalcSizeArgumentException(override val message: String? = null) :
    IllegalArgumentException(message)
