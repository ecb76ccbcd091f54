/*
 * Request body holding a required list of strings under "uids", read and written by
 * SetBookmarkedUsersRequestJsonAdapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class SetBookmarkedUsersRequest(
    val uids: List<String>
)
