/*
 * Immutable entry pairing a celebrity's id, name and profile link with a rank.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FanActivityListItem(
        val celebrityUid: String,
        val celebrityName: String,
        val celebrityProfileUrl: String,
        val rank: Int,
)
