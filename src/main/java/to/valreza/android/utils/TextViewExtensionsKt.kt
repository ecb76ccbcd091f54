/*
 * Greys out and disables text views, and builds an Html.ImageGetter that maps each image source to
 * a drawable resource in the app's own package. Each drawable is drawn as a square the size of the
 * TextView's line height. A grey fallback drawable is used when no resource matches.
 */
package to.valreza.android.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import to.valreza.android.R

fun EditText.disableEditText() {
    // Greys the text and also turns editing off; greyOutText below changes only the colour.
    setTextColor(context.resources.getColor(R.color.colorTextGrey))
    isEnabled = false
}

fun TextView.greyOutText() {
    setTextColor(context.resources.getColor(R.color.colorTextGrey))
}

fun TextView.getHtmlImageGetter(): Html.ImageGetter {
    val context: Context = context
    // The line height is read once, when the getter is created, so later text size changes do not
    // resize images.
    val targetHeight: Int = lineHeight
    val defaultDrawable = ColorDrawable(ContextCompat.getColor(context, R.color.colorGreyComponent))
    return Html.ImageGetter { source: String? ->
        loadHtmlImage(context, this, defaultDrawable, targetHeight, source)
    }
}

private fun loadHtmlImage(
    context: Context,
    textView: TextView,
    defaultDrawable: ColorDrawable,
    targetHeight: Int,
    source: String?
): Drawable {
    return try {
        // Only the last path segment is used as the resource name, e.g. "img/icon_star" becomes
        // "icon_star"; a null source stays null.
        val sourceName: String? = source?.substringAfterLast('/')
        // getIdentifier returns 0 when nothing matches; getDrawable then throws, and the catch
        // below returns the default drawable.
        val imageResId: Int = textView.resources.getIdentifier(sourceName, "drawable", context.packageName)
        val drawable = ContextCompat.getDrawable(context, imageResId) ?: defaultDrawable
        // Bounds are always square, so a drawable's own aspect ratio is not kept.
        drawable.setBounds(0, 0, targetHeight, targetHeight)
        drawable
    } catch (e: Exception) {
        Log.errorWithThrowable("TextViewHtmlImageGetter", "failed to get drawable($source)", e)
        // Every failed image from one getter shares this single default drawable instance.
        defaultDrawable.setBounds(0, 0, targetHeight, targetHeight)
        defaultDrawable
    }
}
