/*
 * Holds a list of texts and a target locale string, which Moshi reads and writes through its own
 * adapter class.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextListTranslateRequest(
    val texts: List<String>,
    val targetLocale: String
)
