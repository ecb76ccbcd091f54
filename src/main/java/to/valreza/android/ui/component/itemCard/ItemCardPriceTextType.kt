/*
 * Currencies whose price is prefixed with this text label.
 */
package to.valreza.android.ui.component.itemCard

enum class ItemCardPriceTextType(val text: String) {
    KRW("KRW"),
    USD("US$"),
    TWD("NT$")
}
