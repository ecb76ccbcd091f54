/*
 * Maps each action type to its id string; of matches the exact, case-sensitive id and throws on
 * null or unmatched input.
 */
package to.valreza.android.ui.model.payment.chargeDialog

enum class ChargeDialogBannerActionType(val id: String) {
    NONE("none"),
    OUTLINK("outlink"),
    AUTHEDPATH("authed-path"),
    INLINK("inlink");

    companion object {
        fun of(id: String?): ChargeDialogBannerActionType {
            return entries.firstOrNull { it.id == id }
                ?: throw IllegalArgumentException("invalid chargeDialogBannerActionType, id: $id")
        }
    }
}
