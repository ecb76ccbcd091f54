/*
 * A Moshi-generated adapter reads this single adult-check option from JSON.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpOption(
    val checkAdult: Boolean,
)
