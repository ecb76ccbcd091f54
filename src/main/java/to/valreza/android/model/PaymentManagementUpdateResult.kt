/*
 * Result of a payment management update: an event status plus the count of received hearts. Moshi
 * generates its JSON adapter, and Parcelize lets it pass between Android components.
 */
package to.valreza.android.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
@Parcelize
data class PaymentManagementUpdateResult(
    val status: PaymentManagementEventStatus,
    val receivedHearts: Int
): Parcelable
