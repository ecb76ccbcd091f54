/*
 * Holds a source and target index pair, both required when read from JSON, as one kind of
 * ProfileImageUnitOp.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class ProfileImageMoveOp(
    val srcIndex: Int,
    val trgIndex: Int
) : ProfileImageUnitOp
