/*
 * Holds a single PostEditorMode value, compared by data class equality.
 */
package to.valreza.android.model

data class PostEditorActivityInput(
    val mode: PostEditorMode
)
