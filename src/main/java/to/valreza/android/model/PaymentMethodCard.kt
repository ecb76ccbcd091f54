/*
 * Models a saved payment card as a sealed, Parcelable hierarchy with one data class per payment
 * provider. Callers read expirationYear, expirationMonth and last4 through the base type, and use
 * a when over the subclasses to reach fields that only some providers have.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PaymentMethodCard : Parcelable {
    abstract val expirationYear: Int
    abstract val expirationMonth: Int
    abstract val last4: String

    @Parcelize
    data class IamportCard(
        val cardName: String,
        override val expirationYear: Int,
        override val expirationMonth: Int,
        override val last4: String,
    ) : PaymentMethodCard(), Parcelable

    @Parcelize
    data class PaypleCard(
        val cardName: String,
        override val expirationYear: Int,
        override val expirationMonth: Int,
        override val last4: String,
    ) : PaymentMethodCard(), Parcelable

    @Parcelize
    data class HectoCard(
        val cardName: String,
        override val expirationYear: Int,
        override val expirationMonth: Int,
        override val last4: String,
    ) : PaymentMethodCard(), Parcelable

    /**
     * StripeCard carries brand where the other three carry cardName, so code that shows a card
     * label must branch on the subclass.
     */
    @Parcelize
    data class StripeCard(
        val brand: String,
        override val expirationYear: Int,
        override val expirationMonth: Int,
        override val last4: String,
    ) : PaymentMethodCard(), Parcelable
}
