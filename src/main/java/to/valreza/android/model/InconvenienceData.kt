/*
 * Holds a report format string and a list of inconvenience types.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InconvenienceData(
    val reportFormat: String,
    val reportType: List<InconvenienceType>
)
