/*
 * Carries one required isMisaTo boolean, which Moshi reads and writes as a JSON object.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveDmChatRoomRequest(
  val isMisaTo: Boolean,
)
