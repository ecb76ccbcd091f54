/*
 * Holds only an index as a ProfileImageUnitOp, which its generated adapter reads and writes.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class ProfileImageDeleteOp(
    val index: Int,
) : ProfileImageUnitOp
