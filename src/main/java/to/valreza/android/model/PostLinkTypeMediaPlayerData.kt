/*
 * Holds a link's media player URL with optional size and HTML, readable by Moshi and parcelable.
 */
package to.valreza.android.model

import android.os.Parcelable
import android.util.Size
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PostLinkTypeMediaPlayerData(
    val url: String,
    val size: Size? = null,
    val html: String? = null,
) : Parcelable
