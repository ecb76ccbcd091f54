/*
 * An inconvenience type made of a code string and a text.
 */
package to.valreza.android.model

data class InconvenienceType(
    val code: String,
    val text: String
)
