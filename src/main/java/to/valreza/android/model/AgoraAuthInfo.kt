/*
 * Pairs a channel id with its token string.
 */
package to.valreza.android.model

data class AgoraAuthInfo(
    val channelId: String,
    val token: String,
)
