/*
 * Carries one required Boolean, success, read from the JSON key success.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetStoryViewedResponse(
  val success: Boolean,
)
