/*
 * Response body whose "result" maps each string key to a Boolean, converted by
 * SetBookmarkedUsersResponseJsonAdapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class SetBookmarkedUsersResponse(
    val result: Map<String, Boolean>
)
