/*
 * Holds a postcode search result made of a zone code, a road address and a building name, each
 * optional and defaulting to null when absent.
 */
package to.valreza.android.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
@Parcelize
data class PostcodeSearchWebInterfaceResult(
    val zonecode: String? = null,
    val roadAddress: String? = null,
    val buildingName: String? = null,
) : Parcelable
