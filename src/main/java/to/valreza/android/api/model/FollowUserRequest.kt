/*
 * Request body naming followees as strings. forced stays null when not given.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
public data class FollowUserRequest(
  public val followeeList: List<String>,
  public val forced: Boolean? = null,
)
