/*
 * Holds a single JSON string property, rawData (JSON key data), with a Moshi adapter generated for it.
 */
package to.valreza.android.utils

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawJson(@Json(name = "data") val rawData: String)
