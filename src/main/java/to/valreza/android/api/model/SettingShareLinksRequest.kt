/*
 * Request body that stores a new share link for one kind of link.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingShareLinksRequest(
    val link: String,
)
