/*
 * Thrown when picked media lacks a MIME type or fails image validation; its display message is
 * always the localized unsupported-media-type text.
 */
package to.valreza.android.ui.common.mediaSelector

import android.content.Context
import to.valreza.android.R

class UnsupportedMediaTypeException(message: String? = null) : MediaSelectorException(message) {
    override fun getDisplayMessage(context: Context): String =
        context.getString(R.string.text_unsupported_media_type)
}
