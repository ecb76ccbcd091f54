/*
 * Option row described by resource ids for title, icon and color; helpers resolve the color,
 * falling back to gray100, and the icon drawable.
 */
package to.valreza.android.ui.model.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import to.valreza.android.R

interface OptionBottomDialogListItem : Parcelable {

    @get:StringRes
    val buttonTitle: Int

    @get:DrawableRes
    val buttonIcon: Int?

    @get:ColorRes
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
