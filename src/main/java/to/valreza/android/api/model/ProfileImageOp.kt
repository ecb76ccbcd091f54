/*
 * Groups create, move and delete operations into one object; each list defaults to empty, so any
 * of them may be left out of the JSON.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class ProfileImageOp(
    val create: List<ProfileImageCreateOp> = emptyList(),
    val move: List<ProfileImageMoveOp> = emptyList(),
    val delete: List<ProfileImageDeleteOp> = emptyList()
)
