/*
 * A container that keeps at least minVisibleHeight pixels of itself on screen, so a collapsed text
 * inside it keeps its height. Setting minVisibleHeight to 0 lets the container follow its content.
 */
package to.valreza.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MinVisibleHeightLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var minVisibleHeight: Int
        get() = minimumHeight
        set(value) {
            minimumHeight = value
        }
}
