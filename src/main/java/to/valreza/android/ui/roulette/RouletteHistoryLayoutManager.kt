/*
 * Lays out roulette history as a default vertical list, with isAutoMeasureEnabled overridden to always
 * return true.
 */
package to.valreza.android.ui.roulette

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class RouletteHistoryLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun isAutoMeasureEnabled(): Boolean = true
}
