/*
 * Currencies whose price is drawn as an inline icon; type keys the inline content.
 */
package to.valreza.android.ui.component.itemCard

enum class ItemCardPriceIconType(val type: String) {
    HEART("heart"),
    GOLD("gold");
}
