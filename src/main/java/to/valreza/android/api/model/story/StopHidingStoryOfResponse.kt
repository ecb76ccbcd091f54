/*
 * Holds a single required Boolean, success, mapped from the JSON key of the same name.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopHidingStoryOfResponse(
  val success: Boolean,
)
