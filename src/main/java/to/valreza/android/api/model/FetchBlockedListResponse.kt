/*
 * Holds a list of BlockingUsersItem entries and an optional nextPageCursor that defaults to null,
 * while blockingUsers is required.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchBlockedListResponse(
    val nextPageCursor: String? = null,
    val blockingUsers: List<BlockingUsersItem>
)
