/*
 * An upload error for unsupported media types whose description is always the localized string
 * resource, unlike the base class.
 */
package to.valreza.android.data.model.upload

import android.content.Context
import to.valreza.android.R

class UnsupportedUploadMediaTypeException(
    message: String? = null,
) : UploadException(message) {
    override fun getDescription(context: Context): String {
        return context.getString(R.string.text_unsupported_media_type)
    }
}
