/*
 * A nudge's text, call-to-action title and target URL, all required.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NudgeDataResponse(
    val text: String,
    val ctaTitle: String,
    val targetUrl: String,
)
