/*
 * Holds a required isFollowing flag plus optional subscription and nudge objects, which default to
 * null when the JSON omits them.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchCreatorRelationResponse(
  val isFollowing: Boolean,
  val subscription: SubscriptionResponse? = null,
  val nudge: NudgeDataResponse? = null
)
