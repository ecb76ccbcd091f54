/*
 * Holds a single JSON string property named data, with a Moshi adapter generated for it.
 */
package to.valreza.android.utils

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawJson(val data: String)
