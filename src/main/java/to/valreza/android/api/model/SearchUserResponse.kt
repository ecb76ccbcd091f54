/*
 * Holds one user search result read by a Moshi-generated adapter; profileUrl and followCnt may be
 * null, while locale and deleted take their defaults when absent.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class SearchUserResponse(
    val uid: String,
    val userType: String,
    val username: String,
    val name: String,
    val displayName: String,
    val profileUrl: String?,
    val description: String,
    val isDefaultProfile: Boolean,
    val followCnt: Int?,
    val locale: String? = null,
    val deleted: Boolean = false,
    val isSexualCeleb: Boolean,
)
