/*
 * Carries one watermark text, parcelable and readable from JSON by Moshi.
 */
package to.valreza.android.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Watermark(
  val text: String
) : Parcelable
