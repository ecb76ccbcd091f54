/*
 * Turns a color resource id into its color int through the injected Context.
 */
package app.resources

import android.content.Context
import androidx.annotation.ColorRes
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class ColorResolver @Inject constructor(
    @ApplicationContext val context: Context
) {
    fun getColorValue(@ColorRes colorRes: Int): Int {
        return context.getColor(colorRes)
    }
}
