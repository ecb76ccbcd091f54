/*
 * A spinner entry with a hint flag and an optional type that defaults to null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InconvenienceTypeSpinnerItem(
    val isHint: Boolean,
    val type: InconvenienceType? = null
)
