/*
 * Wraps only the host's integer uid.
 */
package to.valreza.android.model

data class AgoraCastInfo(
    val hostUid: Int,
)
