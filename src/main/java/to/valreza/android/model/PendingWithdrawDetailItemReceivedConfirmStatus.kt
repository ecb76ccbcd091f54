/*
 * Lists the received-confirmation states a pending withdraw detail item can take.
 */
package to.valreza.android.model

enum class PendingWithdrawDetailItemReceivedConfirmStatus {
    CONFIRMED,
    PENDING,
    EXTEND_PERIOD,
    STOP_PERIOD,
}
