/*
 * Spaces a grid of media cells so that cells of equal span keep equal width. It assumes rows of
 * three third-width cells, with a final row or two of half-width pairs in the same pattern as the
 * span sizes. The only gap between rows is at the bottom of each cell, and the last row gets none.
 * Horizontal gaps are split between neighbours so that each cell gives up the same total width.
 */
package to.valreza.android.ui.chatroom.item.media

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.utils.ValrezaGlide
import kotlin.math.roundToInt

class GridSpacingItemDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * With a density of 3, spacing is 3 px, which gives fullSpacing 3, thirdSpacing 1,
     * twoThirdSpacing 2 and halfSpacing 2, because 1.5 rounds up.
     */
    private val spacing = ValrezaGlide.dpToPx(context, 1f)
    private val fullSpacing = spacing.roundToInt()
    private val thirdSpacing = (spacing / 3).roundToInt()
    private val twoThirdSpacing = (spacing / 3 * 2).roundToInt()
    private val halfSpacing = (spacing / 2).roundToInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // The last row has three cells when the count divides by 3, and two cells otherwise. A
        // single item counts as the last row.
        val isLast = if (itemCount == 1) {
            true
        } else if (itemCount % 3 == 0) {
            position in (itemCount - 3) until itemCount
        } else {
            position in (itemCount - 2) until itemCount
        }

        val bottom = if (isLast) {
            0
        } else {
            fullSpacing
        }

        var left = 0
        var right = 0
        when {
            itemCount == 1 -> {
                // no padding to left and right
            }
            itemCount % 3 == 0 -> {
                // In a row of three, the offsets (0, 2/3), (1/3, 1/3) and (2/3, 0) of spacing take
                // 2/3 from each cell and leave gaps of 2/3 + 1/3 = one full spacing.
                when (position % 3) {
                    0 -> {
                        left = 0
                        right = twoThirdSpacing
                    }
                    1 -> {
                        left = thirdSpacing
                        right = thirdSpacing
                    }
                    2 -> {
                        left = twoThirdSpacing
                        right = 0
                    }
                }
            }
            itemCount % 3 == 1 -> {
                // A remainder of 1 means the last four cells form two rows of pairs. For 7 items,
                // positions 3 to 6 alternate (0, half) and (half, 0), counted from position 3,
                // while positions 0 to 2 use the thirds.
                if (position in (itemCount - 4)  until itemCount) {
                    when ((position - (itemCount - 4)) % 2) {
                        0 -> {
                            left = 0
                            right = halfSpacing
                        }
                        1 -> {
                            left = halfSpacing
                            right = 0
                        }
                    }
                } else {
                    when (position % 3) {
                        0 -> {
                            left = 0
                            right = twoThirdSpacing
                        }
                        1 -> {
                            left = thirdSpacing
                            right = thirdSpacing
                        }
                        2 -> {
                            left = twoThirdSpacing
                            right = 0
                        }
                    }
                }
            }
            itemCount % 3 == 2 -> {
                // A remainder of 2 means only the last two cells form a pair. For 5 items,
                // position 3 gets (0, half), position 4 gets (half, 0), and positions 0 to 2 use
                // the thirds.
                if (position in (itemCount - 2)  until itemCount) {
                    when ((position - (itemCount - 2)) % 2) {
                        0 -> {
                            left = 0
                            right = halfSpacing
                        }
                        1 -> {
                            left = halfSpacing
                            right = 0
                        }
                    }
                } else {
                    when (position % 3) {
                        0 -> {
                            left = 0
                            right = twoThirdSpacing
                        }
                        1 -> {
                            left = thirdSpacing
                            right = thirdSpacing
                        }
                        2 -> {
                            left = twoThirdSpacing
                            right = 0
                        }
                    }
                }
            }
        }

        // The top is always 0, because rows are separated only by the bottom offset of the row
        // above.
        outRect.set(
            left,
            0,
            right,
            bottom
        )
    }
}
