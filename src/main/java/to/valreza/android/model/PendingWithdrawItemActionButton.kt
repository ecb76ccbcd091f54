/*
 * A closed set of actions an entry can offer, so a `when` over the two kinds can be exhaustive.
 */
package to.valreza.android.model

sealed class PendingWithdrawItemActionButton {

    /**
     * Both kinds supply these, so callers can read them without checking the kind.
     */
    abstract val id: String
    abstract val buttonText: String

    data class UpdateShippingStatus(
        override val id: String,
        override val buttonText: String,
    ) : PendingWithdrawItemActionButton()

    data class EnterShippingInvoice(
        override val id: String,
        override val buttonText: String,
    ) : PendingWithdrawItemActionButton()
}
