/*
 * Lays out roulette history as a default vertical list, with `w` overridden to always return true.
 */
package to.valreza.android.ui.roulette

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class RouletteHistoryLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun w(): Boolean = true
}
