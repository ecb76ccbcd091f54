/*
 * A base upload error, an IllegalStateException whose user-facing description is null unless a
 * subclass overrides it.
 */
package to.valreza.android.data.model.upload

import android.content.Context

open class UploadException(
    message: String?,
) : IllegalStateException(message) {
    open fun getDescription(context: Context): String? {
        return null
    }
}
