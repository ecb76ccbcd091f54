/*
 * Delivery states: custom roulette sent or not, and reward shipped or not.
 */
package to.valreza.android.model

enum class PendingPurchaseConfirmDetailDeliveryStatus {
    CUSTOM_ROULETTE_SENT,
    CUSTOM_ROULETTE_NOT_SENT,
    REWARD_SHIPPED,
    REWARD_NOT_SHIPPED,
}
