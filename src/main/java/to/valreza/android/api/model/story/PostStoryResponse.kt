/*
 * Wraps one required, non-null StoryResponseItem under the JSON key story.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostStoryResponse(
  val story: StoryResponseItem,
)
