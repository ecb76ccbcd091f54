/*
 * Ban kinds, each tagged with a string id; KICK_OUT's id is "watch".
 */
package to.valreza.android.model

enum class LiveStreamBanType(val id: String) {
    CHAT("chat"),
    KICK_OUT("watch");
}
