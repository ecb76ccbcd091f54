/*
 * Lists the shipment states of a detail item, covering both shipped and sent outcomes.
 */
package to.valreza.android.model

enum class PendingWithdrawDetailItemShipmentStatus {
    NOT_SHIPPED,
    SHIPPED,
    NOT_SENT,
    SENT,
}
