/*
 * Two video sources, chat and post, each carrying a string id.
 */
package to.valreza.android.model

enum class VideoEncodedType(val id: String) {
    /** Video from a chat. */
    CHAT("chat"),
    /** Video from a post. */
    POST("post"),
}
