/*
 * A spinner entry with a hint flag and an optional frequency type that defaults to null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InconvenienceFrequencySpinnerItem(
    val isHint: Boolean,
    val type: InconvenienceFrequencyType? = null
)
