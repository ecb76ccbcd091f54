/*
 * Describes one fan; hearts defaults to null, and the other fields have no default.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchFansListResponseItem(
    val uid: String,
    val displayName: String,
    val username: String,
    val profileUrl: String,
    val hearts: Int? = null,
    val deleted: Boolean
)
