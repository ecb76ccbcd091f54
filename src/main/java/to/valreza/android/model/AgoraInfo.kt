/*
 * Holds the local and host integer uids together.
 */
package to.valreza.android.model

data class AgoraInfo(
    val localUid: Int,
    val hostUid: Int,
)
