/*
 * Holds a string-to-string map, name_tr, that is both Moshi-serializable and Android-Parcelable.
 */
package to.valreza.android.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GiftExtraJson(val name_tr: Map<String, String>) : Parcelable
