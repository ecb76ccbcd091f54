/*
 * Turns a color resource id into its color int through the injected Context.
 */
package app.resources

import android.content.Context
import i.n_2
import ps.a_2
import qq.b_2

class ColorResolver @a_2 constructor(
    @b_2 val context: Context
) {
    fun getColorValue(@n_2 colorRes: Int): Int {
        return context.getColor(colorRes)
    }
}
