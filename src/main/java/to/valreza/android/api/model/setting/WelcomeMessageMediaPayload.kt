/*
 * Describes the media in a welcome message, read from JSON by Moshi and writable to an Android
 * Parcel; only type and url are required.
 */
package to.valreza.android.api.model.setting

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WelcomeMessageMediaPayload(
    val type: String,
    val url: String,
    val width: Int? = null,
    val height: Int? = null,
    val thumbnailUrl: String? = null,
    val thumbnailWidth: Int? = null,
    val thumbnailHeight: Int? = null,
    val status: String? = null
) : Parcelable
