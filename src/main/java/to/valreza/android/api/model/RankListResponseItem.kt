/*
 * One ranking entry for a generated Moshi adapter; the JSON name userKey fills uid.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankListResponseItem(
    val id: String,
    @Json(name = "userKey") val uid: String,
    val weekly: Int,
    val monthly: Int,
    val alltime: Int,
    val updatedAt: String,
)
