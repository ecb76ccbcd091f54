/*
 * Minimum price, minimum minutes and fee grouped as one value.
 */
package to.valreza.android.ui.model.videoCalling

data class MinPrice(val minPrice: Int, val minMinute: Int, val fee: Int)
