/*
 * Wraps the single required success boolean of an unlike reply, decoded through Moshi.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnlikeStoryResponse(
    val success: Boolean
)
