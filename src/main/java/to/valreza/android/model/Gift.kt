/*
 * Holds one gift's fields, parcelable so it can be passed between Android components and mapped to
 * JSON through Moshi; fromResponse copies every field one-to-one from a GiftResponse.
 */
package to.valreza.android.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import to.valreza.android.api.model.GiftExtraJson
import to.valreza.android.api.model.GiftResponse
import to.valreza.android.utils.LocaleUtil

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
@Parcelize
data class Gift(
    val id: String,
    val name: String,
    val imageUrl: String,
    val extraJson: GiftExtraJson,
    val price: Int,
    val isSelling: Boolean,
    val description: String?,
    val order: Int,
    val updatedAt: String
) : Parcelable {
    /**
     * Tries each language from LocaleUtil.getKnownLanguages in order and returns the first
     * translated name found in extraJson.name_tr, so earlier languages win; when no language
     * matches, it falls back to name.
     */
    fun getLocalName(): String {
        for (lang in LocaleUtil.getKnownLanguages()) {
            val name = extraJson.name_tr[lang]
            if (name != null) return name
        }
        return name
    }

    companion object {
        fun fromResponse(response: GiftResponse) = Gift(
            id = response.id,
            name = response.name,
            imageUrl = response.imageUrl,
            extraJson = response.extraJson,
            price = response.price,
            isSelling = response.isSelling,
            description = response.description,
            order = response.order,
            updatedAt = response.updatedAt,
        )
    }
}
