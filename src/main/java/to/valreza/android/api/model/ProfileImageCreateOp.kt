/*
 * Pairs an index with a Media value as one ProfileImageUnitOp, converted to and from JSON by a
 * generated Moshi adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class ProfileImageCreateOp(
    val index: Int,
    val media: Media
) : ProfileImageUnitOp
