/*
 * Holds the list of creator profiles sent under the JSON key users;
 * FetchQuareLinPopularCreatorListResponseJsonAdapter reads and writes it.
 */
package to.valreza.android.api.model.quareLin

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.ProfileResponse

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchQuareLinPopularCreatorListResponse(
    val users: List<ProfileResponse>
)
