/*
 * Holds fan counts per group, read from JSON through a generated Moshi adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatGroupSelectionInfo(
    val allFansCount: Int,
    val freeFansCount: Int,
    val vipCount: Int,
    val subsCount: Int,
    val subsWillBeExpiredCount: Int,
)
