/*
 * Pairs an image's fileType with its gcsPath; it can be mapped to JSON and parcelled.
 */
package to.valreza.android.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CertifyImage(
    val fileType: String,
    val gcsPath: String
) : Parcelable
