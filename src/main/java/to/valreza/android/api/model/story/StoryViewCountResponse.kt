/*
 * How many times a story was viewed in total.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryViewCountResponse(
    val total: Int,
)
