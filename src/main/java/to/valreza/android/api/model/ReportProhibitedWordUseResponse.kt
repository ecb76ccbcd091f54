/*
 * Reply body carrying a success flag for a prohibited-word report.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportProhibitedWordUseResponse(val success: Boolean)
