/*
 * Bank record that can be passed in Android Parcels and read from JSON through a Moshi-generated
 * adapter.
 */
package to.valreza.android.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class WithdrawBank(
    val id: String,
    val name: String,
    val country: String
) : Parcelable
