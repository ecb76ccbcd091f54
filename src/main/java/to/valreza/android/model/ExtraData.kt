/*
 * Moshi JSON model with one optional flag that defaults to null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraData(
    val isWelcomeMsg: Boolean? = null
)
