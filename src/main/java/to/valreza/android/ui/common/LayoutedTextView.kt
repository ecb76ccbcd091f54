/*
 * Notifies at most one listener after every layout pass of this text view. The notice comes after
 * the superclass has positioned the text, so the listener sees values computed during that layout.
 * Setting a listener replaces the previous one, and clearOnLayoutListener detaches it.
 */
package to.valreza.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class LayoutedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "LayoutedTextView"
    }

    interface OnLayoutListener {
        fun onLayout(view: TextView)
    }

    private var onLayoutListener: OnLayoutListener? = null

    fun clearOnLayoutListener() {
        onLayoutListener = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Called on every pass, whether or not `changed` is true.
        onLayoutListener?.onLayout(this)
    }

    fun setOnLayoutListener(listener: OnLayoutListener) {
        this.onLayoutListener = listener
    }
}
