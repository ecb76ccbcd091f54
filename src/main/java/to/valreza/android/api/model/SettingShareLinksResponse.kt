/*
 * The share link stored for one kind of link (for example the app invite link); null when none
 * is set.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingShareLinksResponse(
    val link: String?,
)
