/*
 * Maps a currency id to its entry. A null or unmatched id, including "USD" in capitals, gives
 * null.
 */
package to.valreza.android.data.model.subscription

enum class MembershipPlanMainCurrency(val id: String) {
    USD("usd"),
    KRW("krw"),
    ;

    companion object {
        fun of(id: String?): MembershipPlanMainCurrency? {
            return entries.find { it.id == id }
        }
    }
}
