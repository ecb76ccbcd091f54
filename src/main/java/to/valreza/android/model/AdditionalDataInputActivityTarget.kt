/*
 * Holds a target uid with its data type ids, for Moshi JSON and Parcelable transfer.
 */
package to.valreza.android.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AdditionalDataInputActivityTarget(
    val targetUid: String,
    val dataTypeIds: List<String>
) : Parcelable
