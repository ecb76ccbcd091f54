/*
 * Holds the emoticon group list decoded from a response object.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchEmoticonListResponse(
    val emoticon: List<EmoticonGroup>
)
