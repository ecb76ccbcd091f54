/*
 * Models the action button on a pending withdraw detail item as a closed set of four variants,
 * each carrying the button's text and the id of the entity it acts on.
 */
package to.valreza.android.model

sealed class PendingWithdrawDetailItemActionButton {
    /**
     * Because the class is sealed, a when over it can cover every variant without an else branch.
     */
    abstract val entityId:String
    abstract val buttonText:String

    data class UpdateStoreProductShippingInvoice(override val buttonText:String, override val entityId:String): PendingWithdrawDetailItemActionButton()
    data class UpdateRouletteCustomRewardSendInvoice(override val buttonText:String, override val entityId:String): PendingWithdrawDetailItemActionButton()
    data class UpdateRouletteCustomRewardShippingInvoice(override val buttonText:String, override val entityId:String): PendingWithdrawDetailItemActionButton()
    data class UpdateRouletteCustomRewardSentStatus(override val buttonText:String, override val entityId:String): PendingWithdrawDetailItemActionButton()
}
