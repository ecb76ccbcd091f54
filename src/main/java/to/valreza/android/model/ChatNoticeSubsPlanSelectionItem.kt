/*
 * Holds one subscription plan option (id, title, listingOrder, subsCount, isAccessible) that Moshi
 * reads from JSON and that can be passed in a Parcel.
 */
package to.valreza.android.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
@Parcelize
data class ChatNoticeSubsPlanSelectionItem(
    val id: String,
    val title: String,
    val listingOrder: Int,
    val subsCount: Int,
    val isAccessible: Boolean,
) : Parcelable
