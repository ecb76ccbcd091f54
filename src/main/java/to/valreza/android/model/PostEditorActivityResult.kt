/*
 * Wraps one Boolean, isSuccessful, as a value-compared data class.
 */
package to.valreza.android.model

data class PostEditorActivityResult(
    val isSuccessful: Boolean
)
