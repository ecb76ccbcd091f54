/*
 * Lists the three access settings a post can take in the editor.
 */
package to.valreza.android.model

enum class PostEditorPostAccessConfig {
    PUBLIC,
    MEMBERSHIP,
    PAID,
}
