/*
 * Holds the optional list of subscription plan ids that a chat targets, read and written through
 * Moshi.
 */
package to.valreza.android.db.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ChatSubscriberTargetList(
    val targetPlanIds: List<String>?
)
