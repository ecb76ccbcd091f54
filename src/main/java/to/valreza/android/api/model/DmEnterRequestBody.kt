/*
 * Holds two required flags; its annotation asks Moshi to generate an adapter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DmEnterRequestBody(
    val isMisaTo: Boolean,
    val skipFollow: Boolean,
)
