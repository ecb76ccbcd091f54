/*
 * Option row described by resource ids for title, icon and color; helpers resolve the color,
 * falling back to gray100, and the icon drawable.
 */
package to.valreza.android.ui.model.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import i.b1_2
import i.n_2
import i.v_2
import to.valreza.android.R

interface OptionBottomDialogListItem : Parcelable {

    @get:b1_2
    val buttonTitle: Int

    @get:v_2
    val buttonIcon: Int?

    @get:n_2
    val buttonColor: Int?

    fun getButtonColor(context: Context): Int = context.getColor(buttonColor ?: R.color.gray100)

    /**
     * Yields null, without calling getDrawable, when buttonIcon is null.
     */
    fun getIcon(context: Context): Drawable? =
        buttonIcon?.let {
            context.getDrawable(it)
        }
}
