/*
 * Holds one emoticon image and picks which URL to show based on the known languages.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.utils.LocaleUtil

@JsonClass(generateAdapter = true)
data class EmoticonItem(
    val entityId: String,
    @Json(name = "imgUrl")
    val imageUrl: String,
    val localizedImgUrls: Map<String, String>? = null
) {
    /**
     * Looks up each language from LocaleUtil.getKnownLanguages in order and keeps the first hit.
     * With languages [ko, en] and the map {en: e.png}, it returns e.png. With no match or a null
     * map, it returns imageUrl.
     */
    val localizedImageUrl: String
        get() {
            return LocaleUtil.getKnownLanguages()
                .mapNotNull {
                    localizedImgUrls?.get(it)
                }
                .firstOrNull() ?: imageUrl
        }
}
