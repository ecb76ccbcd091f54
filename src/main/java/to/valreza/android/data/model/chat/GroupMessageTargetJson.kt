/*
 * JSON form of a group message target; targetPlanIds defaults to null.
 */
package to.valreza.android.data.model.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupMessageTargetJson(
  val targetPlanIds: List<String>? = null
)
