/*
 * Gives the pager its page count: one page per PaymentManagementHomeTab entry.
 */
package to.valreza.android.ui.billing

internal object PagerTabCount : () -> Int {
    override fun invoke(): Int {
        return PaymentManagementHomeTab.entries.size
    }
}
