/*
 * Lists the plan IDs a published message is targeted at.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishMessageSubsTarget(
    val targetPlanIds: List<String>
)
