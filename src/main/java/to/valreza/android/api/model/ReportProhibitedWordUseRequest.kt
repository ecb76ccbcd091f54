/*
 * Request body naming a single reported prohibited word; word is required.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportProhibitedWordUseRequest(val word: String)
