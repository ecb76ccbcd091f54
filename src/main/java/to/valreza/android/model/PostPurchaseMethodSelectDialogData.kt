/*
 * Holds the post id, the author uid and the subscription and payment options, readable from JSON
 * through Moshi and passable between Android components as a Parcelable.
 */
package to.valreza.android.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
@Parcelize
data class PostPurchaseMethodSelectDialogData(
    val postId: String,
    val authorUid: String,
    val subscriptionMethod: PostPurchaseMethod.Subscription,
    val paymentMethod: PostPurchaseMethod.Payment,
) : Parcelable
