/*
 * Two-valued flag for whether a custom reward has been sent.
 */
package to.valreza.android.ui.model.pending.withdraw

enum class PendingWithdrawCustomRewardState {
    /**
     * 送付済み
     */
    SENT,

    /**
     * 未送付
     */
    NOT_SENT,
}
