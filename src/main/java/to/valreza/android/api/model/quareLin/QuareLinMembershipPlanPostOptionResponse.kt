/*
 * The response for a membership plan post option: id and title are required, and description
 * defaults to null.
 */
package to.valreza.android.api.model.quareLin

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class QuareLinMembershipPlanPostOptionResponse(
    val id: String,
    val title: String,
    val description: String? = null,
)
