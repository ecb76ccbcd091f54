/*
 * Three wall tabs, each tied to a fixed lowercase string id.
 */
package to.valreza.android.ui.model.post.wall

enum class PostListTab(
    val id: String,
) {
    POST("post"),
    STORE("store"),
    MEMBERSHIP("membership"),
}
