/*
 * A RecyclerView that reports zero strength for its bottom fading edge, so only the top edge can
 * fade.
 */
package to.valreza.android.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class TopFadedEdgeRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    // 下端の fadingEdge をoffにする
    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }

    companion object {
        private const val TAG = "TopFadedEdgeRecyclerView"
    }
}
