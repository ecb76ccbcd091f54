/*
 * Lists the two access settings the editor allows for text.
 */
package to.valreza.android.model

enum class PostEditorTextAccessConfig {
    PUBLIC,
    UNLOCKED,
}
