/*
 * Gives the span size of each grid position from the item count fixed when the lookup is created,
 * so a list of a different size needs a new lookup. With a six-span grid, 6 fills a row, 3 gives
 * half a row and 2 a third.
 */
package to.valreza.android.ui.chatroom.item.media

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup(
    private val itemCount: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when {
            itemCount == 1 -> 6
            itemCount % 3 == 1 -> {
                // A remainder of 1 leaves four cells that cannot fill rows of three, so they
                // become two rows of halves; for 4 items, every cell has span 3.
                if (position in (itemCount - 4) until itemCount){
                    3
                } else {
                    2
                }
            }
            itemCount % 3 == 2 -> {
                if (position in (itemCount - 2) until itemCount){
                    3
                } else {
                    2
                }
            }
            else -> 2
        }
    }
}
