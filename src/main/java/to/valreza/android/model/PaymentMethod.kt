/*
 * Maps a nullable PaymentMethodResponse onto a sealed hierarchy with one case per payment gateway,
 * plus a NotRegistered singleton. Each gateway case carries the response's id and uid and a
 * gateway-specific card built from the response's card fields. Every case is Parcelable, so the
 * result can be written to an Android Parcel.
 */
package to.valreza.android.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import to.valreza.android.api.model.PaymentMethodResponse

@StabilityInferred(parameters = 0)
sealed class PaymentMethod: Parcelable {
    companion object {
        /**
         * A null response or a null pg both yield NotRegistered, and any pg other than the four
         * known strings throws IllegalStateException with the response in its message. The Payple,
         * Hecto and Iamport cards take cardName while the Stripe card takes brand, each replaced
         * by an empty string when null. Expiry year, month and last4 are passed through unchanged.
         */
        fun fromResponse(response: PaymentMethodResponse?): PaymentMethod {
            if (response == null) {
                return NotRegistered
            }
            return when (response.pg ?: return NotRegistered) {
                "payple" -> Payple(
                    response.id,
                    response.uid,
                    PaymentMethodCard.PaypleCard(
                        response.card.cardName ?: "",
                        response.card.expirationYear,
                        response.card.expirationMonth,
                        response.card.last4
                    )
                )
                "stripe" -> Stripe(
                    response.id,
                    response.uid,
                    PaymentMethodCard.StripeCard(
                        response.card.brand ?: "",
                        response.card.expirationYear,
                        response.card.expirationMonth,
                        response.card.last4
                    )
                )
                "hecto" -> Hecto(
                    response.id,
                    response.uid,
                    PaymentMethodCard.HectoCard(
                        response.card.cardName ?: "",
                        response.card.expirationYear,
                        response.card.expirationMonth,
                        response.card.last4
                    )
                )
                "iamport" -> Iamport(
                    response.id,
                    response.uid,
                    PaymentMethodCard.IamportCard(
                        response.card.cardName ?: "",
                        response.card.expirationYear,
                        response.card.expirationMonth,
                        response.card.last4
                    )
                )
                else -> throw IllegalStateException("invalid paymentMethod, response: $response")
            }
        }
    }

    /**
     * Each case types its card to its own gateway, so a Stripe value can hold only a StripeCard.
     */
    @Parcelize
    data class Stripe(val id: String, val uid: String, val card: PaymentMethodCard.StripeCard): PaymentMethod()
    @Parcelize
    data class Iamport(val id: String, val uid: String, val card: PaymentMethodCard.IamportCard): PaymentMethod()
    @Parcelize
    data class Hecto(val id: String, val uid: String, val card: PaymentMethodCard.HectoCard): PaymentMethod()
    @Parcelize
    data class Payple(val id: String, val uid: String, val card: PaymentMethodCard.PaypleCard): PaymentMethod()
    @Parcelize
    object NotRegistered: PaymentMethod()
}
