/*
 * Carries an optional alert message text, null when none is given.
 */
package to.valreza.android.model

data class SimpleUiStateAlert(
    val message: String? = null
)
