/*
 * Request body holding a list of uid strings, serialized to JSON through Moshi.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CheckFollowingBulkRequest(val uids: List<String>)
