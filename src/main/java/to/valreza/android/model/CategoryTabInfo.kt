/*
 * Tab label data: a name and an optional highlight flag, null by default.
 */
package to.valreza.android.model

data class CategoryTabInfo(
    val name: String,
    val highlight: Boolean? = null
)
