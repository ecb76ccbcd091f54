/*
 * Holds a list of uids; Moshi serializes it through a generated adapter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsetBookmarkedUsersRequest(
    val uids: List<String>
)
