/*
 * JSON error body whose four fields all default to null when absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValrezaApiErrorResponse(
    val name: String? = null,
    val desc: String? = null,
    val descDetail: String? = null,
    val payload: String? = null
)
