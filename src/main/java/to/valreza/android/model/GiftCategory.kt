/*
 * Describes a gift category read by Moshi, with its gift keys, order and enabled flag, and picks a
 * display name from per-language translations.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.GiftExtraJson
import to.valreza.android.utils.LocaleUtil

@JsonClass(generateAdapter = true)
data class GiftCategory(
        val id: String,
        val name: String,
        val type: String?,
        val extraJson: GiftExtraJson,
        val enabled: Boolean,
        val order: Int,
        val giftKeys: List<String>,
        val updatedAt: String
) {
    // First translated name found for the known languages, else the default name.
    val localName: String
        get() {
            val languages = LocaleUtil.getKnownLanguages()
            for (language in languages) {
                // Languages are tried in the order LocaleUtil returns them, and a language with no
                // entry moves on to the next one.
                return extraJson.name_tr[language] ?: continue
            }
            return name
        }
}
